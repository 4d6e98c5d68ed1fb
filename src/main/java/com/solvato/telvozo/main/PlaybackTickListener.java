package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Slot timer action: shows the playback time and progress on the slot button and stops the slot
 * once a sample that does not loop has reached its end.
 */
class PlaybackTickListener implements ActionListener {

	final SampleBankManager owner;
	final SampleBankSlot slot;
	final Timer previous;

	PlaybackTickListener(SampleBankManager owner, SampleBankSlot slot, Timer previous) {
		this.owner = owner;
		this.slot = slot;
		this.previous = previous;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int position = AudioEngine.getSamplePosition(slot.getSlotNr());
		SampleSlotButtonUI ui = slot.getSampleButtonUI();
		if (ui != null) {
			ui.setPlaybackPosition(Math.max(position, 0));
		}
		if (!slot.isLoop() && (position < 0 || position >= slot.getEndTime())) {
			AudioEngine.playSample(slot.getSlotNr(), true);
			AudioEngine.setSamplePosition(slot.getSlotNr(), 0);
			owner.stopSlot(slot);
			owner.refreshButton(slot);
		}
	}
}
