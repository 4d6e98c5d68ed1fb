package telvozo;

import java.security.SecureRandom;
import java.util.Random;

/**
 * A random 128-bit token, written as 32 hex digits; secure tokens come from SecureRandom.
 */
public class TokenGenerator
{
    private final byte[] token = new byte[16];

    public TokenGenerator(boolean secure)
    {
        Random random = secure ? new SecureRandom() : new Random();
        random.nextBytes(token);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(32);
        for (byte b : token)
        {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
