/*
 * Sheet listener that clears a shared confirmation flag when the chosen option is anything but
 * Yes. It never sets the flag to true, so the caller must set the starting value.
 */
package com.solvato.telvozo.main;

import javax.swing.JOptionPane;

import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

class SheetOptionListener implements SheetListener {

	final boolean[] confirmed;
	final SampleBankManager owner;
	
	SheetOptionListener(SampleBankManager owner, boolean[] confirmed) {
		this.owner = owner;
		this.confirmed = confirmed;
	}
	
	
	public void optionSelected(SheetEvent evt) {
	    if ((Integer) evt.getValue() != JOptionPane.YES_OPTION) {
	        confirmed[0] = false;
	    }
	}
	

}
