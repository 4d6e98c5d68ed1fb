/*
 * Abstract transparent SwingX panel for slot views. A view can be given a slot list, switched
 * active or inactive, and refreshed.
 */
package com.solvato.telvozo.main;

import java.util.ArrayList;

import org.jdesktop.swingx.JXPanel;

public abstract class SlotPanel extends JXPanel {

	abstract public void setSlots(ArrayList slots);
	abstract public void setActive(boolean active);
	abstract public void refresh();
	
	protected SlotPanel() {
		super();
		setOpaque(false);
	}
	
	
}
