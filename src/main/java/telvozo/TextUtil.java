package telvozo;

import com.bley.java.util.IntArrayUtil;

import java.util.BitSet;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class TextUtil {

    private static Logger log = Logger.getLogger(TextUtil.class.getName());

    /**
     * Converts an array of integers to a comma-separated string value.
     *
     * @param intArray
     *            An array of integers.
     * @return A comma-separated string.
     */
    public static String toCsv(int[] intArray) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < intArray.length; i++) {
            // Example: 100, 23, 2 becomes "100,23,2" once the trailing comma is removed.
            sb.append(intArray[i] + ",");
        }

        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * Returns a list of integers enclosed in a String, separated by the given
     * token.
     *
     * @param ints
     * @param token
     * @return an array of integers.
     */
    public static int[] splitToInts(String ints, String token) {
        // The token is a regular expression, and parseInt throws on any non-numeric piece.
        String[] intsAsStrings = ints.split(token);
        int[] values = new int[intsAsStrings.length];
        for (int i = 0; i < intsAsStrings.length; i++) {
            values[i] = Integer.parseInt(intsAsStrings[i]);
        }

        return values;
    }

    public static String[] split(String ints, String token) {
        String[] intsAsStrings = ints.split(token);
        return intsAsStrings;
    }

    public static void selfTest(String pargs[]) {
        int[] array = new int[5];
        array[0] = 100;
        array[1] = 23;
        array[2] = 23;
        array[3] = 2;
        array[4] = 1;

        String csv = toCsv(array);
        System.out.println(csv);

        IntArrayUtil.print(splitToInts(csv, ","));
    }

    public static BitSet toBitSet(byte[] bytes) {
        BitSet bitset = new BitSet();
        // Bit 0 is the lowest bit of the last byte, so the byte order is big-endian.
        for (int i = 0; i < bytes.length * 8; ++i) {
            if ((bytes[bytes.length - i / 8 - 1] & (1 << (i % 8))) > 0) {
                bitset.set(i);
            }
        }

        return bitset;
    }

    public static byte[] toBytes(BitSet bitset) {
        // Always one extra byte: a 16-bit set gives 3 bytes with a leading zero byte.
        byte[] bytes = new byte[bitset.length() / 8 + 1];
        for (int i = 0; i < bitset.length(); ++i) {
            if (bitset.get(i)) {
                bytes[bytes.length - i / 8 - 1] |= (1 << (i % 8));

            }
        }

        return bytes;
    }

    public static boolean regexFind(String regex, String input) {
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(input).find();
    }

    public static String replace(String string, String from, String to) {
        return string.replace(from, to);
    }

    public static String replaceAll(String string, String from, String to) {
        StringBuffer sb = new StringBuffer(string);
        int index = sb.length();

        log.info("replaceAll " + string + " from: " + from + " to: " + to);
        // Replacing from the end leaves earlier indexes valid, and each search ends before the
        // last match, so the inserted replacement text is not searched again.
        while (index != -1) {
            index = sb.lastIndexOf(from, index);
            if (index != -1) {
                sb = sb.replace(index, index + from.length(), to);
                index -= Math.max(from.length(), 1);
            }

        }
        return sb.toString();
    }

    public static String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer(32);
        for (byte b : data) {
            int unsigned = 0xFF & b;
            String hex = Integer.toHexString(unsigned);
            // Pads each byte to two digits, so 0x0A gives "0a".
            if (unsigned < 0x10) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();

    }

}
