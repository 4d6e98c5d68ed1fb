/*
 * Loads the sample bank list off the Swing event thread, then on completion notifies the list's
 * listeners and runs the supplied callbacks in array order.
 */
package com.solvato.telvozo.main;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

class BankLoadWorker extends SwingWorker {
	final Runnable[] callbacks;
	final SampleBankList bankList;
	BankLoadWorker(SampleBankList bankList, Runnable[] callbacks) {
		super();
		this.bankList = bankList;
		this.callbacks = callbacks;
	}

	@Override
	protected Object doInBackground() {
		// Every failure is caught and logged here, so get() in done() returns normally and
		// listeners are still notified.
		try {
			bankList.loadFromDisk();
		} catch (Throwable t) {
			bankList.logger.log(Level.WARNING, "", t);
		}
		return true;
	}

	/** Runs in the Swing EDT. Notifies listeners and starts all callbacks. */
	@Override
	protected void done() {
		try {
			Boolean result = (Boolean) this.get();
			bankList.notifyListeners();
			if (callbacks != null) {
				for (Runnable callback : callbacks) {
					callback.run();
				}
			}
		} catch (InterruptedException ignore) {
		} catch (ExecutionException ignore) {
		}
	}
}
