/*
 * MIDI receiver that turns each note-on into a simulated click on the grid slot whose index equals
 * the note number.
 */
package com.solvato.telvozo.main;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

class MidiNoteReceiver implements Receiver {

	final MainWindow owner;

	MidiNoteReceiver(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void close() {

	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		// Any message that is not a ShortMessage makes this cast throw.
		ShortMessage msg = (ShortMessage)message;
		// By MIDI convention a note-on with velocity 0 acts as a note-off, so it is skipped.
		if(msg.getCommand() == ShortMessage.NOTE_ON && msg.getData2() > 0) {
			int note = msg.getData1();
			SampleSlotButton button = owner.getSamplerGrid().getSlotAt(note);
			button.simulateClick();
		}

	}

}
