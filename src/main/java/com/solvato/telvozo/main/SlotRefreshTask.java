/*
 * Runnable that dispatches a SlotEvent with code 3 for one slot through the shared dispatcher.
 */
package com.solvato.telvozo.main;

class SlotRefreshTask implements Runnable {

	final SampleBankSlot slot;
	final SampleBankManager owner;
	
	SlotRefreshTask(SampleBankManager owner, SampleBankSlot slot) {
		this.owner = owner;
		this.slot = slot;
	}
	
	@Override
	public void run() {
		SlotEventDispatcher.getInstance().dispatch(new SlotEvent(slot, 3));
	}

}
