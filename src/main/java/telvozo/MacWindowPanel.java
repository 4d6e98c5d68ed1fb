/*
 * Panel that sets Apple client properties on its window's root pane and turns itself into a handle
 * for dragging its window. The properties are applied once, in the constructor, and only when the
 * window is a JFrame or JDialog. Each time the panel gains an ancestor it creates a WindowDragger
 * for its current window, and that dragger adds the drag listeners only once.
 */
package telvozo;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import com.solvato.util.JavaVersion;

import org.jdesktop.swingx.JXPanel;

public class MacWindowPanel extends JXPanel implements AncestorListener {

    private Window window;
    /**
     * Records whether a root pane received the properties; stays false for other window types.
     */
    private boolean macLookApplied = false;

    public static final String BRUSH_METAL_LOOK = "apple.awt.brushMetalLook";

    public static final String DRAGGABLE_BACKGROUND = "apple.awt.draggableWindowBackground";

    /*
     * Applies the brushed metal look to the window's root pane and lets
     * the panel drag its window.
     */
    public MacWindowPanel(Window window) {

        this.window = window;

        refreshMacLook();

        addAncestorListener(this);
    }

    private void refreshMacLook() {

        if (window instanceof JFrame) {
            macLookApplied = applyMacLookToFrame((JFrame) window);
        } else if (window instanceof JDialog) {
            macLookApplied = applyMacLookToDialog((JDialog) window);
        }
    }

    public static boolean applyMacLookToFrame(JFrame frame) {

        return applyMacLookToRootPane(frame.getRootPane());
    }

    private static boolean applyMacLookToRootPane(JRootPane rootPane) {

        if (rootPane != null) {

            rootPane.putClientProperty(BRUSH_METAL_LOOK, Boolean.TRUE);

            // Turns off the platform's background dragging, leaving window moves to WindowDragger.
            rootPane.putClientProperty(DRAGGABLE_BACKGROUND, Boolean.FALSE);
            return true;
        }

        // Returns false when there is no root pane, so macLookApplied records that nothing was
        // set.
        return false;
    }

    public static boolean applyMacLookToDialog(JDialog dialog) {

        return applyMacLookToRootPane(dialog.getRootPane());
    }

    private void installWindowDragging() {

        if (macLookApplied && JavaVersion.isSupportedVersion()) {
        }

        // The window is looked up in the hierarchy rather than taken from the constructor, so
        // dragging follows whichever window holds the panel now.
        Window w = SwingUtilities.getWindowAncestor(this);

        if (w != null) {
            new WindowDragger(w, this);
        }
    }

    public void ancestorAdded(AncestorEvent event) {
        installWindowDragging();
    }

    public void ancestorRemoved(AncestorEvent event) {
    }

    public void ancestorMoved(AncestorEvent event) {
    }
}
