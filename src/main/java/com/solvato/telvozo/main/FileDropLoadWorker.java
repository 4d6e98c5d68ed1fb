/*
 * Background worker that puts dropped files into consecutive slots starting at index 0. It then
 * records the first file as the last sample file and saves the current bank.
 */
package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.io.File;

import org.jdesktop.swingworker.SwingWorker;

class FileDropLoadWorker extends SwingWorker {

	final File[] files;
	final MainWindow owner;
	
	FileDropLoadWorker(MainWindow owner, File[] files) {
		super();
		this.owner = owner;
		this.files = files;
	}

	@Override
	protected Object doInBackground() {
		// Null or empty input skips both the preference update and the save, but the worker still
		// returns true.
		if(files!=null && files.length>0) {
			int index = 0;
			for(File file: files) {
				// assignSampleFile also names the slot after the file, as a single chosen file does.
				owner.assignSampleFile(index, file);
				index++;
				// The slot count is checked after each assignment, so with 16 registered slots and
				// 20 files only files 0 to 15 are assigned.
				if(index>=owner.getSamplerGrid().getRegisteredSlots().size()) {
					break;
				}
			}
			SystemPreferences.getInstance().setLastSampleFile(files[0]);
			SampleBankManager.getInstance().saveCurrentBank();
		}
		return true;
	}

}
