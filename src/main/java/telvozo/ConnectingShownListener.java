/*
 * When the connecting card is shown, makes its Cancel button the root pane's default so Enter
 * cancels; does nothing while the panel has no root pane.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ConnectingShownListener extends ComponentAdapter {

        final ConnectingPanel connectingPanel;

        ConnectingShownListener(ConnectingPanel connectingPanel) {
            this.connectingPanel = connectingPanel;
        }

        @Override
        public void componentShown(ComponentEvent e) {
            if (connectingPanel.getRootPane() != null) {
                connectingPanel.getRootPane().setDefaultButton(connectingPanel.cancelButton);
            }
        }
    }
