package com.solvato.telvozo.main;

public interface SlotEventListener {

	void onSlotEvent(SlotEvent slotEvent);
}
