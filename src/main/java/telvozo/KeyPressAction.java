/*
 * Action that turns its firing into a synthetic KeyEvent sent to the parent of a stored component,
 * with that component as the event source.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
* Simple action that dispatches a key event to the component's parent.
*/
final class KeyPressAction extends AbstractAction {
	private JComponent component;
	private int keyCode;
	private KeyStroke keyStroke;
	
	public KeyPressAction(JComponent component, int keyCode) {
		this.component = component;
		this.keyCode = keyCode;
	}
	
	public KeyPressAction(JComponent component, KeyStroke keyStroke) {
		this.component = component;
		this.keyStroke = keyStroke;
	}
	
	public void actionPerformed(ActionEvent e) {
		// A stored KeyStroke takes precedence and supplies both event type and key code; otherwise
		// a KEY_PRESSED event with the stored key code is sent.
		if (keyStroke != null) {
				// Both branches pass modifiers as 0, so any modifiers on the KeyStroke are
				// dropped; a component without a parent throws NullPointerException here.
				component.getParent().dispatchEvent(new KeyEvent(component, keyStroke.getKeyEventType(), System.currentTimeMillis(), 0, keyStroke.getKeyCode()));
		} else {
				component.getParent().dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode));
		}
	}
}
