package telvozo;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link Base64InputStream} will read data from another
 * <tt>InputStream</tt>, given in the constructor, and
 * encode/decode to/from Base64 notation on the fly.
 */
public class Base64InputStream extends FilterInputStream
{
    private boolean encode; // encoding or decoding
    private int bufferPos; // Current position in the buffer
    private byte[] buffer; // Small buffer holding converted data
    private int bufferSize; // Length of buffer (3 or 4)
    private int bufferLength; // Number of valid bytes in the buffer
    /**
     * Characters emitted on the current line; reset to 0 after each inserted newline.
     */
    private int lineLength;
    private boolean breakLines; // Break lines at less than 80 characters
    private int options; // Record options used to create the stream.
    private byte[] decodeTable;
    private byte[] encodeTable;

    /**
     * Constructs a {@link Base64InputStream} in DECODE mode.
     *
     * @param in the <tt>InputStream</tt> from which to read data.
     */
    public Base64InputStream(InputStream in)
    {
        this(in, 0);
    }

    /**
     * Constructs a {@link Base64InputStream} in
     * either ENCODE or DECODE mode, depending on the options.
     * Bit 1 selects encoding, bit 8 turns off line breaking.
     *
     * @param in      the <tt>InputStream</tt> from which to read data.
     * @param options Specified options
     */
    public Base64InputStream(InputStream in, int options)
    {
        super(in);
        this.breakLines = (options & 8) != 8;
        this.encode = (options & 1) == 1;
        // One converted group: 4 Base64 characters when encoding, 3 bytes when decoding.
        this.bufferSize = this.encode ? 4 : 3;
        this.buffer = new byte[this.bufferSize];
        // -1 marks an empty buffer, so the first read fills it.
        this.bufferPos = -1;
        this.lineLength = 0;
        this.options = options; // Record for later

        this.encodeTable = BinaryTextCodec.getEncodeTable(options);
        this.decodeTable = BinaryTextCodec.getDecodeTable(options);
    }   // end constructor

    /**
     * Reads enough of the input stream to convert
     * to/from Base64 and returns the next byte.
     *
     * @return next byte
     */
    @Override
    public int read() throws IOException
    {
        // Do we need to get data?
        if (this.bufferPos < 0)
        {
            if (!this.encode)
            { // Decoding

                // Read four "meaningful" bytes:
                int mask = 0;
                byte[] b4 = new byte[4];
                int i = 0;
                for (i = 0; i < 4; i++)
                {
                    // Read 4 valid base64 bytes and skip any invalid bytes
                    int b = 0;
                    // Table values of -5 or less are skipped. Masking with 0x7f keeps the index
                    // within 0 to 127.
                    do
                    {
                        // Skip / "consume" any bytes that are neither
                        // valid characters or terminators.
                        b = this.in.read();
                    } while (b >= 0 && this.decodeTable[b & 0x7f] <= -5);

                    // End of stream inside a group leaves i between 1 and 3.
                    if (b < 0)
                    {
                        break; // Reads a -1 if end of stream
                    }

                    b4[i] = (byte) b;
                }   // end for: each needed input byte

                if (i == 4)
                {
                    // bufferLength takes the count decode4to3 returns, which may be below 3.
                    bufferLength = BinaryTextCodec.decode4to3(b4, 0, this.buffer, 0, this.options);
                    bufferPos = 0;
                }   // end if: got four characters
                else if (i == 0)
                {
                    return -1;
                }   // end else if: also padded correctly
                else
                {
                    // Must have broken out from above
                    throw new IOException("Improperly padded Base64 input.");
                }   // end
            }
            else
            { // Else encoding

                // Read three bytes: (note three bytes could come as only one)
                byte[] b3 = new byte[3];
                int numBinaryBytes = 0;
                for (int i = 0; i < 3; i++)
                {
                    // An IOException after the first byte ends the group with what was read; on
                    // the first byte it propagates.
                    try
                    {
                        int b = in.read();

                        // If end of stream, b is -1.
                        if (b >= 0)
                        {
                            b3[i] = (byte) b;
                            numBinaryBytes++;
                        }   // end if: not end of stream

                    }   // end try: read
                    catch (IOException e)
                    {
                        // Only a problem if we got no data at all.
                        if (i == 0)
                        {
                            throw e;
                        }
                    }   // end catch
                }   // end for: each needed input byte

                // A short group of 1 or 2 bytes is still encoded; encode3to4 gets the real count.
                if (numBinaryBytes > 0)
                {
                    BinaryTextCodec.encode3to4(b3, 0, numBinaryBytes, this.buffer, 0, this.options);
                    bufferPos = 0;
                    bufferLength = 4; // Always 4 coming out
                }   // end if: got data
                else
                {
                    return -1;
                }   // end else
            }   // end else: encoding
        }   // end if: needs more data

        // Got data?
        if (bufferPos >= 0)
        { // Check buffer position
            if (bufferPos >= bufferLength)
            { // End of valid data?
                return -1;
            }   // end if
            else if (this.encode && breakLines && lineLength >= 76)
            {
                lineLength = 0;
                return '\n';
            }   // end or: got 4 bytes and need a newline
            else
            {
                lineLength++; // This isn't important when decoding but throwing it in anyway
                byte b = this.buffer[bufferPos++];

                // This compares against bufferSize, not bufferLength. If decoding yielded fewer
                // than 3 bytes, bufferPos never reaches 3, no refill happens, and every later call
                // returns -1.
                if (bufferPos >= bufferSize)
                {
                    bufferPos = -1; // Don't have any more
                }   // end if: end of buffer

                // Keeps the result in 0 to 255, so -1 stays reserved for end of stream.
                return b & 0xFF; // This is how you "switch off" the most significant bit.
            }
        }   // end if: buffer not null
        else
        {
            throw new IOException("Error in Base64 code reading stream.");
        }   // end else
    }   // end read

    /**
     * Calls {@link #read()} repeatedly until the end of stream
     * is reached or <var>len</var> bytes are read. Returns
     * number of bytes read into array or -1 if end of stream
     * is encountered.
     *
     * @param dest   array to hold values
     * @param offset index for array to start at
     * @param len    max number of bytes to read into array
     * @return bytes read into array or -1 if end of stream is encountered.
     */
    @Override
    public int read(byte[] dest, int offset, int len) throws IOException
    {
        int stopAt = offset + len;
        int i = 0;
        for (i = offset; i < stopAt; i++)
        {
            // Each byte goes through read(), so line breaking and group handling apply here as
            // well.
            int b = read();

            if (b >= 0)
            {
                dest[i] = (byte) b;
            }
            else if (i == offset)
            {
                // -1 is returned only when nothing was read; otherwise the partial count is
                // returned, e.g. 5 of 10 requested.
                return -1;
            }
            else
            {
                break; // Out of 'for' loop
            }
        }   // end for: each byte read
        // A len of 0 returns 0.
        return i - offset;
    }   // end read

}   // end class Base64InputStream
