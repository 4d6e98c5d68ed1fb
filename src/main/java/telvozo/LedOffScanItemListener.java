/*
 * Mirrors the LED-off scan button's selection into MIDI learning: selecting starts learning from
 * the field's current key, unselecting stops it and fills the field.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LedOffScanItemListener implements ItemListener {
	final MidiSlotConfigPanel panel;

	LedOffScanItemListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		panel.toggleMidiCapture(panel.ledOffField, panel.scanOffButton.isSelected(),
				panel.scanOffButton);
	}
}
