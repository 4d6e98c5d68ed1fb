/*
 * Turns each selection change of an ExpandableBox's checkbox into that box's opened-state property
 * event.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckStateListener implements ItemListener {
    final ExpandableBox box;

    CheckStateListener(ExpandableBox box) {
        this.box = box;
    }

	public void itemStateChanged(ItemEvent e) {
        // Runs on both select and deselect and passes the current selection, so listeners see true
        // for expanded and false for collapsed.
        box.fireOpenedChanged(box.checkBox.isSelected());
    }
}
