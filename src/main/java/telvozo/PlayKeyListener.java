/*
 * Captures a key released on the key-pressed field as KeyStroke text in the key capture editor,
 * then saves the current slot's mappings. Manual mode and lone modifier releases are ignored.
 */
package telvozo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

class PlayKeyListener extends KeyAdapter {
	final MidiSlotConfigPanel panel;

	PlayKeyListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (panel.manualToggle.isSelected()) {
			return;
		}
		if ((e.getKeyCode() == KeyEvent.VK_CONTROL)
				|| (e.getKeyCode() == KeyEvent.VK_SHIFT)
				|| (e.getKeyCode() == KeyEvent.VK_ALT)
				|| (e.getKeyCode() == KeyEvent.VK_ALT_GRAPH)) {
			// a modifier key alone is not captured
		} else {
			KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
			if (keyStroke != null) {
				// A stroke such as "shift released P" becomes "shift pressed P".
				String keyText = keyStroke.toString().replace("released",
						"pressed");
				if (keyText != null && panel.keyCaptureEditor != null) {
					panel.keyCaptureEditor.setText(keyText);
				}
				// Saving rereads the panel's four fields, not the editor, and returns at once when
				// no slot is current.
				panel.saveSlotMappings(panel.currentSlot);
			}
		}
	}
}
