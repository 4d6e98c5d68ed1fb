/*
 * Button listener that forwards every press to the given UpdateDialog's onCancel method.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateDialogCancelListener implements ActionListener {

	final UpdateDialog owner;

	UpdateDialogCancelListener(UpdateDialog o) {
		owner = o;
	}

	public void actionPerformed(ActionEvent e) {
		owner.onCancel();
	}

}
