/*
 * Cancel button handler: revertCards(true) calls start() on each busy card and then disposes the
 * setup frame.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
        final SetupDialog dialog;

        CancelButtonListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.revertCards(true);
        }
    }
