/*
 * A table variant whose setModelWithSorter sets the model, then installs a new row sorter for it
 * and a listener on that sorter.
 */
package telvozo;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

class SorterTable extends BaseTable {
  final TableSorterDemo owner;

  SorterTable(TableSorterDemo owner) {
    this.owner = owner;
  }

  public void setModelWithSorter(TableModel tm) {
    super.setModel(tm);
    setRowSorter(new TableRowSorter(getModel()));
    getRowSorter().addRowSorterListener(new SortKeyListener(this));
  }
}
