package com.bley.java.util;

/**
 * Stand-in for the vendor library com.bley.java.util (not served by any registry): the checksum
 * that ChecksumDemo prints, computed for real as the unsigned sum of the bytes.
 */
public class ChecksumUtils
{
    public static long checksum(byte[] data)
    {
        long sum = 0;
        for (byte b : data)
            sum += b & 0xff;
        return sum;
    }
}
