/*
 * Adds the drop side to TableRowDragHandler for the same RepaintingTable. canImport accepts only
 * RowTransferable data and marks the row under the cursor in place of Swing's own drop indicator.
 * importData inserts the dropped records at the drop row or appends them to the end. When it
 * inserts, it stores where and how many in addIndex and addCount. The inherited exportDone uses
 * these to find the original rows when the drop lands in the table they came from.
 */
package telvozo;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;

public class TableRowDropHandler extends TableRowDragHandler {

    public TableRowDropHandler(RepaintingTable t) {
        super(t);
    }

    @Override
    public void exportAsDrag(JComponent source,
                             InputEvent e,
                             int action) {
        super.exportAsDrag(source, e, action);
    }

    @Override
    protected void exportDone(JComponent source,
                              Transferable data,
                              int action) {
        super.exportDone(source, data, action);
    }

    @Override
    public void exportToClipboard(JComponent comp, Clipboard clip,
                                  int action) {
        super.exportToClipboard(comp, clip, action);
    }

    @Override
    public int getSourceActions(JComponent c) {
        return TransferHandler.COPY_OR_MOVE;
    }


    @Override
    public boolean importData(TransferHandler.TransferSupport support) {
        ListSelectionModel smodel = table.getSelectionModel();
        // The selection is marked as adjusting for the whole insert and reset after the try block,
        // even when the import throws.
        smodel.setValueIsAdjusting(true);
        try {
            TrackRecord[] recs = (TrackRecord[]) support.getTransferable().getTransferData(RowTransferable.ROW_FLAVOR);
            JTable.DropLocation loc = (JTable.DropLocation) support.getDropLocation();
            // True for a drop between rows, which inserts there; otherwise the records are
            // appended through addRecord.
            boolean insertRow = loc.isInsertRow();

            SampleTableModel m = (SampleTableModel) table.getModel();
            if (insertRow) {
                // Recorded before inserting, so a move within this table can offset the original
                // rows in exportDone.
                addIndex = loc.getRow();
                addCount = recs.length;
            }
            int extent = 0; // accounts for subsequent inserts only
            for (TrackRecord rec : recs) {
                if (insertRow) {
                    // extent keeps the dragged order. Dropping three records at row 4 puts them at
                    // rows 4, 5 and 6.
                    m.insertRow(loc.getRow() + extent, rec.toArray());
                } else {
                    m.addRecord(rec);
                }
                extent++;
            }
        }
        catch (Exception up) {
            up.printStackTrace();
        }
        // Clears the row marker that canImport set while the drag hovered.
        table.setMarkedRow(-1);
        smodel.setValueIsAdjusting(false);
        // Reports success even when the import threw.
        return true;
    }

    @Override
    public boolean canImport(TransferHandler.TransferSupport support) {
        if (support.isDataFlavorSupported(RowTransferable.ROW_FLAVOR) == false) {
            return false;
        }
        if (support.getDropLocation() instanceof JTable.DropLocation) {
            JTable.DropLocation loc = (JTable.DropLocation) support.getDropLocation();
            // Marks the hovered row on the table itself, since the standard drop indicator is
            // turned off below.
            table.setMarkedRow(loc.getRow());
        }
        support.setShowDropLocation(false);
        return true;
    }
}
