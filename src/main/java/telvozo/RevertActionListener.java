/*
 * Handler for the revert button: restores the bank backup held by the sample bank manager, then
 * refreshes the sidebar's expanded panes so they show the restored values.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBankManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevertActionListener
implements ActionListener
{
    RevertActionListener(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        SampleBankManager.getInstance().restoreBackup();
        owner.refreshPanes();
    }

    final SamplebankSidebar owner;
}
