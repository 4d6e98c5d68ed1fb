/*
 * Fades one sample slot's volume along a timing-framework animation. begin picks the starting
 * volume and applies the first frame, and each timingEvent scales that volume by the animation
 * fraction. For a backward run only, end calls the audio engine for the slot, resets its sample
 * position to 0, dispatches a slot event, deselects the slot button, cancels the slot's timer and
 * refreshes its button.
 */
package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;

import org.jdesktop.animation.timing.Animator.Direction;
import org.jdesktop.animation.timing.TimingTarget;

public class SlotFadeAnimator implements TimingTarget {

	private SampleBankSlot slot;
	private Direction direction;
	private int startVolume;
	private SampleBankManager player;
	private SampleSlotButton slotButton;

	private boolean useStoredVolume;

	public SlotFadeAnimator(SampleBankSlot slot, Direction direction,
			boolean useStoredVolume) {
		this.useStoredVolume = useStoredVolume;
		
		this.slotButton = (SampleSlotButton) MainWindow.getInstance()
				.getSamplerGrid().getSlotButtons().get(slot.getSlotNr());
		
		this.slot = slot;
		this.direction = direction;
		this.player = SampleBankManager.getInstance();
	}

	@Override
	public void timingEvent(float arg0) {
		// check if slot is still selected
		if (slotButton != null) {
			// Forward frames stop applying once the slot's button is deselected, so a fade-in
			// halts if the user deselects mid-fade; backward frames always apply.
			if (direction == Direction.FORWARD && !slotButton.isSelected()) {
				return;
			}
		}

		// Volume is startVolume times the fraction: for example, 8000 at fraction 0.25 gives 2000,
		// truncated to int.
		float newVolume = startVolume * arg0;

		SampleBankManager.getInstance().applyVolume(slot, (int) newVolume);
	}

	@Override
	public void begin() {
		if (direction == Direction.FORWARD) {
			startVolume = slot.getVolume();
			// A forward run starts at fraction 0, which means volume 0.
			timingEvent(0);
		} else {
			// For a backward run, the start volume comes from the player's stored slot volume when
			// useStoredVolume is set, and from the slot otherwise; applying fraction 1 first sets
			// it at full.
			if (useStoredVolume) {
				startVolume = player.getSlotVolume(slot);
			} else {
				startVolume = slot.getVolume();
			}
			timingEvent(1f);
		}
	}

	@Override
	public void end() {
		if (direction == Direction.BACKWARD) {
			AudioEngine.playSample(slot.getSlotNr(), true);
			AudioEngine.setSamplePosition(slot.getSlotNr(), 0);
			
            SlotEventDispatcher.getInstance().dispatch( new SlotEvent( slot, 2, false ) );
            
			MainWindow.getInstance().getSamplerGrid()
					.getSlotButton(slot.getSlotNr()).setSelected(false, true);
			
			if (slot.isPlayOver()) {
			}

			player.cancelTimer(slot.getSlotNr());

			player.refreshButton(slot);
		}

	}

	@Override
	public void repeat() {
		System.out.println("repeat");
	}
}
