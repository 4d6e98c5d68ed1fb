/*
 * The cancel-button action for CopyProgressDialog; it does nothing until a cancel task has been
 * set.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ResetAction extends AbstractAction {
	final CopyProgressDialog d;

	ResetAction(CopyProgressDialog d, String text, Icon icon) {
		super(text, icon);
		this.d = d;
	}

	public void actionPerformed(ActionEvent e) {
		if (d.cancelTask != null) {
			// The flag is set before the task runs, so HoverListener keeps the status line on
			// screen. Disabling the button stops a second press from running the task again.
			d.cancelRequested = true;

			d.cancelButton.setEnabled(false);
			d.statusLabel.setText(d.statusDetail);

			d.cancelTask.run();
		}
	}
}
