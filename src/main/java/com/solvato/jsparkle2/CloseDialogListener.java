/*
 * Button listener that disposes the given UpdateCheckDialog; showUpToDate installs it on the Ok
 * button.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

	final UpdateCheckDialog dialog;

	CloseDialogListener(UpdateCheckDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.dialog.dispose();
	}

}
