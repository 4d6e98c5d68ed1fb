/*
 * OK button handler: finishApply(true) checks the busy cards, disposes the frame, and then offers
 * a restart if a card asked for one.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
        final SetupDialog dialog;

        OkButtonListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.finishApply(true);
        }
    }
