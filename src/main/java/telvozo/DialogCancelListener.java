/*
 * Turns a button press into a cancel request on the ProgressDialog it was created with.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCancelListener implements ActionListener {
	final ProgressDialog d;

	DialogCancelListener(ProgressDialog d) {
		this.d = d;
	}

	public void actionPerformed(ActionEvent e) {
		d.requestCancel();
	}
}
