/*
 * Forwards mouse-wheel events to a wrapped listener, but only while the pointer lies inside a
 * given component.
 */
package telvozo;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class BoundedMouseWheelListener implements MouseWheelListener {
    final MouseWheelListener delegate;
    final Component component;

    BoundedMouseWheelListener(Component component, MouseWheelListener msl) {
        this.component = component;
        this.delegate = msl;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        // Component.contains reads the point in the component's own coordinates, so this only
        // works when the event comes from that same component or uses the same coordinate space.
        if (component.contains(e.getPoint())) {
            delegate.mouseWheelMoved(e);
        }
    }
}
