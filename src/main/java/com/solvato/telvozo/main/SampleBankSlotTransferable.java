/*
 * Wraps one sample bank slot for Swing drag and drop under a single class-wide data flavor whose
 * representation class is SampleBankSlot. Only that flavor is offered, and asking for any other
 * flavor returns null instead of throwing.
 */
package com.solvato.telvozo.main;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Transfers a bank slot for drag'n'drop purposes.
 */
public class SampleBankSlotTransferable implements Transferable {

    public static DataFlavor getFlavor() {
        return flavor;
    }

    public static void setFlavor(DataFlavor flavor) {
        SampleBankSlotTransferable.flavor = flavor;
    }

    public SampleBankSlot getSlot() {
        return slot;
    }

    public void setSlot(SampleBankSlot slot) {
        this.slot = slot;
    }

    /**
     * Static and replaceable through setFlavor, so every transferable and any drop target compare
     * against the current class-wide value.
     */
    public static DataFlavor flavor = new DataFlavor(
            SampleBankSlot.class,
            "SampleBankSlot");

    private SampleBankSlot slot;

    public SampleBankSlotTransferable(SampleBankSlot slot) {
        this.slot = slot;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{flavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        // The match uses DataFlavor.equals, so an equal flavor built elsewhere is also accepted.
        if (dataFlavor.equals(flavor)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object getTransferData(DataFlavor dataFlavor) {
        if (dataFlavor.equals(flavor)) {
            // Hands back the stored slot object itself, so the drop side receives the same
            // instance the drag started with.
            return slot;
        } else {
            return null;
        }
    }
}
