/*
 * Turns a button press into ProgressDialog.ok, which disposes the dialog.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener {
	final ProgressDialog d;

	DialogOkListener(ProgressDialog d) {
		this.d = d;
	}

	public void actionPerformed(ActionEvent e) {
		d.ok();
	}
}
