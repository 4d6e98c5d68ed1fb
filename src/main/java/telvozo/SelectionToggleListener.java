/*
 * On every item change, starts the owner's recording if its record button is selected and stops it
 * otherwise.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionToggleListener implements ItemListener {

    final ChooserOwner outer;

    SelectionToggleListener(ChooserOwner outer) {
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
