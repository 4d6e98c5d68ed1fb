/*
 * Routes clicks on LogfileSendPanel's button to send or cancel, depending on which of the two
 * static labels the button shows.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendButtonListener implements ActionListener {
    final LogfileSendPanel owner;

	SendButtonListener(LogfileSendPanel sendDlg) {
		this.owner = sendDlg;
	}

	public void actionPerformed(ActionEvent evt) {
		// A label matching neither text does nothing. If both texts were equal, send would win.
		if (owner.sendButton.getText().equals(LogfileSendPanel.sendText)) {
			owner.send();
		} else if (owner.sendButton.getText().equals(LogfileSendPanel.cancelText)) {
			owner.cancel();
		}
	}
}
