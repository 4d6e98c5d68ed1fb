/*
 * Callback that receives the MidiKey that fired and an int trigger code; MidiAction passes null
 * and -1 when it is clicked.
 */
package com.solvato.telvozo.midi;

import telvozo.MidiKey;

public interface MidiActionListener
{
    public void onTrigger(MidiKey midiKey, int triggerAction);
}
