/*
 * Marks its ConfigComboBox as activated whenever an item becomes selected, which fires the
 * combobox-activated property change; deselect events are ignored.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemListener implements ItemListener {

    final ConfigComboBox combo;

    ComboItemListener(ConfigComboBox combo) {
        this.combo = combo;
    }

    public void itemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            combo.setActivated(true);
        }
    }
}
