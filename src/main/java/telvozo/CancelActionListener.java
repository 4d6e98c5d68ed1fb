/*
 * Hides the connecting card when its Cancel button fires, by passing false and the panel to the
 * owner's setCardShown.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

        final ConnectingPanel connectingPanel;

        CancelActionListener(ConnectingPanel connectingPanel) {
            this.connectingPanel = connectingPanel;
        }

        public void actionPerformed(ActionEvent e) {

            connectingPanel.owner.setCardShown(false, connectingPanel);
        }
    }
