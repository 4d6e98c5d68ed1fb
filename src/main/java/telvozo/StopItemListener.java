/*
 * Any item change, selected or deselected, resets the owner's recording.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StopItemListener implements ItemListener {

    final ChooserOwner outer;

    StopItemListener(ChooserOwner outer) {
        this.outer = outer;
    }

    public void itemStateChanged(ItemEvent e) {
        outer.resetRecording();
    }
}
