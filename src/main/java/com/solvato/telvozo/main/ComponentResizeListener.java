/*
 * Sends every resize of the component it listens to on to the panel's handleResize, ignoring the
 * event details.
 */
package com.solvato.telvozo.main;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeListener extends ComponentAdapter {

	final SampleSlotButtonUI panel;
	
	ComponentResizeListener(SampleSlotButtonUI panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		panel.handleResize();
	}

}
