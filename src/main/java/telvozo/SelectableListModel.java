/*
 * List model that reports every cell as enabled and exposes DefaultListModel.setElementAt as
 * setItemAt.
 */
package telvozo;

import javax.swing.DefaultListModel;

public class SelectableListModel extends DefaultListModel implements
		SelectableModel {

    public boolean isCellEnabled(int index) {
		return true;
	}
	
	public void setItemAt(Object element, int index) {
		// Listeners get a contents-changed event. An index outside the list throws
		// ArrayIndexOutOfBoundsException.
		super.setElementAt(element, index);
	}
}
