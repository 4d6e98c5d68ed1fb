/*
 * Sets up application-wide UI defaults. A static initializer fills the shared rendering hints and
 * registers a separator colour and an antialiasing flag in the UIManager defaults under the two
 * key constants, so these exist once the class is first touched. A separate helper switches to the
 * platform look and feel.
 */
package telvozo;

import java.awt.Color;
import java.awt.RenderingHints;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class AppUIManager extends UIManager
{
    /**
     * Public and mutable, and shared by all callers. It is created and filled once in the static
     * initializer, so it is not null after class loading.
     */
    public static RenderingHints renderingHints = null;

    public static final String ANTIALIASED_KEY = "um.antialiased";
    public static final String SEPARATOR_KEY = "um.buttonpanel.separator";

    /**
     * Every failure is printed and swallowed, so callers get no exception and no return value
     * telling them the switch failed.
     */
    public static void setSystemLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        } catch (InstantiationException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e)
        {
            e.printStackTrace();
        }
    }

    static
    {
        // The hints are built from an empty map. They favour antialiased shapes and text and
        // bicubic scaling, but choose speed for colour and alpha work.
        renderingHints = new RenderingHints(null);
        renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_DEFAULT);
        renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
        renderingHints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);

        // This is the static UIManager.put, so any UIManager.get with these keys sees the values;
        // true is autoboxed to Boolean.
        AppUIManager.put(SEPARATOR_KEY, new Color(164, 180, 195));
        AppUIManager.put(ANTIALIASED_KEY, true);
    }
}
