/*
 * Generates cell text from the row and column numbers instead of stored data, and reports a fixed
 * row count and three named columns.
 */
package telvozo;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

public class ArtistTableModel2 extends DefaultTableModel {

  private JTable table;
  private int rowCount;

  public ArtistTableModel2(JTable table, int count) {
    this.table = table;
    this.rowCount = count;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    int vri = rowIndex;
    // Only a JXTable offers this index conversion, so for any other table vri stays equal to
    // rowIndex.
    if (table instanceof JXTable) {
      vri = ((JXTable) table).convertRowIndexToView(rowIndex);
    }
    if (columnIndex == 0) {
      // For example, column 0 of row 5 whose row converts to 2 reads "0,5(2)".
      return columnIndex + "," + rowIndex + "(" + vri + ")";
    } else if (columnIndex == 1) {
      return "Artist " + columnIndex + "," + rowIndex;
    } else if (columnIndex == 2) {
      return "Title " + columnIndex + "," + rowIndex;
    }
    return "";
  }

  @Override
  public void setValueAt(Object aValue, int row, int column) {
  }

  @Override
  public int getRowCount() {
    // Fixed at construction, so rows added to the inherited data vector do not change the count.
    return rowCount;
  }

  @Override
  public int getColumnCount() {
    return 3;
  }

  @Override
  public String getColumnName(int columnIndex) {
    switch (columnIndex) {
      case 0:
        return "NR";
      case 1:
        return "Artist";
      case 2:
        return "Title";
    }
    return "";
  }
}
