/*
 * Small helpers for binary output: a bit-length count, a low-byte-first 16-bit write, and a string
 * write that uses one byte per char.
 */
package telvozo;

import java.io.IOException;
import java.io.OutputStream;

class StreamUtil
{
  /**
   * Returns how many bits are needed to hold the values 0 to bits - 1, with a minimum of 1: for 1
   * or 2 it gives 1, and for 5 the shifts of n = 4 give 2, 1, 0, so the result is 3. For 0 it
   * gives 0. bits must not be negative, because shifting a negative n never reaches 0.
   */
  public static byte bitLength(int bits)
  {
    byte len = 1;
    int n = bits - 1;
    if (bits == 0) {
      return 0;
    }
    while ((n >>= 1) != 0) {
      len++;
    }
    return len;
  }

  /**
   * Writes the low byte first, so 0x1234 is written as 0x34 then 0x12, and -2 as 0xFE then 0xFF.
   */
  public static void writeShort(OutputStream os, short value) throws IOException
  {
    os.write(value & 0xff);
    os.write((value >> 8) & 0xff);
  }

  /**
   * Each char is cast to a byte, keeping only its low 8 bits; no length or terminator is written.
   */
  static void writeString(OutputStream os, String value) throws IOException
  {
    for (int i = 0; i < value.length(); i++) {
      os.write((byte) value.charAt(i));
    }
  }
}
