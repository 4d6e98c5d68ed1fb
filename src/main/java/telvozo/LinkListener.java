/*
 * Runs the dialog's link task only when an activated hyperlink's description equals the fixed
 * command string; other links and hover events are ignored.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class LinkListener implements HyperlinkListener {
	final CopyProgressDialog d;

	LinkListener(CopyProgressDialog d) {
		this.d = d;
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())
				&& e.getDescription().equals("cmd:headlineTask()")) {
			if (d.linkTask != null) {
				d.linkTask.run();
			}
		}
	}
}
