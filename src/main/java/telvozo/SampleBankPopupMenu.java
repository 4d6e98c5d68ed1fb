/*
 * Context menu for the bank list. It enables its commands according to how many banks are selected
 * and sends each chosen command to the main window or the bank panel. The enabled state is
 * recomputed each time the menu is shown, and commands are matched by their action command
 * strings.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SlotConfigDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

public class SampleBankPopupMenu extends JPopupMenu implements ActionListener {
	private static SampleBankPopupMenu instance;

	public static final String LOAD = "load";
	public static final String LOAD_SAMPLES = "load_samples";
	public static final String DELETE = "delete";
	public static final String SAVE = "save";
	public static final String EXPORT = "export";
	public static final String REFRESH_LIST = "refresh_list";
	public static final String DUPLICATE = "duplicate";

	private SampleBankPanel bankSource;

	/**
	 * Recomputing before each show keeps the enabled items in step with a selection that may have
	 * changed since the last show.
	 */
	public void show(Component comp, int x, int y) {
		updateEnabledState(comp);
		super.show(comp, x, y);
	}

	private void updateEnabledState(Component comp) {
		boolean noDeck = true;
		boolean manyDecks = true;

		Config.getInstance().setEnabled(this, LOAD, true);
		SampleBank banks[] = bankSource.getSelectedBanks();
		// For example, three selected banks give noDeck false and manyDecks true, so only delete
		// and refresh stay enabled, while exactly one bank enables every command set here.
		noDeck = (banks == null || banks.length < 1);
		manyDecks = (banks != null && banks.length > 1);

		boolean oneDeck = (!noDeck && !manyDecks);

		Config.getInstance().setEnabled(this, LOAD, oneDeck);
		Config.getInstance().setEnabled(this, LOAD_SAMPLES, oneDeck);
		Config.getInstance().setEnabled(this, DELETE, !noDeck);
		Config.getInstance().setEnabled(this, SAVE, oneDeck);
		Config.getInstance().setEnabled(this, EXPORT, oneDeck);
		// The duplicate command is not set here, so it keeps the state it had before.
		Config.getInstance().setEnabled(this, REFRESH_LIST, true);
	}

	public SampleBankPopupMenu(SampleBankPanel bankSource) {
		this.bankSource = bankSource;
		Config.getInstance().register("popupmenu[@id='samplebank']", this, this);
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		// Loads the single selected bank; the enabled state allows this command only when exactly
		// one bank is selected.
		if (LOAD.equals(command)) {
			MainWindow.getInstance().loadSampleBank(bankSource.getSelectedBank(), new Runnable[0]);
		} else if (DELETE.equals(command)) {
			// Each selected bank is confirmed and deleted in turn.
			for (SampleBank bank : bankSource.getSelectedBanks())
				MainWindow.getInstance().confirmDeleteBank(bank);
		} else if (SAVE.equals(command)) {
			MainWindow.getInstance().rememberLastBank();
			SlotConfigDialog.setDialogShown(false);
		} else if (LOAD_SAMPLES.equals(command)) {
			MainWindow.getInstance().loadSampleFiles();
		} else if (EXPORT.equals(command)) {
			MainWindow.getInstance().exportSampleBank();
		} else if (REFRESH_LIST.equals(command)) {
			bankSource.refresh();
		} else if (DUPLICATE.equals(command)) {
			MainWindow.getInstance().duplicateBank();
		}
	}
}
