/*
 * Shows a dialog about the first file. On any non-zero answer it renames that file by putting a
 * timestamp suffix before its extension. The new file and the suffix are both written back into
 * the caller's arrays, which the caller reads once run has finished.
 */
package com.solvato.telvozo.main;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import telvozo.Dialogs;
import telvozo.FileUtils3;
import telvozo.MainFrames;
import telvozo.NormalizedFile;

class RenameDuplicateTask implements Runnable {

	final String dialogTitle;
	final String dialogMessage;
	final File[] files;
	final String[] timestampSuffix;
	final SampleBankManager owner;
	
	RenameDuplicateTask(SampleBankManager owner, String dialogTitle, String dialogMessage, File[] files, String[] timestampSuffix) {
		this.owner = owner;
		this.dialogTitle = dialogTitle;
		this.dialogMessage = dialogMessage;
		this.files = files;
		this.timestampSuffix = timestampSuffix;
	}
	
	@Override
	public void run() {
        int dialogResult = Dialogs.showDialog(MainFrames.getMainFrame(), dialogTitle, dialogMessage, 0);										
		// A result of 0 leaves the file and both arrays untouched, and every other result renames.
		if(dialogResult!=0) {
			DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String extension = FileUtils3.getExtension(files[0]);
			timestampSuffix[0] = "_" + df.format(new Date());
			// The suffix goes in front of ".extension", so song.wav becomes song_ followed by the
			// date and time digits, then .wav.
			NormalizedFile newFile = new NormalizedFile(files[0].getParent(), files[0].getName().replace("." + extension, timestampSuffix[0] + "." + extension));
			files[0].renameTo(newFile);
			// Replacing the array element is how the caller learns the renamed path.
			files[0] = newFile;
		}
	}

}
