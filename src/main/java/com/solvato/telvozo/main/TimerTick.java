/*
 * Swing timer action for RecordingController that refreshes its elapsed-time label and waveform
 * view on each tick.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;

class TimerTick implements ActionListener {
	final RecordingController owner;
	TimerTick(RecordingController owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		long time = System.currentTimeMillis() - owner.startTime;
		if (owner.getDisplay() != null) {
			// Example: 75,500 ms gives 75 s, shown as "01:15"; minutes are not wrapped, so 125
			// minutes shows "125:00".
			if (owner.recording)
				owner.getDisplay().setText(
				String.format("%02d:%02d", time/1000/60, (time/1000)%60));
			else
				owner.getDisplay().setText("00:00");
		}
		if (owner.recorder != null && owner.listener != null) {
			IntBuffer buffer = owner.recorder.getSamples();			
			owner.listener.updateBuffer(buffer);
		}
	}
}
