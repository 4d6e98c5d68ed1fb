/*
 * Makes a component a drag handle for a window: a press listener records the pointer's offset in
 * this object's fields, and a motion listener moves the window to keep that offset. Each listener
 * is added only when the component has none of that type yet. Creating a dragger again for the
 * same component therefore adds nothing, and the existing listeners keep using the first dragger's
 * window and offsets.
 */
package telvozo;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class WindowDragger {

    Window window;
    Component component;
    /**
     * Pointer position minus window location, in screen coordinates, set again on each press.
     */
    int offsetX;
    int offsetY;

    public WindowDragger(Window window, Component component) {

        this.window = window;
        this.component = component;

        boolean hasPress = false;
        boolean hasDrag = false;

        final MouseListener[] mouseListeners = this.component.getMouseListeners();

        for (MouseListener l : mouseListeners) {
            if (l instanceof DragPressListener) {
                hasPress = true;
            }
        }

        final MouseMotionListener[] mouseMotionListeners = this.component.getMouseMotionListeners();

        for (MouseMotionListener l : mouseMotionListeners) {
            if (l instanceof DragMotionListener) {
                hasDrag = true;
            }
        }

        if (!hasPress) {
            this.component.addMouseListener(new DragPressListener(this));
        }

        if (!hasDrag) {
            this.component.addMouseMotionListener(new DragMotionListener(this));
        }
    }
}
