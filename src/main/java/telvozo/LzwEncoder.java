/*
 * Writes a clear code, then extends the current string ent while the dictionary knows ent plus the
 * next byte. On a miss it writes ent, learns the new pair and restarts from that byte. The code
 * width grows once a new code passes the largest value the width holds. Past 12 bits it writes a
 * clear code and resets. Finally it writes the last string, an end code, and flushes.
 */
package telvozo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Gif style LZW encoder
 */
class LzwEncoder {

    public static void encode(OutputStream os, int initCodeSize, byte[] data) throws IOException {
        short ent = -1;
        BitBlockWriter bw = new BitBlockWriter(os);
        LzwDictionary dict = new LzwDictionary();

        int clear = 1 << initCodeSize;
        int eof = clear + 1;
        int codeSize = initCodeSize + 1;
        // e.g. initCodeSize 8 gives clear 256, end 257, width 9 and nextEnc 511.
        int nextEnc = (1 << codeSize) - 1;
        dict.reset(initCodeSize);
        bw.writeBits(clear, codeSize);

        for (int i = 0; i < data.length; i++) {
            byte k = data[i];
            // combine ent and k
            short found = dict.find(ent, k);
            if (found != -1) {
                ent = found;
                continue;
            }

            bw.writeBits(ent, codeSize);
            // entry code exists already
            int code = dict.add(ent, k);
            if (code > nextEnc) {
                codeSize++;
                // codes are limited to 12 bits; start over with a clear code
                if (codeSize > 12) {
                    // Written at the old width, because codeSize has already been raised.
                    bw.writeBits(clear, codeSize - 1);
                    dict.reset(initCodeSize);
                    codeSize = initCodeSize + 1;
                }
                nextEnc = (1 << codeSize) - 1;
            }
            ent = (short) (k & 0xff);
        }
        // Empty data leaves ent at -1, so only the clear and end codes are written.
        if (ent != -1) {
            bw.writeBits(ent, codeSize);
        }

        bw.writeBits(eof, codeSize);
        bw.flush();
    }

}
