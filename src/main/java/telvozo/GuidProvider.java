/*
 * Static helpers that produce random identifiers: a 32-character prefix of a TokenGenerator
 * string, a 32-character prefix of a random UUID string, or a random UUID split into 16-bit words.
 */
package telvozo;

import java.util.UUID;

public class GuidProvider
{
    public static String generateId()
    {
        String res = "";
        TokenGenerator tg = new TokenGenerator(true);
        res = tg.toString();

        return res.substring(0, 32);
    }

    public static String generateUuid()
    {
        UUID uuid = UUID.randomUUID();
        String res = uuid.toString();

        // The UUID string has 36 characters including four hyphens, so the first 32 keep all four
        // hyphens and drop the last four hex digits.
        return res.substring(0, 32);
    }

    /**
     * A random UUID as eight 16-bit words, most significant first.
     */
    public static short[] generateGuid()
    {
        UUID uuid = UUID.randomUUID();
        short[] res = new short[8];
        for (int i = 0; i < res.length; i++)
        {
            long bits = (i < 4) ? uuid.getMostSignificantBits() : uuid.getLeastSignificantBits();
            // For i = 1 the shift is 32, so bits 47..32 of the high half land in the low 16 bits
            // that the short cast keeps.
            res[i] = (short) (bits >>> (48 - 16 * (i % 4)));
        }
        return res;
    }

}
