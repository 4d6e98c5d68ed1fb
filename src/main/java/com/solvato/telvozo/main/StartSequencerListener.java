/*
 * Debug button action that asks the footer's main window to start the sequencer.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartSequencerListener implements ActionListener {
	private final FooterPanel panel;

	StartSequencerListener(FooterPanel p) {
		this.panel = p;
	}

	public void actionPerformed( ActionEvent e ) {
		panel.app.startSequencer();
	}
}
