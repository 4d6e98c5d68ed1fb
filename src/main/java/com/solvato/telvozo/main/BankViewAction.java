/*
 * Swing action that ignores its event and only toggles the owning MainWindow's fullscreen state.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class BankViewAction extends AbstractAction {
	
	final MainWindow owner;
	
	BankViewAction(MainWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.toggleFullscreen();
	}
	
	
}
