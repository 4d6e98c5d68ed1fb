/*
 * Prints two colours from GraphicsUtils.parseColor, one from a prefixed eight-digit hex string and
 * one from six digits, each with its alpha value.
 */
package telvozo;

import java.awt.Color;

public class ColorDemo
{
    public static void runColorDemo(final String[] args)
    {
        Color c = GraphicsUtils.parseColor("0x37FF0000");
        System.out.println("c = " + c);
        System.out.println("c2.getAlpha() = " + c.getAlpha());

        c = GraphicsUtils.parseColor("ff0000");
        System.out.println("c = " + c);
        System.out.println("c2.getAlpha() = " + c.getAlpha());
    }
}
