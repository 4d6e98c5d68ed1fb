/*
 * On each property change it reads the permanent focus owner from the given KeyboardFocusManager
 * and walks up its parents to decide whether focus left the list.
 */
package telvozo;

import java.applet.Applet;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
* Stops, or failing that cancels, editing when the permanent focus moves
* to a component outside the list within the list's window.
*/
class FocusLossListener implements PropertyChangeListener {
	final EditableList table;
	KeyboardFocusManager kfm;
	public FocusLossListener(EditableList list, KeyboardFocusManager fmc) {
		table = list;
		kfm = fmc;
		
	}

	public void propertyChange(PropertyChangeEvent e) {
		// The client property must be the Boolean.TRUE instance itself, since it is compared with
		// !=.
		if (!table.isEditing() || (table.getClientProperty("terminateEditOnFocusLost") != Boolean.TRUE)) {
			return;
		}

		Component c = kfm.getPermanentFocusOwner();
		while (c != null) {
			if (c == table) {
				return;
			} else if ((c instanceof Window) ||
				   (c instanceof Applet && c.getParent() == null)) {
				// Focus that sits in some other window leaves the edit open.
				if (c == SwingUtilities.getRoot(table)) {
					if (!table.getCellEditor().stopCellEditing()) {
						table.getCellEditor().cancelCellEditing();
					}
				}
				break;
			}
			c = c.getParent();
		}
	}
}
