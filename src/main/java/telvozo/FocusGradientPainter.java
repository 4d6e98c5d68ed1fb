/*
 * Fills the painted area with a vertical gray gradient whose colors depend on whether the
 * component's window has focus, using lighter colors when it does not. The first paint that finds
 * a window ancestor registers the painter as that window's focus listener and remembers the
 * component. Focus changes then mark the painter dirty and repaint that component, so the next
 * paint picks the other color pair.
 */
package telvozo;

import com.explodingpixels.widgets.WindowUtils;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.painter.AbstractPainter;

public class FocusGradientPainter extends AbstractPainter implements WindowFocusListener {
    private Color focusedTop = new Color(0xc7c7c7);

    private Color focusedBottom = new Color(0xadadad);

    private Color unfocusedTop = new Color(0xe9e9e9);

    private Color unfocusedBottom = new Color(0xd1d1d1);

    /**
     * Keeps the focus listener from being added more than once; it is never reset to false.
     */
    private boolean listening = false;

    private Component component;

    private static Color borderColor = new Color(0x686868);

    public FocusGradientPainter() {

        // When HC_OS reports the newer Mac release, a lighter palette replaces the field defaults;
        // the else branch sets the same defaults again.
        if (HC_OS.isMacOSX107OrHigher()) {
            focusedTop = new Color(0xdddddd);
            focusedBottom = new Color(0xb6b5b6);
            unfocusedTop = new Color(0xf4f4f4);
            unfocusedBottom = new Color(0xe9e9e9);
            borderColor = new Color(0x686868);

        } else {
            focusedTop = new Color(0xc7c7c7);
            focusedBottom = new Color(0xadadad);
            unfocusedTop = new Color(0xe9e9e9);
            unfocusedBottom = new Color(0xd1d1d1);
        }

        // painted anew each time so the focus state is always current
        setCacheable(false);
    }

    protected void doPaint(Graphics2D g, Object component, int width, int height) {
        // While no window ancestor is found, listening stays false, so a later paint tries again.
        if (component != null && !listening) {
            this.component = (Component) component;
            Window window = SwingUtilities.getWindowAncestor((Component) this.component);
            if (window != null) {
                window.addWindowFocusListener(this);
                listening = true;
            }
        }

        boolean focused = WindowUtils.isParentWindowFocused((Component) component);

        // The gradient starts at y 1 and ends at the bottom edge, so the row above y 1 takes the
        // top color.
        Paint modelPaint = new GradientPaint(
                0,
                1,
                focused ? focusedTop : unfocusedTop,
                0,
                height,
                focused ? focusedBottom : unfocusedBottom);

        g.setPaint(modelPaint);
        g.fillRect(0, 0, width, height);
    }

    // repaint the component when its window gains or loses focus

    public void windowGainedFocus(WindowEvent e) {

        setDirty(true);
        component.repaint();
    }

    public void windowLostFocus(WindowEvent e) {

        setDirty(true);
        component.repaint();
    }
}
