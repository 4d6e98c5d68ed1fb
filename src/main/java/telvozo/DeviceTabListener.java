/*
 * Shows the MIDI device tab: builds the device panel on first use, then makes it the owner panel's
 * visible content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceTabListener implements ActionListener
{
    final MidiOptionsPanel owner;

    DeviceTabListener(MidiOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       owner.buildDevicePanel();
       owner.setContent(owner.devicePanel);
    }
}
