/*
 * Carries row drag-and-drop data. The constructor copies the SampleTableModel records at the given
 * row indices into an array, in the same order as the indices. The transfer methods then offer
 * that array under one custom flavor.
 */
package telvozo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.Serializable;

import javax.swing.JTable;

public class RowTransferable implements Transferable, Serializable {

    private TrackRecord[] items;
    public static final DataFlavor ROW_FLAVOR =
            new DataFlavor(RowTransferable.class, "MyTransferable");

    public RowTransferable(JTable t, int[] toTransfer) {
        items = new TrackRecord[toTransfer.length];
        int ins = 0;
        for (int index : toTransfer) {
            // The table's model must be a SampleTableModel, or this cast throws
            // ClassCastException.
            TrackRecord rec = ((SampleTableModel) t.getModel()).recordAt(index);
            items[ins] = rec;
            ins += 1;
        }

    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{ROW_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(ROW_FLAVOR);
    }

    public Object getTransferData(DataFlavor flavor) {
        // Returns the same TrackRecord array whatever flavor is passed in.
        return items;
    }
}
