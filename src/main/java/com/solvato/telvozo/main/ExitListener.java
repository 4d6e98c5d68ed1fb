/*
 * Ends the whole JVM with status 0 on any action event; the Start argument is not kept.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {
	ExitListener(Start s) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		System.exit( 0 );
	}
}
