/*
 * Starts a drag on each recognized gesture with no explicit cursor, carrying a new
 * DragTransferable that holds this listener.
 */
package telvozo;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

class DragStartListener implements DragGestureListener {
    private final ColorTableDemo ctd;

    DragStartListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    public void dragGestureRecognized(DragGestureEvent dge) {
        dge.startDrag(null, new DragTransferable(this));
    }
}
