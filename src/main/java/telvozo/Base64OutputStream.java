package telvozo;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link Base64OutputStream} will write data to another
 * <tt>OutputStream</tt>, given in the constructor, and
 * encode/decode to/from Base64 notation on the fly.
 */
public class Base64OutputStream extends FilterOutputStream
{
    private boolean encode;
    private int bufferPos;
    private byte[] buffer;
    private int bufferSize;
    private int lineLength;
    private boolean breakLines;
    /**
     * Scratch space for one converted group, reused on every write.
     */
    private byte[] outBuffer;
    /**
     * While true, bytes pass through unconverted.
     */
    private boolean suspended;
    private int options;
    private byte[] encodeTable;
    private byte[] decodeTable;

    /**
     * Constructs a {@link Base64OutputStream} in ENCODE mode.
     *
     * @param out the <tt>OutputStream</tt> to which data will be written.
     */
    public Base64OutputStream(OutputStream out)
    {
        this(out, 1);
    }   // end constructor

    /**
     * Constructs a {@link Base64OutputStream} in
     * either ENCODE or DECODE mode, depending on the options.
     * Bit 1 selects encoding, bit 8 turns off line breaking.
     *
     * @param out     the <tt>OutputStream</tt> to which data will be written.
     * @param options Specified options.
     */
    public Base64OutputStream(OutputStream out, int options)
    {
        super(out);
        this.breakLines = (options & 8) != 8;
        this.encode = (options & 1) == 1;
        // Encoding gathers 3 raw bytes per group and decoding gathers 4 characters, the reverse of
        // Base64InputStream.
        this.bufferSize = this.encode ? 3 : 4;
        this.buffer = new byte[this.bufferSize];
        // Count of pending bytes in buffer; 0 means empty.
        this.bufferPos = 0;
        this.lineLength = 0;
        this.suspended = false;
        this.outBuffer = new byte[4];
        this.options = options;

        this.encodeTable = BinaryTextCodec.getEncodeTable(options);
        this.decodeTable = BinaryTextCodec.getDecodeTable(options);
    }   // end constructor


    /**
     * Writes the byte to the output stream after
     * converting to/from Base64 notation.
     * When encoding, bytes are buffered three
     * at a time before the output stream actually
     * gets a write() call.
     * When decoding, bytes are buffered four
     * at a time.
     *
     * @param theByte the byte to write
     */
    @Override
    public void write(int theByte) throws java.io.IOException
    {
        // Encoding suspended?
        if (this.suspended)
        {
            this.out.write(theByte);
            return;
        }   // end if: supsended

        if (this.encode)
        { // Encoding everything
            this.buffer[this.bufferPos++] = (byte) theByte;
            if (this.bufferPos >= this.bufferSize)
            { // Enough to encode.
                // Each full group of 3 bytes is written as 4 characters.
                this.out.write(BinaryTextCodec.encodeBlock(this.outBuffer, this.buffer, this.bufferSize, this.options));

                this.lineLength += 4;
                // With 4 characters per group, the newline follows every 19th group (76
                // characters).
                if (breakLines && this.lineLength >= 76)
                {
                    this.out.write('\n');
                    this.lineLength = 0;
                }   // end if: end of line

                this.bufferPos = 0;
            }   // end if: enough to output
        }
        else
        { // Else, Decoding
            // Meaningful Base64 character?
            if (this.decodeTable[theByte & 0x7f] > -5)
            {
                this.buffer[this.bufferPos++] = (byte) theByte;
                if (this.bufferPos >= this.bufferSize)
                { // Enough to output.
                    // Only as many bytes as decode4to3 reports are written.
                    int len = BinaryTextCodec.decode4to3(this.buffer, 0, this.outBuffer, 0, this.options);
                    this.out.write(this.outBuffer, 0, len);
                    this.bufferPos = 0;
                }   // end if: enough to output
            }   // end if: meaningful base64 character
            else if (this.decodeTable[theByte & 0x7f] != -5)
            {
                throw new IOException("Invalid character in Base64 data.");
            }   // end else: not white space either
        }   // end else: decoding
    }   // end write

    /**
     * Calls {@link #write(int)} repeatedly until <var>len</var>
     * bytes are written.
     *
     * @param theBytes array from which to read bytes
     * @param off      offset for array
     * @param len      max number of bytes to read into array
     */
    @Override
    public void write(byte[] theBytes, int off, int len) throws IOException
    {
        // Encoding suspended?
        if (this.suspended)
        {
            // Suspended data bypasses the per-byte path entirely.
            this.out.write(theBytes, off, len);
            return;
        }   // end if: supsended

        for (int i = 0; i < len; i++)
        {
            write(theBytes[off + i]);
        }   // end for: each byte written

    }   // end write

    /**
     * Pads the buffer without closing the stream.
     *
     * @throws IOException if unable to write to stream
     */
    public void flushBuffer() throws IOException
    {
        // 1. Ensure that pending characters are written
        if (this.bufferPos > 0)
        {
            if (this.encode)
            {
                // A partial group of 1 or 2 bytes is encoded using its real count.
                this.out.write(BinaryTextCodec.encodeBlock(this.outBuffer, this.buffer, this.bufferPos, this.options));
                this.bufferPos = 0;
            }   // end if: encoding
            else
            {
                // Leftover characters mean the decoded input did not end on a group of 4.
                throw new IOException("Base64 input not properly padded.");
            }   // end else: decoding
        }   // end if: buffer partially full

    }   // end flush

    /**
     * Flushes and closes the stream.
     */
    @Override
    public void close() throws IOException
    {
        // 1. Ensure that pending characters are written
        flushBuffer();

        // 2. Actually close the stream
        super.close();

        // After close, buffer and out are null, so any further write throws NullPointerException.
        this.buffer = null;
        this.out = null;
    }   // end close

    /**
     * Suspends encoding of the stream.
     * May be helpful if you need to embed a piece of
     * base64-encoded data in a stream.
     */
    public void suspend() throws java.io.IOException
    {
        // Pending bytes are flushed first, so raw data never lands inside an encoded group.
        this.flushBuffer();
        this.suspended = true;
    }   // end suspend

    /**
     * Resumes encoding of the stream.
     */
    public void resume()
    {
        // lineLength is left as it was, so line breaking continues from the earlier count.
        this.suspended = false;
    }   // end resume

}   // end class Base64OutputStream
