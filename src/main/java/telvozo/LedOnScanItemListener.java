/*
 * Mirrors the LED-on scan button's selection into MIDI learning: selecting starts learning from
 * the field's current key, unselecting stops it and fills the field.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LedOnScanItemListener implements ItemListener {
	final MidiSlotConfigPanel panel;

	LedOnScanItemListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		panel.toggleMidiCapture(panel.ledOnField, panel.scanOnButton.isSelected(), panel.scanOnButton);
	}
}
