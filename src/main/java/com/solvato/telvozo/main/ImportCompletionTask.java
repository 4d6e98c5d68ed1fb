/*
 * Runs once an import worker has finished. It reads the worker's result and calls ok on the
 * callback when the result is a SampleBank. Otherwise it shows a configured error message that
 * names the first file's location.
 */
package com.solvato.telvozo.main;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

import telvozo.Config;
import telvozo.ExportResultHandler;

class ImportCompletionTask implements Runnable {

	final SwingWorker worker;
	final ExportResultHandler callback;
	final File[] files;
	final MainWindow owner;
	
	ImportCompletionTask(MainWindow owner, SwingWorker worker, ExportResultHandler callback, File[] files) {
		this.owner = owner;
		this.worker = worker;
		this.callback = callback;
		this.files = files;
	}

	@Override
	public void run() {
		Object result = null;
		SampleBank bank = null;
		try {
			// get blocks until the worker is done. An interruption or a failure inside the worker
			// is logged and leaves bank null, which leads to the error branch.
			result = worker.get();
			if(result instanceof SampleBank) {
				bank = (SampleBank)result;
			} 
		} catch (InterruptedException e) {
			MainWindow.logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			MainWindow.logger.log(Level.WARNING, "", e);
		}
		if(bank!=null) {
			callback.ok();
		} else {
			String msg = Config.getInstance().getString("samplebank/message[@id='no_succ_import']");
			// No bank name is available here, so the placeholder is filled with a question mark.
			msg = msg.replace("{samplebank}", "?");
			// Requires files to hold at least one element.
			msg = msg.replace("{location}", files[0].getAbsolutePath());
			callback.showError(msg);
		}

	}

}
