/*
 * Tracks which MIDI device is chosen in a MidiDeviceRadioPanel.
 */
package telvozo;

import javax.sound.midi.MidiDevice;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RadioSelectionListener implements ChangeListener
{
    final JRadioButton button;
    final MidiDevice device;
    final MidiDeviceRadioPanel owner;

    RadioSelectionListener(MidiDeviceRadioPanel panel, JRadioButton b, MidiDevice md)
    {
        owner=panel;
        button=b;
        device=md;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        // Change events also fire for rollover and press, so only a selected state records the
        // device; deselection leaves the previous value in place.
        if(button.isSelected())
        {
            owner.selectedDevice = device;
        }
    }
}
