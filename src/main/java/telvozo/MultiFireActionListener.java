/*
 * Turns each tick of the button's repeat timer into an action event and hands it straight to all
 * of the button's own action listeners, so holding the mouse keeps firing.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fires the repeated action events of a multifire button.
 */
class MultiFireActionListener implements ActionListener {
	final MultiFireButton button;

	/**
	 * Constructor
	 * 
	 * @param button
	 *            The button
	 */
	MultiFireActionListener(MultiFireButton button) {
		super();
		this.button = button;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		ActionEvent ae = null;
		// The flag is read on every tick, so the command follows the mouse button recorded at the
		// last press.
		if (button.rightButtonPressed) {
			ae = new ActionEvent(button.getMySelf(), (int) System
					.currentTimeMillis(),
					MultiFireButton.RIGHT_BUTTON_COMMAND);
		} else {
			ae = new ActionEvent(button.getMySelf(), (int) System
					.currentTimeMillis(), MultiFireButton.LEFT_BUTTON_COMMAND);
		}

		for (ActionListener l : button.getMySelf().getActionListeners()) {
			l.actionPerformed(ae);
		}
	}
}
