/*
 * A table model listener that prints each change event and its type, column and first row to
 * standard output. It leaves the model untouched.
 */
package telvozo;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeLogger implements TableModelListener {
    private final ColorTableDemo ctd;

    TableChangeLogger(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    public void tableChanged(TableModelEvent e) {
        System.out.println("e = " + e);
        System.out.println("e.getType() = " + e.getType());
        System.out.println("e.getColumn() = " + e.getColumn());
        System.out.println("e.getFirstRow() = " + e.getFirstRow());
    }
}
