package telvozo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Base64 text encoding of binary data: the whole-value calls used for the support request and the
 * bank preview image, and the per-group calls used by Base64InputStream and Base64OutputStream.
 * Option bit 1 selects encoding and bit 8 turns off line breaks in the streams; the alphabet is
 * the standard one for every option.
 */
public class BinaryTextCodec {

	/** Decode table value of a white space character, skipped while decoding. */
	static final byte WHITE_SPACE = -5;
	/** Decode table value of a character that is not Base64 at all. */
	static final byte INVALID = -9;
	/** Decode table value of the padding character '='. */
	static final byte PADDING = -1;

	private static final byte[] ENCODE_TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.getBytes(StandardCharsets.US_ASCII);
	private static final byte[] DECODE_TABLE = new byte[128];

	static {
		Arrays.fill(DECODE_TABLE, INVALID);
		for (int i = 0; i < ENCODE_TABLE.length; i++) {
			DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
		}
		DECODE_TABLE['='] = PADDING;
		DECODE_TABLE[' '] = WHITE_SPACE;
		DECODE_TABLE['\t'] = WHITE_SPACE;
		DECODE_TABLE['\n'] = WHITE_SPACE;
		DECODE_TABLE['\r'] = WHITE_SPACE;
	}

	private BinaryTextCodec() {
	}

	public static String encodeString(String text) {
		return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String encodeBytes(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static String encode(byte[] data) {
		return encodeBytes(data);
	}

	/**
	 * Decodes Base64 text; line breaks and other characters outside the alphabet are skipped.
	 */
	public static byte[] decode(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	static byte[] getEncodeTable(int options) {
		return ENCODE_TABLE;
	}

	static byte[] getDecodeTable(int options) {
		return DECODE_TABLE;
	}

	/**
	 * Encodes numBytes (1 to 3) bytes of source from srcOffset into 4 characters at destOffset,
	 * padded with '='.
	 */
	static byte[] encode3to4(byte[] source, int srcOffset, int numBytes, byte[] destination, int destOffset, int options) {
		int bits = 0;
		for (int i = 0; i < 3; i++) {
			bits = (bits << 8) | (i < numBytes ? source[srcOffset + i] & 0xFF : 0);
		}
		byte[] table = getEncodeTable(options);
		for (int i = 0; i < 4; i++) {
			destination[destOffset + i] = i <= numBytes ? table[(bits >>> (18 - 6 * i)) & 0x3F] : (byte) '=';
		}
		return destination;
	}

	/**
	 * Encodes one group of up to 3 bytes of the buffer into out and returns out.
	 */
	static byte[] encodeBlock(byte[] out, byte[] buffer, int length, int options) {
		return encode3to4(buffer, 0, length, out, 0, options);
	}

	/**
	 * Decodes 4 characters of source from srcOffset into destination and returns the number of
	 * bytes written: 3, or 2 or 1 when the group ends in padding.
	 */
	static int decode4to3(byte[] source, int srcOffset, byte[] destination, int destOffset, int options) {
		byte[] table = getDecodeTable(options);
		int bits = 0;
		int count = 0;
		for (int i = 0; i < 4; i++) {
			byte value = table[source[srcOffset + i] & 0x7F];
			if (value == PADDING) {
				break;
			}
			if (value < 0) {
				throw new IllegalArgumentException("Invalid Base64 character: " + (char) source[srcOffset + i]);
			}
			bits |= value << (18 - 6 * i);
			count++;
		}
		int length = count - 1;
		for (int i = 0; i < length; i++) {
			destination[destOffset + i] = (byte) (bits >>> (16 - 8 * i));
		}
		return Math.max(length, 0);
	}
}
