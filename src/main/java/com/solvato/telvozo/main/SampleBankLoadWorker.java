/*
 * Background worker that imports the bank archive given as the first file. Any Throwable is logged
 * and the worker returns null, so whoever reads the result must treat null as failure.
 */
package com.solvato.telvozo.main;

import java.io.File;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

class SampleBankLoadWorker extends SwingWorker {

	final File[] files;
	final MainWindow owner;
	
	SampleBankLoadWorker(MainWindow owner, File[] files) {
		super();
		this.owner = owner;
		this.files = files;
	}
	
	@Override
	protected Object doInBackground() {
		Object loadedBank = null;
		try {
			loadedBank = SampleBankManager.getInstance().importSampleBankArchive(files[0]);
		} catch(Throwable cause) {
			MainWindow.logger.log(Level.WARNING, "", cause);
		}
		return loadedBank;
	}

}
