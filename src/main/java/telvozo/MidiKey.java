package telvozo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

/**
 * One MIDI key (channel, command, data1, data2). Its text, such as
 * "Channel: 0 Command: 144 Data1: 60 Data2: 100", is the key of a bank's MIDI map. Two keys are
 * equal when channel, command and data1 match.
 */
public class MidiKey {

	private static final Pattern FIELD = Pattern.compile("(Channel|Command|Data1|Data2):\\s*(-?\\d+)");

	private int channel;
	private int command;
	private int data1;
	private int data2;
	private long timestamp;
	private BindingAction action;

	public MidiKey() {
		this(0, ShortMessage.NOTE_ON);
	}

	public MidiKey(int channel, int command) {
		this.channel = channel;
		this.command = command;
	}

	public MidiKey(ShortMessage message) {
		this(message.getChannel(), message.getCommand());
		this.data1 = message.getData1();
		this.data2 = message.getData2();
	}

	/**
	 * Reads the fields from a key text; fields missing from the text, or given as a wildcard,
	 * keep their value.
	 */
	public void parse(String text) {
		Matcher m = FIELD.matcher(text);
		while (m.find()) {
			int value = Integer.parseInt(m.group(2));
			String name = m.group(1);
			if (name.equals("Channel"))
				channel = value;
			else if (name.equals("Command"))
				command = value;
			else if (name.equals("Data1"))
				data1 = value;
			else
				data2 = value;
		}
	}

	public void setData1(int data1) {
		this.data1 = data1;
	}

	public void setData2(int data2) {
		this.data2 = data2;
	}

	/**
	 * The value of a key is its data2 (velocity or controller value).
	 */
	public void setValue(int value) {
		setData2(value);
	}

	public int getIndex() {
		return data2;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setAction(BindingAction action) {
		this.action = action;
	}

	public ShortMessage toMessage() {
		try {
			return new ShortMessage(command, channel, data1, data2);
		} catch (InvalidMidiDataException e) {
			throw new IllegalArgumentException(toString(), e);
		}
	}

	public ShortMessage getMidiMessage() {
		return toMessage();
	}

	public String getKeyString() {
		return toString();
	}

	public String getId() {
		return toString();
	}

	@Override
	public String toString() {
		return "Channel: " + channel + " Command: " + command + " Data1: " + data1 + " Data2: " + data2;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MidiKey))
			return false;
		MidiKey other = (MidiKey) obj;
		return channel == other.channel && command == other.command && data1 == other.data1;
	}

	@Override
	public int hashCode() {
		return (channel * 256 + command) * 128 + data1;
	}
}
