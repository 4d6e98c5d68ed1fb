/*
 * Button listener that does nothing; DownloadDialog.showChecking installs it so the button has no
 * effect.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IdleActionListener implements ActionListener {

	final DownloadDialog dialog;

	IdleActionListener(DownloadDialog d) {
		dialog = d;
	}

	public void actionPerformed(ActionEvent e) {
		
	}

}
