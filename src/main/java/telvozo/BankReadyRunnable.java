/*
 * Holds a new sample bank and its dialog, and when run adds that bank to the main window's
 * secondary panel.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;

class BankReadyRunnable implements Runnable
{
    final SampleBank bank;
    final SampleBankDialog owner;

    BankReadyRunnable(SampleBankDialog owner, SampleBank bank)
    {

        this.owner = owner;
        this.bank = bank;
    }

    public void run()
    {

        MainWindow.getInstance().getSecondaryPanel().addSampleBank(bank);
    }
}
