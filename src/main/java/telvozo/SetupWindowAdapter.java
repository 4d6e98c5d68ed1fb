/*
 * Close handler for the setup frame, whose default close does nothing: it routes closing through
 * revertCards(true), the same path as Cancel.
 */
package telvozo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SetupWindowAdapter extends WindowAdapter {
        final SetupDialog dialog;

        SetupWindowAdapter(SetupDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void windowClosing(WindowEvent event) {
            dialog.revertCards(true);
        }
    }
