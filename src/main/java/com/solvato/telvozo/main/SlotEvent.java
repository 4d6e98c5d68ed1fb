package com.solvato.telvozo.main;

/**
 * Event sent through the {@link SlotEventDispatcher}. Types: 2 slot stopped, 3 slot loaded, 4 slot
 * unloaded, 5 mode changed (data is the {@link AppMode}), 6 slot configuration committed, 8 bank
 * loaded.
 */
public class SlotEvent {

	private final int type;
	private final Object data;
	private final SampleBankSlot slot;

	public SlotEvent(int type) {
		this(null, type, null);
	}

	public SlotEvent(int type, Object data) {
		this(null, type, data);
	}

	public SlotEvent(SampleBankSlot slot, int type) {
		this(slot, type, null);
	}

	public SlotEvent(SampleBankSlot slot, int type, boolean flag) {
		this(slot, type, Boolean.valueOf(flag));
	}

	private SlotEvent(SampleBankSlot slot, int type, Object data) {
		this.slot = slot;
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public Object getData() {
		return data;
	}

	public SampleBankSlot getSlot() {
		return slot;
	}
}
