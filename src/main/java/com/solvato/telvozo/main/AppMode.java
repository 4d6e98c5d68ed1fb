package com.solvato.telvozo.main;

/**
 * Mode of the main window: bank overview, playing, editing slots or recording.
 */
public enum AppMode {

	MODE_BANKS(0), MODE_PLAY(1), MODE_EDIT(2), MODE_RECORD(3);

	public int value;

	AppMode(int value) {
		this.value = value;
	}

	/**
	 * Unknown values, such as -1 for a mode never stored, give MODE_PLAY.
	 */
	public static AppMode fromValue(int value) {
		for (AppMode mode : values()) {
			if (mode.value == value)
				return mode;
		}
		return MODE_PLAY;
	}

	public static AppMode[] getModes() {
		return values();
	}
}
