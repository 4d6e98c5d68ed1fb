/*
 * Stores the send-after-start flag in MidiPreferences on every change of the check box, without
 * waiting for applyDevice.
 */
package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SendAfterStartListener implements ChangeListener
{
    final MidiOptionsPanel owner;

    SendAfterStartListener(MidiOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
       owner.prefs.setSendSysexMessageAfterStart(owner.sendAfterStartCheck.isSelected());
    }
}
