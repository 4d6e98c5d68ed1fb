/*
 * Forwards mouse motion events to a wrapped listener only when the event point lies inside a
 * bounding component; Component.contains tests against that component's own coordinates, while
 * getPoint is relative to the event source.
 */
package telvozo;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class BoundedMouseMotionListener implements MouseMotionListener {
	final MouseMotionListener delegate;
	final Component bounds;

	BoundedMouseMotionListener(Component b, MouseMotionListener delegate) {
		bounds = b;
		this.delegate = delegate;
	}
	
	public void mouseDragged(MouseEvent e) {
		if (bounds.contains(e.getPoint())) {
			delegate.mouseDragged(e);
		}
	}

	public void mouseMoved(MouseEvent e) {
		if (bounds.contains(e.getPoint())) {
			delegate.mouseDragged(e);
		}
	}
}
