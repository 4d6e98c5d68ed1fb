/*
 * On every item change, starts the deck's recording if the record button is selected and stops it
 * otherwise.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RecordToggleListener implements ItemListener {

			final SampleDeckPanel outer;

    RecordToggleListener(SampleDeckPanel outer) {
        this.outer = outer;
    }

    public void itemStateChanged(ItemEvent e) {

				if (outer.recordButton.isSelected()) {
					outer.startRecording();
				} else {
					outer.stopRecording();
				}
			}
}
