/*
 * GUI tab handler: swaps the event source for the dialog's guiButton so
 * SetupDialog.actionPerformed can look up and show the GUI card.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuiTabListener implements ActionListener {
        final SetupDialog dialog;

        GuiTabListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            event.setSource(dialog.guiButton);
            dialog.actionPerformed(event);
        }
    }
