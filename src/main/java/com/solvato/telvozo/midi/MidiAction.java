/*
 * Swing action that also serves as a MIDI trigger listener. A button or menu activation is routed
 * into onTrigger with a null key and -1, so one override in a subclass handles both paths.
 */
package com.solvato.telvozo.midi;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

import telvozo.MidiKey;

public abstract class MidiAction extends AbstractAction implements MidiActionListener
{
    private Logger logger = Logger.getLogger(this.getClass().getName());

    @Override
    public void onTrigger(MidiKey midiKey, int triggeringAction)
    {
        logger.info("Method have to be overwritten!");
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        onTrigger(null, -1);
    }
}
