/*
 * Passes each OK press to the message panel's showCard method.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener implements ActionListener {

        final MessagePanel messagePanel;

        OkActionListener(MessagePanel messagePanel) {
            this.messagePanel = messagePanel;
        }

        public void actionPerformed(ActionEvent e) {

            messagePanel.showCard();
        }
    }
