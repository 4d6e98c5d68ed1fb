package telvozo;

import com.solvato.util.HC_OS;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Removes the selected item of the combo box when ctrl+delete (meta+delete or
 * meta+backspace on Mac OS X) is pressed.
 *
 */
class ComboDeleteKeyAdapter extends KeyAdapter {
	final RecentFilesComboBox combo;
/**
 * Constructor
 *
 */
ComboDeleteKeyAdapter(RecentFilesComboBox rfcb) {
	super();
	this.combo = rfcb;
}

	@Override
	public void keyPressed(KeyEvent e) {
		int m = KeyEvent.CTRL_MASK;

		if (HC_OS.isMacOSX()) {
			m = KeyEvent.META_MASK;
		}

		// The modifiers must match exactly, so extra held keys such as shift stop the delete.
		if ((e.getModifiers() == m) &&
		    ((e.getKeyCode() ==  KeyEvent.VK_DELETE) ||
		     ((HC_OS.isMacOSX()) && (e.getKeyCode() ==  KeyEvent.VK_BACK_SPACE)))) {

			String s = (String) combo.getSelectedItem();

			// Only non-empty text that is exactly an existing item is removed; typed text not in
			// the list is ignored.
			if ((s != null) && (s.length() > 0) && combo.model.getItems()
			    .contains(s)) {
				combo.removeItem(s);
			}
		}
	}
}
