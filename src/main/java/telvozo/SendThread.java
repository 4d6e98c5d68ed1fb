/*
 * Thread that runs one blocking HTTP request for a LogfileSendPanel and then reports back to it.
 */
package telvozo;

import java.util.logging.Level;

import org.jdesktop.http.Request;

class SendThread extends Thread {
    final LogfileSendPanel owner;
    final Request request;

	SendThread(LogfileSendPanel sendDlg) {
		this.owner = sendDlg;
		// The request is captured at creation, so a later cancel, which clears owner.request, can
		// be detected.
		this.request = sendDlg.request;
	}
	
	public void run() {
		try {
			owner.response = owner.session.execute(request);
			
			// Any change, whether cleared by cancel or replaced by a new send, means this reply is
			// no longer wanted.
			if (owner.request != request) {
				// cancelled meanwhile: the answer is not shown
			}
			else if (owner.response != null) {
				owner.showResponse();
			}
			else {
				owner.showServerError();
			}
		}
		catch (Exception e) {
			owner.logger.log(Level.WARNING, "", e);
		}
		// Fires after success, failure, cancel or an exception alike.
		owner.firePropertyChange(LogfileSendPanel.AFTER_SENDING_EVENT, false, true);
	}
}
