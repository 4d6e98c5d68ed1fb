package telvozo;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Transfer handler that only accepts imports while dropping is enabled
 * on the owning drag image window.
 */
class DropBlockingTransferHandler
    extends TransferHandler {

    /**
     * Shares the window's dropEnabled flag, read on each canImport call.
     */
    final DragImageWindow owner;  // On which ghost does this belong?

    /**
     * Creates a new handler for the given ghost image.
     * @param g the ghost image this handler is for
     */
    DropBlockingTransferHandler(DragImageWindow g) {
        super();

        owner = g;
    }

    /** Returns the setting of the <tt>owner</tt> ghost image. */
    @Override
    public boolean canImport(JComponent c, DataFlavor flavors[]) {
        // Ignores the component and flavors; the answer depends only on the owner's flag at call
        // time.
        return owner.dropEnabled;
    }

}
