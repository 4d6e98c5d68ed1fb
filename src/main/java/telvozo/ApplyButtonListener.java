/*
 * Apply button handler: runs SetupDialog.finishApply(false), which polls the cards' isReady and
 * may offer a restart while keeping the setup window open.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyButtonListener implements ActionListener {
        final SetupDialog dialog;

        ApplyButtonListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.finishApply(false);
        }
    }
