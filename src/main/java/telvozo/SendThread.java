package telvozo;

import java.util.logging.Level;

/**
 * Runs the blocking HTTP request off the event thread, then shows the reply or a server error.
 */
class SendThread extends Thread {
    final LogfileSendPanel owner;

	SendThread(LogfileSendPanel sendDlg) {
		this.owner = sendDlg;
	}
	
	public void run() {
		try {
			owner.response = owner.session.execute(owner.request);
			
			if (owner.response != null) {
				owner.showResponse();
			}
			else {
				owner.showServerError();
			}
		}
		catch (Exception e) {
			owner.logger.log(Level.WARNING, "", e);
		}
		// Fired even when execute throws, so listeners always see the end of sending.
		owner.firePropertyChange(LogfileSendPanel.AFTER_SENDING_EVENT, false, true);
	}
}
