/*
 * Debug button action that asks the footer's main window to stop the sequencer.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopSequencerListener implements ActionListener {
	private final FooterPanel panel;

	StopSequencerListener(FooterPanel p) {
		this.panel = p;
	}

	public void actionPerformed( ActionEvent e ) {
		panel.app.stopSequencer();
	}
}
