/*
 * Button listener that forwards every press to the given UpdateDialog's installNow method.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateDialogInstallListener implements ActionListener {

	final UpdateDialog owner;

	UpdateDialogInstallListener(UpdateDialog o) {
		owner = o;
	}

	public void actionPerformed(ActionEvent e) {
		owner.installNow();
	}

}
