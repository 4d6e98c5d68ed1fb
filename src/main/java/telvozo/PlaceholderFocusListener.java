/*
 * On gaining focus, empties the shortcut panel's name field while it still holds the placeholder
 * prompt, unless manual hint mode is on; losing focus does nothing.
 */
package telvozo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PlaceholderFocusListener implements FocusListener {
	final KeyShortcutPanel panel;

	PlaceholderFocusListener(KeyShortcutPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (panel.manualHint.isSelected()) {
			return;
		}
		if (panel.nameField.getText().equals(KeyShortcutPanel.clickHereText)) {
			panel.nameField.setText("");
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
	}
}
