/*
 * Extras tab handler: swaps the event source for the dialog's extrasButton so
 * SetupDialog.actionPerformed can look up and show the extras card.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExtrasTabListener2 implements ActionListener {
        final SetupDialog dialog;

        ExtrasTabListener2(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            event.setSource(dialog.extrasButton);
            dialog.actionPerformed(event);
        }
    }
