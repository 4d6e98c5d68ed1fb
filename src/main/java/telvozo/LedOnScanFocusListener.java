/*
 * Losing focus on the LED-on scan button stops MIDI learning and writes any learned key into the
 * LED-on field.
 */
package telvozo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LedOnScanFocusListener extends FocusAdapter {
	final MidiSlotConfigPanel panel;

	LedOnScanFocusListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusLost(FocusEvent ev) {
		panel.toggleMidiCapture(panel.ledOnField, false, panel.scanOnButton);
	}
}
