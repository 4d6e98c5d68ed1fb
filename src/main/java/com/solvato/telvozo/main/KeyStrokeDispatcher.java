/*
 * Key listener that turns key presses and releases into keystrokes and runs the action the sampler
 * grid maps to each one. Typed events are ignored.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;

public class KeyStrokeDispatcher implements KeyListener {

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void keyPressed(KeyEvent e) {
		KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
		ActionListener action = MainWindow.getInstance().getSamplerGrid().getActionForKeyStroke(keyStroke);
		if(action!=null) {
			// The action is called directly, so a synthetic event is built with this dispatcher as
			// source, an empty command and no modifiers.
			ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_FIRST, "", System.currentTimeMillis(),0);
			action.actionPerformed(actionEvent);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// For a release, getKeyStrokeForEvent returns a keystroke flagged as on-release, which
		// differs from the press keystroke, so a different action can be bound to each.
		KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
		ActionListener action = MainWindow.getInstance().getSamplerGrid().getActionForKeyStroke(keyStroke);
		if(action!=null) {
			ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_FIRST, "", System.currentTimeMillis(),0);
			action.actionPerformed(actionEvent);
		}
	}
	

}
