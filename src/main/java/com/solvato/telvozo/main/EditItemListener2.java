/*
 * Saves the current sample bank through the SampleBankManager singleton whenever the Edit toggle
 * button turns deselected, for example when another button in its group becomes selected.
 */
package com.solvato.telvozo.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditItemListener2 implements ItemListener {
    final HeaderPanel header;

    EditItemListener2(HeaderPanel header) {
        this.header = header;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED) {
            SampleBankManager.getInstance().saveCurrentBank();
        }
    }


} // edit item listener2
