/*
 * Renders each cell exactly as DefaultTableCellRenderer does, but first prints the row number to
 * standard output. The console therefore shows which rows the table actually repaints.
 */
package telvozo;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class DebugCellRenderer extends DefaultTableCellRenderer {
    final TableDemo owner;

    DebugCellRenderer(TableDemo tableDemo) {
        owner = tableDemo;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {

        // This prints once per rendered cell. With ArtistTableModel's ten columns, a full repaint
        // of one row prints the same row number ten times.
        System.out.println("row = " + row);
        // Passes row and column to the superclass.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
