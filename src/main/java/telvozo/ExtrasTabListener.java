/*
 * Shows the extras tab: builds the sysex panel once, or reloads its fields from preferences on
 * later clicks, then displays it.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExtrasTabListener implements ActionListener
{
    final MidiOptionsPanel owner;

    ExtrasTabListener(MidiOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       owner.buildExtrasPanel();
       owner.setContent(owner.extrasPanel);
    }
}
