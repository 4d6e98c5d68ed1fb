/*
 * Filled at construction with generated three-column rows followed by four fixed rows. When a row
 * is inserted, it keeps the table's selected range.
 */
package telvozo;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SampleTableModel extends DefaultTableModel {
  private JTable table;
  private int rowCount;

  public SampleTableModel(JTable table, int rowCount) {
    super();
    // The table is assigned before any row is added, because addRow goes through the insertRow
    // override below, which reads this table.
    this.table = table;
    this.rowCount = rowCount;
    addColumn("Col 1");
    addColumn("Col 2");
    addColumn("Col 3");
    int groupIndex = 0;
    for (int i = 0; i < rowCount; i++) {
      String[] values = new String[3];
      for (int j = 0; j < 3; j++) {
        values[j] = String.format("Col %d - Row %d", i, groupIndex);
      }
      // The group index moves only after a row is formatted. As a result, rows 0 to 3 read Row 0,
      // rows 4 to 6 read Row 3, and rows 7 to 9 read Row 6.
      if (i - groupIndex > 2) {
        groupIndex = i;
      }
      addRow(values);
    }
    String[] values = new String[]{"AA", "C-AA", "AA"};
    addRow(values);
    values = new String[]{"AA", "B-BB", "BB"};

    addRow(values);
    values = new String[]{"BB", "BB", "BB"};
    addRow(values);
    values = new String[]{"CC", "CC", "CC"};
    addRow(values);
  }

  public TrackRecord recordAt(int number) {
    TrackRecord result = new TrackRecord();
    result.first = (String) getValueAt(number, 0);
    result.second = (String) getValueAt(number, 1);
    result.third = (String) getValueAt(number, 2);
    result.index = number;
    return result;
  }

  public void addRecord(TrackRecord record) {
    addRow(record.toArray());
  }

  @Override
  public void insertRow(int i, Vector v) {
    // The selection is read before the insert and restored as one interval from the first to the
    // last selected row.
    int[] sel = table.getSelectedRows();
    super.insertRow(i, v);
    if (sel.length > 0) {
      table.getSelectionModel().setSelectionInterval(sel[0], sel[sel.length - 1]);
    }
  }
}
