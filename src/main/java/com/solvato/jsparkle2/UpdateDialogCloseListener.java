/*
 * Button listener that forwards every press to the given UpdateDialog's close method.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateDialogCloseListener implements ActionListener {

	final UpdateDialog owner;

	UpdateDialogCloseListener(UpdateDialog o) {
		owner = o;
	}

	public void actionPerformed(ActionEvent e) {
		owner.close();
	}

}
