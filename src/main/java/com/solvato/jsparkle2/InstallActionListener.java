/*
 * Button listener that calls runInstall on the given DownloadDialog; showReadyToInstall installs
 * it once the download has succeeded.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InstallActionListener implements ActionListener {

	final DownloadDialog dialog;

	InstallActionListener(DownloadDialog d) {
		dialog = d;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.runInstall();
	}

}
