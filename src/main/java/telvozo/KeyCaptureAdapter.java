/*
 * Turns a released key, with any held modifiers, into KeyStroke text, shows it in the shortcut
 * panel's name field and binds it. Nothing is captured in manual hint mode or while the name field
 * is disabled.
 */
package telvozo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Extension of the KeyAdapter class for capturing keyboard strokes
 */
class KeyCaptureAdapter extends KeyAdapter {
	final KeyShortcutPanel panel;

	KeyCaptureAdapter(KeyShortcutPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (panel.manualHint.isSelected() || panel.nameField.isEnabled() == false) {
			return;
		}
		if ((e.getKeyCode() == KeyEvent.VK_CONTROL)
				|| (e.getKeyCode() == KeyEvent.VK_SHIFT)
				|| (e.getKeyCode() == KeyEvent.VK_ALT)
				|| (e.getKeyCode() == KeyEvent.VK_ALT_GRAPH)) {
			// a modifier key alone is not captured
		} else {
			KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
			// A release event's stroke reads like "ctrl released A", so the swap yields "ctrl
			// pressed A" for both display and binding.
			String keyText = keyStroke.toString().replace("released", "pressed");

			panel.nameField.setText(keyText);

			panel.bindKey(keyText);
		}
	}
}
