/*
 * Flips the footer's mute state on mouse press, so each press toggles it once regardless of
 * release.
 */
package com.solvato.telvozo.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MuteClickListener extends MouseAdapter{
	private final FooterPanel panel;
	MuteClickListener(FooterPanel p) {
		this.panel = p;
	}

	@Override
	public void mousePressed( MouseEvent e ) {
		super.mousePressed( e );
		panel.toggleMute();
	}
}
