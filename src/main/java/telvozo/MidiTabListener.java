/*
 * MIDI tab handler: swaps the event source for the dialog's midiButton so
 * SetupDialog.actionPerformed can look up and show the MIDI card.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MidiTabListener implements ActionListener {
        final SetupDialog dialog;

        MidiTabListener(SetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            event.setSource(dialog.midiButton);
            dialog.actionPerformed(event);
        }
    }
