/*
 * A transferable with one fixed string. It lists no flavors, yet reports every flavor as supported
 * and returns that same string for any flavor requested.
 */
package telvozo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

class DragTransferable implements Transferable {
    private final DragStartListener dsl;

    DragTransferable(DragStartListener dsl) {
        this.dsl = dsl;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[0];
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return true;
    }

    public Object getTransferData(DataFlavor flavor) {
        return "Alex";
    }

}
