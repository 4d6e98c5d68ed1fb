package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.io.File;
import java.util.Collections;
import java.util.logging.Logger;

import telvozo.ObservableList;

/**
 * Observable, lazily created list of sample banks read from the default bank directory.
 */
public class SampleBankList extends ObservableList {

	// singleton
	public static SampleBankList instance;
	
	Logger logger = Logger.getLogger(getClass().getName());
	
	private SampleBankList() {
		// Loading runs on a background worker, so the list is empty right after construction.
		loadAsync(new Runnable[0]);
	}

	public void reload(SampleBank sampleBank) {
		loadAsync(new Runnable[0]);
	}
		
	public void loadAsync(Runnable... callbacks)  {
		new BankLoadWorker(this, callbacks).execute();
	}

	/** Loads all banks from the default sample bank directory */
	final synchronized void loadFromDisk() {
		clear();
		File dir = SystemPreferences.getInstance().getDefaultSampleBankDirectory();
		File children[] = dir.listFiles(new SampleBankFileFilter(false));
		// listFiles returns null if the directory is missing or cannot be read; the list then
		// stays empty.
		if (children != null) {
			for (File child : children) {
				SampleBank sampleBank = SampleBankManager.getInstance()
					.readBank(child);
				if (sampleBank != null)
					add(sampleBank);
			}
			// Banks are ordered by their natural ordering after every load.
			Collections.sort(this);
		}
	}

	public static SampleBankList getInstance() {
		if (instance == null) {
			instance = new SampleBankList();
		}
		return instance;
	}

	public boolean deleteBank(SampleBank sampleBank) {
		if (sampleBank == null || sampleBank.getFile() == null)
			return false;

		// remove bank from bank switcher
		MainWindow.getInstance().getBankSwitcher().resetMatchingSwitches(sampleBank);

		boolean result = sampleBank.getFile().delete();

		// The bank leaves the list, and listeners are told, only if its file was deleted.
		if (result) {
			remove(sampleBank);
			notifyListeners();
		}

		return result;
	}

	
	
	/**
	 * Returns the first bank with an equal widget id, or null; entries with no id are skipped.
	 */
	public SampleBank findByWidgetId( String widgetID ) {
		
		for( SampleBank bnk : (Iterable<SampleBank>) this ) {
			if( bnk == null || bnk.getWidgetID() == null ) {
				continue;
			}
			if( bnk.getWidgetID().equals( widgetID ) ) {
				return bnk;
			}
		}
		return null;
	}
	
	/** Deletes all specified sample banks from disk and from this list
	 * 
	 * @param sampleBanks banks to delete
	 * @return true if at least one bank has been removed from this list
	 */
	public boolean deleteBanks(SampleBank sampleBanks[]) {
		boolean result = false;

		// nothing to do
		if (sampleBanks == null) {
			return result;
		}
		for (SampleBank currentSampleBank : sampleBanks) {
			if (currentSampleBank == null || currentSampleBank.getFile() == null)
				continue;

			// remove bank from bank switcher
			MainWindow.getInstance().getBankSwitcher().resetMatchingSwitches(currentSampleBank);

			// delete the bank from filesystem and from the GUI samplebank-list
			boolean fileDeleted = currentSampleBank.getFile().delete();
			if (fileDeleted) {
				boolean removedFromCurrentSampleBankList = remove(currentSampleBank);
				if (removedFromCurrentSampleBankList) {
					// at least one bank has been deleted from the sample list
					// so we return true at the end
					result = true;
				}
			}	
		}
		// Listeners are notified even when nothing was removed.
		notifyListeners();
		return result;
	}
}
