/*
 * Audio tab handler: replaces the event source with the dialog's audioButton so
 * SetupDialog.actionPerformed finds the audio card by that button.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioTabListener implements ActionListener {
        final SetupDialog dialog;

        AudioTabListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            event.setSource(dialog.audioButton);
            dialog.actionPerformed(event);
        }
    }
