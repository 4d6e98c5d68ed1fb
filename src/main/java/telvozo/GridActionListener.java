/*
 * Forwards each action event, such as a click on the Screenshot button, to the owner's
 * onScreenshot method.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GridActionListener implements ActionListener {

	final ButtonGridDemo owner;

	GridActionListener ( ButtonGridDemo owner ) {
		this.owner = owner;
	}

	public void actionPerformed ( ActionEvent e ) {
		owner.onScreenshot();
	}
}
