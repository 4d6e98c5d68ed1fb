/*
 * When the key-pressed field gains focus, empties the shared key capture editor if it still shows
 * the configured prompt text. It returns early in manual mode or when no editor exists, and focus
 * loss is ignored.
 */
package telvozo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PlayFocusListener implements FocusListener {
	final MidiSlotConfigPanel panel;

	PlayFocusListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent focusEvent) {
		if (panel.manualToggle.isSelected() || panel.keyCaptureEditor == null) {
			return;
		} else {
			if (panel.keyCaptureEditor
					.getText()
					.equals(Config
							.getInstance()
							.getString(
									"dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press_']/text"))) {
				panel.keyCaptureEditor.setText("");
			}
		}
	}

	@Override
	public void focusLost(FocusEvent focusEvent) {
	}
}
