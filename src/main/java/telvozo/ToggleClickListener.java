/*
 * Toggles an ExpandableBox when its row is clicked, by flipping the checkbox. CheckStateListener
 * then fires the state event.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleClickListener extends MouseAdapter {
    final ExpandableBox box;

    ToggleClickListener(ExpandableBox box) {
        this.box = box;
    }

	public void mouseClicked(MouseEvent e) {
        box.checkBox.setSelected(!box.checkBox.isSelected());
    }
}
