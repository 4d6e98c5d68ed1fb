/*
 * Logs each sorter event and reads the primary sort key from the event's sorter.
 */
package telvozo;

import javax.swing.RowSorter;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

class SortKeyListener implements RowSorterListener {
  final SorterTable table;

  SortKeyListener(SorterTable table) {
    this.table = table;
  }

  public void sorterChanged(RowSorterEvent e) {
    System.out.println("e = " + e);
    // A null or empty key list returns here, before get(0), which would fail on an empty list.
    if (e.getSource().getSortKeys() == null || e.getSource().getSortKeys().size() <= 0) {
      return;
    }
    RowSorter.SortKey sk = (RowSorter.SortKey) e.getSource().getSortKeys().get(0);
    if (table.getTableHeader() != null) {
    }
  }
}
