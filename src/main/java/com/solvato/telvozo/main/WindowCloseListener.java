/*
 * Window listener that answers a closing request by calling the owner's exit with false and no
 * follow-up tasks.
 */
package com.solvato.telvozo.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

	final MainWindow owner;
	
	WindowCloseListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		owner.exit(false, new Runnable[0]);
	}
	

}
