/*
 * Key listener that looks up the pressed key in the grid's window-focused input map and selects
 * the slot whose play binding it hits.
 */
package com.solvato.telvozo.main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

class KeyboardShortcutAdapter extends KeyAdapter {

	final MainWindow owner;
	
	KeyboardShortcutAdapter(MainWindow owner) {
		this.owner = owner;
	}
	@Override
	public void keyPressed(KeyEvent e) {
		KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
		if(keyStroke!=null) {
			Object action = owner.samplerGrid.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(keyStroke);
			if(action!=null) {
				// The bound action key must be a String, or the cast throws ClassCastException. A
				// negative parsed index leaves the selection unchanged.
				int index = owner.parsePlaySampleIndex((String)action);
				if(index>=0) {
					owner.selectSlotIndex(index);
				}
			}
		}
	}

}
