/*
 * Sends Cancel presses to SlotConfigDialog.cancelEdit, which restores the backed-up slot and
 * mappings and then hides the dialog.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
	private final SlotConfigDialog owner;

	CancelButtonListener(SlotConfigDialog aowner) {
		owner = aowner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.cancelEdit();
	}
}
