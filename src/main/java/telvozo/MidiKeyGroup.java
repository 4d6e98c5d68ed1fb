package telvozo;

import javax.sound.midi.ShortMessage;

/**
 * The kinds of MIDI keys a controller sends, by their command.
 */
public enum MidiKeyGroup {

	NOTE(ShortMessage.NOTE_ON), CONTROL(ShortMessage.CONTROL_CHANGE);

	public final int command;

	MidiKeyGroup(int command) {
		this.command = command;
	}

	public static MidiKeyGroup[] all() {
		return values();
	}
}
