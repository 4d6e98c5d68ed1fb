/*
 * Background sweep for MIDI learn that sends the sample key with values from 127 down to 0, 750 ms
 * apart, and records each one as the manager's last event.
 */
package com.solvato.telvozo.midi;

import javax.swing.SwingWorker;

import telvozo.MidiKey;

class MidiSweepWorker extends SwingWorker {

    final MidiKey sample;
    final MidiManager controller;

    MidiSweepWorker(MidiManager controller, MidiKey sample) {
        super();
        this.controller = controller;
        this.sample = sample;
    }

    @Override
    protected Object doInBackground() {

        try {
            // 128 steps at 750 ms take about 96 seconds; cancel(true) interrupts the sleep, and
            // the catch then returns false.
            for (int i = 127; i > -1; i--) {

                sample.setValue(i);
                this.controller.sendMessage(sample.getMidiMessage(), true);
                // This is the same object every time, so lastEvent holds the value that was just
                // sent.
                this.controller.lastEvent = sample;
                Thread.sleep(750);
            }
        } catch (Throwable ex) {
            return false;
        }
        return true;
    }
}
