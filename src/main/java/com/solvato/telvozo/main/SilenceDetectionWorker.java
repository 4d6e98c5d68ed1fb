package com.solvato.telvozo.main;

import javax.swing.SwingWorker;

/**
 * Runs the silence detection of a slot off the event thread, then has the slot redrawn.
 */
class SilenceDetectionWorker extends SwingWorker<Object, Object> {

	final SampleBankSlot slot;

	SilenceDetectionWorker(SampleBankSlot slot) {
		this.slot = slot;
	}

	@Override
	protected Object doInBackground() {
		new SilenceDetectionTask(SampleBankManager.getInstance(), slot).run();
		return null;
	}

	@Override
	protected void done() {
		new SlotRefreshTask(SampleBankManager.getInstance(), slot).run();
	}
}
