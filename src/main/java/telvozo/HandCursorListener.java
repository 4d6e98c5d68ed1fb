/*
 * Shows the hand cursor while the pointer is over an UnderlinedLabel and restores the default
 * cursor when it leaves.
 */
package telvozo;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HandCursorListener extends MouseAdapter {
    final UnderlinedLabel label;

    HandCursorListener(UnderlinedLabel label) {
        this.label = label;
    }

	public void mouseEntered(MouseEvent evt) {
		label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	
	public void mouseExited(MouseEvent evt) {
		label.setCursor(Cursor.getDefaultCursor());
	}
		
}
