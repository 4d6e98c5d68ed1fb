/*
 * Makes a bank current: loads it through the manager, shows its name in the transport bar and
 * passes it to the edit panel. It then dispatches slot event 8 and calls startLoadingBank when the
 * owner reports no preview image, finally logging the elapsed time.
 */
package com.solvato.telvozo.main;

import telvozo.Stopwatch;

class SampleBankLoadTask implements Runnable {

	final SampleBank bank;
	final Stopwatch callback;
	final MainWindow owner;
	
	SampleBankLoadTask(MainWindow owner, SampleBank bank, Stopwatch callback) {
		this.owner = owner;
		this.bank = bank;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		SampleBankManager.getInstance().loadBank(bank);
		owner.getTransportBar().setStatusText(bank.getName());
		owner.editPanel.setBank(bank);
		SlotEventDispatcher.getInstance().dispatch(new SlotEvent(8));
		if(!owner.hasPreviewImage(bank)) {
			owner.startLoadingBank(bank);
		}
		callback.printDuration("Stop: loadSampleBank: " + bank.getName());
	}

}
