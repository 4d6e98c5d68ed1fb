package telvozo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Packs codes of varying width, least significant bit first, into GIF data sub-blocks: each block
 * is a length byte followed by up to 255 data bytes.
 */
class BitBlockWriter {
    private final OutputStream os;
    private final byte[] block = new byte[255];
    private int blockLength = 0;
    private int bitBuffer = 0;
    private int bitCount = 0;

    BitBlockWriter(OutputStream os) {
        this.os = os;
    }

    void writeBits(int code, int numBits) throws IOException {
        bitBuffer |= (code & ((1 << numBits) - 1)) << bitCount;
        bitCount += numBits;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    /**
     * Pads the last byte with zero bits and writes out the partial block.
     */
    void flush() throws IOException {
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xff);
            bitBuffer = 0;
            bitCount = 0;
        }
        writeBlock();
        os.flush();
    }

    private void writeByte(int b) throws IOException {
        block[blockLength++] = (byte) b;
        if (blockLength == block.length) {
            writeBlock();
        }
    }

    private void writeBlock() throws IOException {
        if (blockLength > 0) {
            os.write(blockLength);
            os.write(block, 0, blockLength);
            blockLength = 0;
        }
    }
}
