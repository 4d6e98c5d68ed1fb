/*
 * Mouse handler for an EditableList that starts editing on a left press and forwards that same
 * press to the deepest component inside the editor, so the click acts in the editor at once. When
 * no edit starts, it only requests focus for the list.
 */
package telvozo;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ListMouseHandler extends MouseAdapter {
    private Component target;
    final EditableList table;

    ListMouseHandler(EditableList list) {
        table = list;
    }

    /**
     * Converts the press point from list coordinates into the editor component's and keeps the
     * deepest child there as target; a point outside the editor leaves target null.
     */
    private void updateTarget(MouseEvent e) {
        Component c = table.getEditorComponent();
        Point p = e.getPoint();
        Point r = SwingUtilities.convertPoint(table, p, c);
        target = SwingUtilities.getDeepestComponentAt(c, r.x, r.y);
    }

    private boolean dispatchToTarget(MouseEvent original) {
        // Forwards only while editing, re-basing the event onto target's coordinates.
        if (target != null && table.isEditing()) {
            MouseEvent ne = SwingUtilities.convertMouseEvent(table, original, target);
            target.dispatchEvent(ne);
            return true;
        }
        return false;
    }

    private boolean shouldIgnore(MouseEvent e) {
        return e.isConsumed() ||
            !SwingUtilities.isLeftMouseButton(e) ||
            !table.isEnabled();
    }

        @Override
        public void mousePressed(MouseEvent e) {
            if ( shouldIgnore(e) ) {
                return;
            }

            Point p = e.getPoint();
            int row = table.locationToIndex(p);
            // -1 means no row lies under the pointer, and nothing happens then.
            if ( row == -1 ) {
                return;
            }

            if ( table.editCellAt(row, e) ) {
                updateTarget(e);
									dispatchToTarget(e);
            } else if (table.isRequestFocusEnabled() ) {
                table.requestFocus();
            }
        }
}
