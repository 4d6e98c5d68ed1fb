/*
 * Sends OK presses to SlotConfigDialog.saveSettings(true), which commits the edits, hides the
 * dialog and clears the slots' edit toggles.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
	private final SlotConfigDialog owner;

	OkButtonListener(SlotConfigDialog aowner) {
		owner = aowner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.saveSettings(true);
	}
}
