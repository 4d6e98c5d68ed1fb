/*
 * Turns a click on a slot's edit button into a change of the shared slot selection. A plain click
 * selects only that slot, and a modifier click toggles that slot while keeping the rest.
 */
package com.solvato.telvozo.main;

import com.solvato.util.HC_OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditMouseListener extends MouseAdapter {
    final SampleSlotButton slotView;
    final EditButtonLayerUI owner;

    EditMouseListener(EditButtonLayerUI editButtonLayerUI, SampleSlotButton slotView) {
        this.owner = editButtonLayerUI;
        this.slotView = slotView;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // handle selection of slots
        int slotNumber = slotView.getSlotNumber();

        boolean ctrlDown =  false;

        // The modifier is the meta (Command) key on macOS and Control on other systems.
        if(HC_OS.isMacOSX()) {
            ctrlDown = e.isMetaDown();
        } else {
            ctrlDown = e.isControlDown();
        }
        if(ctrlDown) {
            if(EditButtonLayerUI.slotList.isSelectedIndex(slotNumber)) {
                EditButtonLayerUI.slotList.removeSelectionInterval(slotNumber, slotNumber);
            } else {
                EditButtonLayerUI.slotList.addSelectionInterval(slotNumber, slotNumber);
            }
        } else {
            // This replaces the whole selection: with slots 2 and 5 selected, a plain click on
            // slot 3 leaves only slot 3.
            EditButtonLayerUI.slotList.setSelectionInterval(slotNumber, slotNumber);
        }
    }
}
