/*
 * Handler for the recording toolbar button: builds the panels if they are still missing, then
 * shows recordingPanel as the card's content.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordingCardListener implements ActionListener {

        final RecordingSetupPanel panel;

        RecordingCardListener(RecordingSetupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            panel.buildPanels();
            panel.setContent(panel.recordingPanel);
        }
    }
