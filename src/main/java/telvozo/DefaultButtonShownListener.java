/*
 * When the message card is shown, makes its OK button the root pane's default so Enter activates
 * it; does nothing while the panel has no root pane.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DefaultButtonShownListener extends ComponentAdapter {

        final MessagePanel messagePanel;

        DefaultButtonShownListener(MessagePanel messagePanel) {
            this.messagePanel = messagePanel;

        }

        @Override
        public void componentShown(ComponentEvent e) {
            if (messagePanel.getRootPane() != null) {
                messagePanel.getRootPane().setDefaultButton(messagePanel.okButton);
            }
        }
    }
