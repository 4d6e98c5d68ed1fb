/*
 * Table cell renderer that ignores the value JTable passes in and shows the owner model's value
 * two rows further down.
 */
package telvozo;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class OffsetCellRenderer extends DefaultTableCellRenderer {
    OffsetCellRenderer(SearchableTable st){
        super();
        owner = st;
    }
    final SearchableTable owner;

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        // Example: view row 0 shows model row 2. The owner's model must be a PartialTableModel or
        // the cast throws.
        return super.getTableCellRendererComponent(table, ((PartialTableModel)owner.getModel()).getValueAt(row + 2, column), isSelected, hasFocus, row, column);
    }
}
