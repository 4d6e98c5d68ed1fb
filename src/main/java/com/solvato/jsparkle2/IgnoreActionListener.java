/*
 * Button listener that does nothing; UpdateCheckDialog.showChecking installs it so the button has
 * no effect while checking.
 */
package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IgnoreActionListener implements ActionListener {

	final UpdateCheckDialog dialog;

	IgnoreActionListener(UpdateCheckDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		
	}

}
