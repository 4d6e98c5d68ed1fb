/*
 * Pushes each edit of the settings panel's name field into that panel's current bank. It then
 * shows the new name as the transport bar's status text and renames the bank switcher's entries.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;

class BankNameListener
implements TextChangeListener
{
    BankNameListener(SampleBankSettingsPanel sampleBankSettingsPanel) {
        this.panel = sampleBankSettingsPanel;
    }

    @Override
    public void textChanged() {
        // Nothing is changed when no bank is loaded or the panel was built read-only.
        if (this.panel.bank == null || this.panel.editable == false) {
            return;
        }
        else {
            String s = this.panel.nameField.getText();
            this.panel.bank.setName(s);
            MainWindow.getInstance().getTransportBar().setStatusText(s);
            MainWindow.getInstance().getBankSwitcher().renameSwitches(this.panel.bank);
            return;
        }
    }

    final SampleBankSettingsPanel panel;
}
