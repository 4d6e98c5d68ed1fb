/*
 * Toggling the manual label starts or stops MIDI learning to match; stopping also refills the
 * fields from received MIDI events.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ManualToggleListener implements ItemListener {
	final MidiSlotConfigPanel panel;

	ManualToggleListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		panel.setMidiListening(panel.manualToggle.isSelected(), true);
	}
}
