/*
 * Enumerates slot actions, each with a key, a display label and a description. toString returns
 * the label, so Swing components that render values through toString show it.
 */
package com.solvato.telvozo.main;

public enum SlotAction {
	
	ACTION_PLAY__STOP_SAMPLE("play_stop_sample_", "Play/Stop Sample", ""),
	
	ACTION_PLAY_SAMPLE("play_sample_", "Play Sample", ""),
	
	ACTION_STOP_SAMPLE("stop_sample_", "Stop Sample", ""),
	
	ACTION_LED_ON("led_on", "LED On", ""),
	
	ACTION_LED_OFF("led_off", "LED Off", ""),
	
	ACTION_SELECT_SLOT("select_slot", "Select Slot", "");
	
	public String key;
	public String label;
	public String description;
	
	public static SlotAction[] copyValues() {
		return (SlotAction[])values().clone();
	}
	
	public static SlotAction fromName(String name) {
		// Matches the constant's name, such as ACTION_PLAY_SAMPLE, not its key or label. An
		// unknown name throws IllegalArgumentException.
		return Enum.valueOf(SlotAction.class, name);
	}
	
	SlotAction(String key, String label, String description) {
		this.key = key;
		this.label = label;
		this.description = description;
	}
	
	@Override
	public String toString() {
		return label;
	}
	
}
