/*
 * Focus handler for a BaseTable: gaining focus with rows but no selection selects the first row,
 * and any focus change repaints the table.
 */
package telvozo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusListener extends FocusAdapter {
    final BaseTable table;

    TableFocusListener(BaseTable table) {
        this.table = table;
    }

    @Override
    public void focusGained(FocusEvent event) {
        if ((table.getSelectedRowCount() <= 0) && (table.getRowCount() > 0)) {
            table.selectFirstRow();
        }
        table.repaint();
    }

    @Override
    public void focusLost(FocusEvent event) {
        table.repaint();
    }
}
