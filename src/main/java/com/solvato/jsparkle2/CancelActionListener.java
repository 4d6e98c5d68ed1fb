/*
 * Button listener that calls cancel on the given DownloadDialog, which stops an unfinished
 * download and closes the dialog.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

	final DownloadDialog dialog;

	CancelActionListener(DownloadDialog d) {
		dialog = d;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.cancel();
	}

}
