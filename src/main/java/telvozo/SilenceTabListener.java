/*
 * Shows the silence page: builds its widgets if needed, then sets panel as the owner's content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SilenceTabListener implements ActionListener
{
    final SilenceOptionsPanel owner;

    SilenceTabListener(SilenceOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       owner.buildUi();
       owner.setContent(owner.panel);
    }
}
