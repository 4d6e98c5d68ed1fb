/*
 * Serves as the drag-source side of row drag-and-drop for a RepaintingTable. It exports the
 * selected rows' TrackRecords as a RowTransferable and allows copy or move. It supplies a captured
 * image of the selected rows as the drag icon. After a move, it deletes the moved records from the
 * model. addIndex and addCount are written by TableRowDropHandler.importData, so exportDone can
 * account for rows inserted into this same table during the drag.
 */
package telvozo;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class TableRowDragHandler extends TransferHandler {

    protected RepaintingTable table;
    /**
     * Where importData inserted rows into this same table during its own drag, and how many; -1
     * when it inserted none.
     */
    protected int addIndex = -1;
    /**
     * Number of records importData inserted at addIndex; it is read only while addIndex is 0 or
     * more.
     */
    protected int addCount = 0;

    public TableRowDragHandler(RepaintingTable t) {
        table = t;
    }

    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        // The array-based overload refuses every drop.
        return false;
    }

    protected Transferable createTransferable(JComponent c) {
        RepaintingTable source = (RepaintingTable) c;
        // Reset at the start of each drag, so an insert from an earlier drop cannot shift this
        // drag's removals.
        addIndex = -1;
        return (new RowTransferable(source, source.getSelectedRows()));
    }

    public void exportAsDrag(JComponent comp,
                             InputEvent e,
                             int action) {

        super.exportAsDrag(comp, e, action);
    }

    /**
     * On MOVE, removes the dragged records from the model, where rows dropped into this same table
     * have moved them, and then reselects the old indices.
     */
    protected void exportDone(JComponent source,
                              Transferable data,
                              int action) {

        System.out.println("action = " + action);
        if (action == TransferHandler.MOVE) {
            try {
                TrackRecord[] recs = (TrackRecord[]) data.getTransferData(RowTransferable.ROW_FLAVOR);
                // The selected rows are captured before removal, so the same indices can be
                // selected again afterwards.
                int[] rowsRemoved = table.getSelectedRows();
                int removedCount = 0;
                for (TrackRecord r : recs) {
                    // Rows inserted at or above a dragged row have moved it down.
                    int shift = (addIndex >= 0 && r.index >= addIndex) ? addCount : 0;
                    ((SampleTableModel) table.getModel()).removeRow(r.index + shift - removedCount);
                    removedCount++;
                }
                for (int i : rowsRemoved) {
                    // The old indices are reselected, and after the removals they may point at
                    // different records.
                    table.getSelectionModel().addSelectionInterval(i, i);
                }

            }
            catch (Exception up) {
                // Any failure, such as an unsupported flavor or an out-of-range row, is only
                // printed; the drag still ends normally.
                up.printStackTrace();
            }

        }
    }

    public void exportToClipboard(JComponent comp, Clipboard clip,
                                  int action) {
        super.exportToClipboard(comp, clip, action);
    }

    public int getSourceActions(JComponent c) {
        // Both copy and move are offered; only a finished MOVE makes exportDone remove rows.
        return TransferHandler.COPY_OR_MOVE;
    }


    @Override
    public Icon getVisualRepresentation(Transferable t) {
        float opacity = 1f;
        if (DragSource.isDragImageSupported())  {
            // Where the platform can show drag images, the snapshot takes DragImageWindow's
            // default opacity; otherwise it stays fully opaque.
            opacity = DragImageWindow.defaultOpacity;
        }
        // Captures the handler's own table's selected rows, not the contents of the Transferable
        // passed in.
        BufferedImage img = SwingUtil.captureTable(table, table.getSelectedRows(), opacity);
        return new ImageIcon(img);

    }

}
