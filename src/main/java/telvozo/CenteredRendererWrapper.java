/*
 * Decorates another table cell renderer: the wrapped renderer builds the cell component, and this
 * class then centers it horizontally before returning it.
 */
package telvozo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class CenteredRendererWrapper implements TableCellRenderer {
    private final TableCellRenderer wrapped;
    private final ColorTableDemo ctd;

    CenteredRendererWrapper(ColorTableDemo ctd, TableCellRenderer wrapped) {
        this.ctd = ctd;
        this.wrapped = wrapped;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = wrapped.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The cast requires the wrapped renderer to return a JLabel or a subclass of it; any other
        // component throws ClassCastException here.
        JLabel l = (JLabel) c;
        l.setHorizontalAlignment(SwingConstants.CENTER);
        return c;
    }
}
