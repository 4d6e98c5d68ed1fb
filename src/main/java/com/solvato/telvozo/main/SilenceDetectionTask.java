/*
 * Measures a slot's leading and trailing silence in its sample file, using the configured dB
 * threshold, and stores both bounds on the slot.
 */
package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.nio.IntBuffer;

class SilenceDetectionTask implements Runnable {

	final SampleBankSlot slot;
	final SampleBankManager owner;
	
	SilenceDetectionTask(SampleBankManager owner, SampleBankSlot slot) {
		this.owner = owner;
		this.slot = slot;
	}
	
	@Override
	public void run() {
		double thresholdInDb = SystemPreferences.getInstance().audio_getSilenceDetectionThreshold();
		IntBuffer buf = AudioEngine.calcSilenceDb(slot.getSampleFileAbsolutePath(), thresholdInDb);
		// Buffer index 0 holds the beginning and index 1 the end. An end of -1 is replaced by the
		// slot length, so a length of 44100 gives an end of 44100.
		if(buf.get(1)==-1) {
			// no silence end found, use the entire file
			buf.put(1, (int)slot.getLength());
		} 
		slot.setSilenceBeginning(buf.get(0));
		slot.setSilenceEnd(buf.get(1));
	}

}
