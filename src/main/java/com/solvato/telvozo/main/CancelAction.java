/*
 * Swing action that discards the slot dialog's edits through cancelEdit. The dialog binds it to
 * the Escape key.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {
	private final SlotConfigDialog owner;

	CancelAction(SlotConfigDialog aowner) {
		owner = aowner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.cancelEdit();
	}
}
