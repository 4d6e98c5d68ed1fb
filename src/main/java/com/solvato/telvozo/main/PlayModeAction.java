/*
 * Swing action that ignores its event and asks the owning MainWindow to select its last slot.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PlayModeAction extends AbstractAction {
	
	final MainWindow owner;
	
	PlayModeAction(MainWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.selectLastSlot();
	}
	
	
}
