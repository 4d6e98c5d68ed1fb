/*
 * Treats closing the non-macOS slot dialog window as a cancel, so the backed-up slot settings are
 * restored through cancelEdit.
 */
package com.solvato.telvozo.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseWindowListener extends WindowAdapter {
	private final SlotConfigDialog owner;

	CloseWindowListener(SlotConfigDialog aowner) {
		owner = aowner;
	}

	@Override
	public void windowClosing(WindowEvent evt) {
		owner.cancelEdit();
	}
}
