/*
 * Sends a button press to SlotConfigDialog.saveSettings(false), which commits the slot edits and
 * leaves the dialog open.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyButtonListener implements ActionListener {
	private final SlotConfigDialog owner;

	ApplyButtonListener(SlotConfigDialog aowner) {
		owner = aowner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.saveSettings(false);
	}
}
