/*
 * Routes a cancel button's action to ProgressPanel.cancel, which only sets that panel's cancelled
 * flag.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressCancelListener implements ActionListener {
	final ProgressPanel p;

	ProgressCancelListener(ProgressPanel p) {
		this.p = p;
	}

	public void actionPerformed(ActionEvent e) {
		p.cancel();
	}
}
