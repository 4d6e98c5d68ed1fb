package com.solvato.telvozo.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the dialog's background gives it the focus, so that its Escape binding
 * (WHEN_FOCUSED) cancels the edit.
 */
class SlotConfigMouseListener extends MouseAdapter {
	private final SlotConfigDialog owner;

	SlotConfigMouseListener(SlotConfigDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		owner.requestFocusInWindow();
	}
}
