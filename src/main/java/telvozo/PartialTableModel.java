/*
 * Table model showing one slice of another table's model: either the first rowLimit rows or every
 * row after them, with columns passed straight through.
 */
package telvozo;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class PartialTableModel extends AbstractTableModel {
    private TableModel model;
    private boolean fromStart;
    private int rowLimit;
    private JTable table;

    public PartialTableModel(final JTable table, final boolean fromStart, final int rowLimit) {
        super();
        this.table = table;
        // The source model is read once here; a model set on the table later is not seen.
        this.model = table.getModel();
        this.fromStart = fromStart;
        this.rowLimit = rowLimit;
    }

    public int getRowCount() {
        // E.g. with 10 source rows and rowLimit 3, fromStart gives 3 rows, otherwise 7.
        return fromStart ? rowLimit : model.getRowCount() - rowLimit;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    @Override
    public String getColumnName(final int col) {
        return model.getColumnName(col);
    }

    @Override
    public Class getColumnClass(final int columnIndex) {
        return model.getColumnClass(columnIndex);
    }

    public Object getValueAt(final int row, final int column) {
        // The tail slice is offset by rowLimit, so view row 0 reads source row 3 when rowLimit is
        // 3.
        return fromStart ? model.getValueAt(row, column) : model.getValueAt(row + rowLimit, column);
    }

    public Object getRawValueAt(final int rowIndex, final int columnIndex) {
        return fromStart ? model.getValueAt(rowIndex, columnIndex) : model.getValueAt(rowIndex, columnIndex);
    }
}
