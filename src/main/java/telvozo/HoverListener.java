/*
 * Shows the status line while the mouse is over the cancel button and brings the hint back when
 * the mouse leaves, unless a cancel has already been requested.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
	final CopyProgressDialog d;

	HoverListener(CopyProgressDialog d) {
		super();
		this.d = d;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		d.showStatus(true);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (!d.cancelRequested) {
			d.showStatus(false);
		}
	}
}
