/*
 * Item listener for the edit toggle button that keeps references to its owning layer and to the
 * slot view that button edits.
 */
package com.solvato.telvozo.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditItemListener implements ItemListener {
    final SampleSlotButton slotView;
    final EditButtonLayerUI owner;

    EditItemListener(EditButtonLayerUI editButtonLayerUI, SampleSlotButton slotView) {
        this.owner = editButtonLayerUI;
        this.slotView = slotView;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (slotView != null) {
        }
    }
}
