/*
 * Cancel action bound to Escape: reverts busy cards through SetupDialog.revertCards(true), which
 * then disposes the setup frame.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {
        final SetupDialog dialog;

        CancelAction(SetupDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            dialog.revertCards(true);
        }
    };
