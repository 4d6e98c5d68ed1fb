package com.solvato.telvozo.main;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

import telvozo.Config;
import telvozo.ExportResultHandler;

/**
 * Packs a bank with its samples and images into a .sbkz archive, then reports to the handler.
 */
class ExportSampleBankWorker extends SwingWorker {

	final MainWindow owner;
	final File file;
	final SampleBank bank;
	final ExportResultHandler handler;

	ExportSampleBankWorker(MainWindow owner, File file, SampleBank bank, ExportResultHandler handler) {
		super();
		this.owner = owner;
		this.file = file;
		this.bank = bank;
		this.handler = handler;
	}

	@Override
	protected Object doInBackground() {
		return SampleBankManager.getInstance().exportBank(bank, file);
	}

	@Override
	protected void done() {
		Object result = null;
		try {
			result = get();
		} catch (InterruptedException e) {
			MainWindow.logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			MainWindow.logger.log(Level.WARNING, "", e);
		}
		if (Boolean.TRUE.equals(result)) {
			handler.ok();
		} else {
			String msg = Config.getInstance().getString("samplebank/message[@id='no_succ_export']");
			msg = msg.replace("{samplebank}", bank.getName());
			msg = msg.replace("{location}", file.getAbsolutePath());
			handler.showError(msg);
		}
	}
}
