/*
 * Tries to relaunch the application by opening its configured executable through the desktop. If
 * no executable is configured, the file is missing, or opening fails, it tells the user to restart
 * manually and logs the path it tried.
 */
package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.io.File;

import javax.swing.JOptionPane;

import telvozo.DesktopHelper;
import telvozo.MainFrames;

class RestartAppTask implements Runnable {

	final MainWindow owner;
	
	RestartAppTask(MainWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		boolean openSuccess = false;
		File appFile = SystemPreferences.getInstance().getApplicationExecutableFile();
		if(appFile!=null && appFile.exists()) {
			openSuccess = DesktopHelper.openFile(appFile);
		}
		if(!openSuccess) {
			JOptionPane.showMessageDialog(MainFrames.getMainFrame(), "TelvoZo could not be restarted automatically. Please restart TelvoZo manually");
			// When no executable is configured, the log shows an empty path.
			String appPath = "";
			if(appFile!=null) {
				appPath = appFile.getAbsolutePath();
			}
			MainWindow.logger.info(String.format("Couldn't restart App from %s", appPath));
		}
		
	}

}
