/*
 * Static helpers for colors and screens: scaling, brightening and random colors, conversion
 * between colors and hex strings, and lookups of display modes and of the combined bounds of all
 * screens. The methods are independent, except that toHexString builds on toHexByte and
 * findDisplayMode delegates to findMatchingDisplayMode.
 */
package telvozo;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Graphics utils.
 */
public class GraphicsUtils {

    /**
     * Uppercase digits, so every hex string produced here is uppercase.
     */
    public static final String HEX_DIGITS = "0123456789ABCDEF";
    private static java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(GraphicsUtils.class.getName());

    /**
     * Finds a display mode of the default screen device with the same
     * width, height and bit depth as the given mode.
     *
     * @param j mode
     * @return the last matching DisplayMode, or null if none matches
     */
    public static DisplayMode findDisplayMode(DisplayMode j) {
        return findMatchingDisplayMode(GraphicsEnvironment.getLocalGraphicsEnvironment().
                getDefaultScreenDevice(), j);
    }

    public static DisplayMode findMatchingDisplayMode(GraphicsDevice device, DisplayMode j) {
        DisplayMode arr[] = device.getDisplayModes();
        DisplayMode cur = null;
        // Refresh rate is not compared, so modes that differ only in refresh rate all count as
        // matches.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].getWidth() == j.getWidth() &&
                    arr[i].getHeight() == j.getHeight() &&
                    arr[i].getBitDepth() == j.getBitDepth()) {
                cur = arr[i];
            }
        }
        return cur;

    }

    /**
     * Multiplies each channel by factor and truncates, e.g. 200 * 0.5 = 100; negatives are clamped
     * to 0 and values above 255 are clamped to 255.
     */
    public static Color scaleColor(Color color, double factor) {
        int red = (int) (((double) color.getRed()) * factor);
        int green = (int) (((double) color.getGreen()) * factor);
        int blue = (int) (((double) color.getBlue()) * factor);

        red = Math.min(Math.max(red, 0), 255);
        green = Math.min(Math.max(green, 0), 255);
        blue = Math.min(Math.max(blue, 0), 255);

        // The three-argument constructor makes the result opaque, dropping the input's alpha.
        return new Color(red, green, blue);
    }

    public static Color brightenColor(Color color, double factor) {

        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();

        // This is the lowest value a nonzero channel gets before dividing, e.g. factor 0.7 gives
        // (int)(1/0.3) = 3.
        int minStart = (int) (1 / (1 - factor));

        // Pure black would stay black under division, so it becomes a dark gray of minStart
        // instead.
        if (red == 0 && green == 0 && blue == 0) {
            return new Color(minStart, minStart, minStart);
        }

        // Small nonzero channels are raised to minStart; zero channels of a color that is not
        // black stay 0.
        if (red > 0 && red < minStart) {
            red = minStart;
        }

        if (green > 0 && green < minStart) {
            green = minStart;
        }

        if (blue > 0 && blue < minStart) {
            blue = minStart;
        }

        // Dividing by a factor below 1 brightens: with 0.7, a channel of 100 becomes 142, and a
        // channel of 2 is raised to 3 and becomes 4.
        red = (int) (red / factor);
        green = (int) (green / factor);
        blue = (int) (blue / factor);

        red = Math.min(red, 255);
        green = Math.min(green, 255);
        blue = Math.min(blue, 255);

        return new Color(red, green, blue);
    }

    public static String toHexString(Color color, boolean prefix) {

        // A null color yields an empty string; otherwise the form is RRGGBB, e.g. (255,128,0)
        // gives FF8000, and alpha is never written.
        if (color == null) {
            return "";
        }

        String result = "";
        result += toHexByte(color.getRed());
        result += toHexByte(color.getGreen());
        result += toHexByte(color.getBlue());
        if (prefix) {
            result = "0x" + result;
        }
        return result;
    }

    public static Color randomColor() {

        // Taking the remainder by 255 gives channels from 0 to 254.
        int red = (int) ((Math.random() * 10000) % 255);
        int green = (int) ((Math.random() * 10000) % 255);
        int blue = (int) ((Math.random() * 10000) % 255);
        return new Color(red, green, blue);
    }

    public static Color parseColor(String color) {

        if (color == null) {
            return null;
        }

        if (color.startsWith("0x")) {
            color = color.replace("0x", "");
        }

        color = color.trim();

        // Six digits are read as RGB and get an FF alpha prefix so the color is opaque; eight
        // digits are read as ARGB.
        if (color.length() == 6) {
            color = "FF" + color;
        }

        try {
            // Parsing as long accepts eight hex digits above 7FFFFFFF, and the int cast keeps the
            // low 32 bits, so 80FF0000 becomes alpha 0x80 with red FF.
            long hex = Long.parseLong(color, 16);
            int rgbInt = (int) hex;
            return new Color(rgbInt, true);
        } catch (NumberFormatException nfe) {
            // Unparseable text is logged at WARNING and yields null, the same result as a null
            // argument.
            LOGGER.log(Level.WARNING, "", nfe);
            return null;
        }
    }

    public static String toHexByte(int value) {

        String result = "";
        // Only the low eight bits are used, e.g. 300 (0x12C) gives 2C and -1 gives FF.
        result += HEX_DIGITS.charAt((value >> 4) & 0xF);
        result += HEX_DIGITS.charAt(value & 0xF);
        return result;
    }


    public static Rectangle getScreenBounds() {

        Rectangle screenBounds = new Rectangle();

        GraphicsDevice[] graphicsDevices = GraphicsEnvironment
            .getLocalGraphicsEnvironment().getScreenDevices();
        // Unions the bounds of every configuration of every screen device into one rectangle in
        // the shared virtual coordinate space.
        for (int i = 0; i < graphicsDevices.length; i++)
        {
            
            GraphicsConfiguration[] configs = graphicsDevices[i].getConfigurations();
            for(int j = 0; j < configs.length; j++) {
                Rectangle gcBounds = configs[j].getBounds();;
                screenBounds = screenBounds.union(gcBounds);
            }
            
        }
        return screenBounds;
    }
}
