/*
 * Builds group and titled borders and picks the kind by platform. On macOS it tries the Aqua group
 * border through reflection and uses the standard TitledBorder. On other platforms it uses the
 * package's own RoundedPainterBorder and TitledBorderPainter. The short overloads pass null for
 * the options they omit and end in createGroupBorderWithInsets or createTitledBorderWithFont.
 * setBorderTitle later changes the title of any of the three border kinds these factories return.
 */
package telvozo;

import com.solvato.util.HC_OS;
import com.solvato.util.JavaVersion;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class BorderUtils
{

  /**
   * Shared by all the static factory methods to log reflection failures as warnings.
   */
  private static Logger LOG = Logger.getLogger(BorderUtils.class.getName());

  public static Border createTitledBorder(String title, Container component,
                                          Color titleColor)
  {
    return createTitledBorderWithFont(title, component, titleColor, null);
  }
// @ ensures \result !=null;
  public static Border createGroupBorder(Container component)
  {
    return createGroupBorderWithInsets(component, null, null);
  }

  /**
   * Null insets are passed on unchanged, so the rounded border falls back to its own defaults.
   */
  public static Border createGroupBorderWithInsets(Container component,
      Insets inner,
      Insets outer)
  {
    Border border = null;
    // Mac OS X only
    if (HC_OS.isMacOSX()) {
      Class c = null;
      try {
        c = Class.forName("com.apple.laf.AquaGroupBorder");
      } catch (ClassNotFoundException ex) {
        LOG.log(Level.WARNING, "", ex);
      }
      if (c != null) {
        // AquaGroupBorder.getTitlelessBorder()

        Method m = null;
        try {
          m = c.getDeclaredMethod("getTitlelessBorder",
                                  new Class[0]);
        } catch (NoSuchMethodException ex) {
          LOG.log(Level.WARNING, "", ex);
        }
        if (m != null) {
          try {
            // The receiver is null because getTitlelessBorder is called as a static method with no
            // arguments.
            Object invret = m.invoke(null, new Object[0]);
            if (invret != null) {
              // A result that is not a Border is ignored, so the code still falls through to the
              // rounded border.
              if (invret instanceof Border) {
                border = (Border)invret;
              }
            }
          } catch (IllegalAccessException ex) {
            LOG.log(Level.WARNING, "", ex);
          } catch (InvocationTargetException ex) {
            LOG.log(Level.WARNING, "", ex);
          }

        }
      }
    }
    // Covers every failure path above and every non-macOS platform, so the method always returns a
    // border.
    if (border == null) {
      //JVM does not support Apple's methods
      border = new RoundedPainterBorder(component, inner, outer);
    }
    return border;
  }

  public static Border createTitledBorderWithFont(String title,
      Container component,
      Color titleColor,
      Float titleFontSize)
  {
    // On macOS the title color and font size are applied only when non-null. A null size keeps the
    // look-and-feel TitledBorder font.
    if (HC_OS.isMacOSX()) {
      TitledBorder titledBorder = BorderFactory.createTitledBorder(title);
      if (titleColor != null) {
        titledBorder.setTitleColor(titleColor);
      }
      if (titleFontSize != null) {
        Font font = UIManager.getFont("TitledBorder.font");
        font = font.deriveFont(titleFontSize);
        titledBorder.setTitleFont(font);
      }
      // On supported Java versions an empty border with 12 pixels at the top is layered with the
      // titled border.
      if (JavaVersion.isSupportedVersion()) {
        Border emptyBorder = BorderFactory.createEmptyBorder(12, 0, 0, 0);
        LayeredBorder layeredBorder = new LayeredBorder(titledBorder, emptyBorder);
        return layeredBorder;
      }
      return titledBorder;
    } else if (titleColor != null) {
      return new TitledBorderPainter(title, component, titleColor);
    } else {
      return new TitledBorderPainter(title, component);
    }
  }

  public static Border createTitledBorder(String title, Container component)
  {
    return createTitledBorder(title, component, null);
  }

  public static void setBorderTitle(JComponent component, String title)
  {
    // A component with no border is left unchanged.
    Border border = component.getBorder();
    if (border == null) {
      return;
    }
    if (border instanceof TitledBorderPainter) {
      TitledBorderPainter painter = (TitledBorderPainter)border;
      painter.setTitle(title);
    } else if (border instanceof TitledBorder) {
      TitledBorder titleBorder = (TitledBorder)border;
      titleBorder.setTitle(title);
      component.repaint();
    } else if (border instanceof LayeredBorder) {
      LayeredBorder layeredBorder = (LayeredBorder)border;
      // Expects the outside border of a LayeredBorder to be a TitledBorder. The cast throws
      // ClassCastException for anything else.
      TitledBorder titleBorder = (TitledBorder)layeredBorder.getOutsideBorder();
      titleBorder.setTitle(title);
      component.repaint();
    }
  }
}
