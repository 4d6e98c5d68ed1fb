/*
 * Refresh button handler: rebuilds the owner's device combo box and reselects the stored index.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshDevicesListener implements ActionListener
{
    final MidiOptionsPanel owner;

    RefreshDevicesListener(MidiOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       owner.refreshDevices();
    }
}
