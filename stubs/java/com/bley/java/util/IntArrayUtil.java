package com.bley.java.util;

/**
 * Stand-in for the vendor library com.bley.java.util (not served by any registry): prints an int
 * array, one line, comma separated.
 */
public class IntArrayUtil
{
    public static void print(int[] array)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++)
            sb.append(i == 0 ? "" : ", ").append(array[i]);
        System.out.println(sb);
    }
}
