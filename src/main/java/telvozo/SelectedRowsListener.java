/*
 * When clicked, prints the selected row, its first-column value as the table reports it, the list
 * of selected rows, and each selected row's first-column value read from the model.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

class SelectedRowsListener implements ActionListener {
  final SearchableTable table;
  final ColumnRendererDemo owner;

  SelectedRowsListener(ColumnRendererDemo owner, SearchableTable table) {
    this.owner = owner;
    this.table = table;
  }

  public void actionPerformed(ActionEvent e) {
    final int sr = table.getSelectedRow();

    System.out.println("getSelectedRow = " + sr);
    System.out.println("table.getValueAt(sr,0) = " + table.getValueAt(sr, 0));
    // getSelectedRows lists rows in ascending order, and an empty selection skips the loop.
    final int[] rows = table.getSelectedRows();
    System.out.println("rows = " + Arrays.toString(rows));
    for (int row : rows) {
      PartialTableModel m = (PartialTableModel) table.getModel();
      final Object value = m.getValueAt(row, 0);
      System.out.println("value = " + value);
    }
  }
}
