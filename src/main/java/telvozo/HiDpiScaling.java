package telvozo;

import java.awt.GraphicsEnvironment;

/**
 * Scale factor of the screen and the name of the high-resolution ("@2x") variant of an image.
 */
public class HiDpiScaling
{
    public static float getScaleFactor()
    {
        if (GraphicsEnvironment.isHeadless())
        {
            return 1f;
        }
        return (float) GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getDefaultTransform().getScaleX();
    }

    /**
     * For example /pics/icon gives /pics/icon@2x.png on a screen scaled by 2 or more, else
     * /pics/icon.png.
     */
    public static String getHiDpiPath(String iconPrefix)
    {
        return iconPrefix + (getScaleFactor() >= 2f ? "@2x.png" : ".png");
    }
}
