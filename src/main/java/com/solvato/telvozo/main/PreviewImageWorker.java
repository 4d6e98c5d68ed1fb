/*
 * Background thread that captures the sampler grid on the Swing event thread and scales the shot
 * down to 50 by 30 pixels. It then stores the result as the bank's preview and saves the current
 * bank.
 */
package com.solvato.telvozo.main;

import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import telvozo.ImageUtils;

class PreviewImageWorker extends Thread {

	final SampleBank bank;
	final MainWindow owner;
	
	PreviewImageWorker(MainWindow owner, SampleBank bank) {
		this.owner = owner;
		this.bank = bank;
	}
	
	@Override
	public void run() {
		// The one-element array lets the capture Runnable hand the image back across threads.
		// invokeAndWait returns only after that Runnable has run.
		final BufferedImage[] exportImage = new BufferedImage[] {null};
		try {
			SwingUtilities.invokeAndWait(new PreviewImageCapture(this, exportImage));
		} catch (InterruptedException e1) {
			MainWindow.logger.log(Level.WARNING, "", e1);
		} catch (InvocationTargetException e1) {
			MainWindow.logger.log(Level.WARNING, "", e1);
		}
		// If the capture was interrupted or failed, the element stays null and nothing is stored
		// or saved.
		if(exportImage[0] != null) {
			final BufferedImage resizedImage = ImageUtils.resizeBicubic(exportImage[0], 50, 30);
			bank.setPreviewImage(resizedImage);
			SampleBankManager.getInstance().saveCurrentBank();
		}
	}

}
