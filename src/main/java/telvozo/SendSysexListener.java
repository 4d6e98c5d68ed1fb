/*
 * Sends the sysex field's current text through MidiManager; the text is not stored until
 * applyDevice saves it.
 */
package telvozo;

import com.solvato.telvozo.midi.MidiManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendSysexListener implements ActionListener
{
    final MidiOptionsPanel owner;

    SendSysexListener(MidiOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       MidiManager.getInstance().sendSysex(owner.sysexField.getText());
    }
}
