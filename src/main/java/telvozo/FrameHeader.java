package telvozo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 7 bytes:
 *  short
 *  short
 *  b
 *  b
 *  b
 */
class FrameHeader {

    public short width;

    public short height;
    
    /**
     * LLLGMMMA (from the lowest bit)
     *   LLL - low bits (0-7)
     *   G - flag bit
     *   MMM - middle bits (0-7)
     *   A - high bit
     */
    private byte flags;

    public byte padding;

    public byte reserved;


	/**
	 * numColorBits is stored as bitLength-1, kept to the low 3 bits; for example 256 has bitLength
	 * 9, so 8 would be stored, which the 3-bit mask truncates to 0.
	 */
	public FrameHeader(short width, short height, int numColorBits) {
		super();
		
		this.width = width;
		this.height = height;
		
		// The flag setters only OR bits into place, so each field can be set only once, starting
		// from zero.
		int numBitsToStore = StreamUtil.bitLength(numColorBits) - 1;
		
		setLowBits((byte)(numBitsToStore));
		setHighBit((byte)(1));
		setFlagBit((byte)(0));
		setMiddleBits((byte)(7));
		padding = 0;
		reserved = 0;
	}


	/**
	 * Writes 7 bytes: width, height, flags, padding, reserved.
	 */
	public void write(OutputStream out) throws IOException {
		
		StreamUtil.writeShort(out, width);
		StreamUtil.writeShort(out, height);
		out.write(flags);
		out.write(padding);
		out.write(reserved);
	}

	/**
	 * Set the low three bits of the flags.
	 * 
	 * @param bits
	 *            The number of bits (0..7)
	 */
	public void setLowBits(byte bits) {
		// Only OR is used, so bits already set stay set.
		flags |= (bits & 0x07);
	}

	/**
	 * Set the flag bit.
	 * 
	 * @param bit
	 *            0 or 1.
	 */
	public void setFlagBit(byte bit) {
		flags |= ((bit & 0x01) << 3);
	}

	/**
	 * Set the middle three bits of the flags.
	 * 
	 * @param bits
	 *            The number of bits (0..7)
	 */
	public void setMiddleBits(byte bits) {
		flags |= ((bits & 0x07) << 4);
	}

	/**
	 * Set the high bit of the flags.
	 * 
	 * @param bit
	 *            0 or 1.
	 */
	public void setHighBit(byte bit) {
		flags |= ((bit & 0x01) << 7);
	}	

}
