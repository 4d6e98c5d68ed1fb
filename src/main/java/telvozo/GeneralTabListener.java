/*
 * Shows the general options page: builds its widgets if needed, then sets generalPanel as the
 * owner's content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralTabListener implements ActionListener
{
    final GeneralOptionsPanel owner;

    GeneralTabListener(GeneralOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       owner.buildUi();
       owner.setContent(owner.generalPanel);
    }
}
