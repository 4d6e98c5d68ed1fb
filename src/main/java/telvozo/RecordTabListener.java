/*
 * Record tab handler, registered only when isSD_20() holds: makes recordButton the event source so
 * SetupDialog.actionPerformed shows the recording card.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordTabListener implements ActionListener {
        final SetupDialog dialog;

        RecordTabListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            event.setSource(dialog.recordButton);
            dialog.actionPerformed(event);
        }
    }
