/*
 * Captures a key released on the key-released field as KeyStroke text in the key capture editor,
 * then saves the current slot's mappings. Manual mode and lone modifier releases are ignored.
 */
package telvozo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

class StopKeyListener extends KeyAdapter {
	final MidiSlotConfigPanel panel;

	StopKeyListener(MidiSlotConfigPanel panel) {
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
				String keyText = keyStroke.toString();
				if (keyText != null && panel.keyCaptureEditor != null) {
					// A stroke such as "shift released P" becomes "shift pressed P".
					keyText = keyText.replace("released", "pressed");
					panel.keyCaptureEditor.setText(keyText);
				}
			}
			// Runs for every non-modifier release, even when no stroke was made, rewriting this
			// slot's entries from the panel's field texts.
			panel.saveSlotMappings(panel.currentSlot);
		}
	}
}
