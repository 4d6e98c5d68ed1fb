package telvozo;

import java.awt.Rectangle;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.TableModelEvent;

public class RepaintingTable extends BaseTable {


  public RepaintingTable() {
    this(0);
  }
  public RepaintingTable(int tableSize) {
    super();
    // Printed before any model is set, so this shows the inherited default.
    System.out.println("getAutoCreateRowSorter() = " + getAutoCreateRowSorter());
    // A size of zero or less leaves the model unset, so the caller must supply one later.
    if (tableSize > 0) {
      setModel(new ArtistTableModel2(this, tableSize));
    }
    setColumnControlVisible(true);
    configureSelection();
  }

  private void configureSelection() {
    setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // The column selection mode is set as well because column selection uses its own selection
    // model.
    getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setRowSelectionAllowed(true);
    setColumnSelectionAllowed(false);
    setDragEnabled(true);
  }

  public void resetSelectionState() {
    final Stopwatch stopwatch = new Stopwatch(true);
    // Both models are marked as adjusting so listeners see one final change instead of one for
    // each call below.
    selectionModel.setValueIsAdjusting(true);
    columnModel.getSelectionModel().setValueIsAdjusting(true);
    clearSelection();
    // Anchor and lead are set to -1 because clearSelection keeps them, and a later shift-click
    // would extend from the old row.
    selectionModel.setAnchorSelectionIndex(-1);
    selectionModel.setLeadSelectionIndex(-1);
    columnModel.getSelectionModel().setAnchorSelectionIndex(-1);
    columnModel.getSelectionModel().setLeadSelectionIndex(-1);
    selectionModel.setValueIsAdjusting(false);
    columnModel.getSelectionModel().setValueIsAdjusting(false);
  }

  @Override
  public void tableChanged(TableModelEvent e) {
    RowSorter sorter = getRowSorter();
    // A null event or a HEADER_ROW event means the structure changed, so selection is cleared and
    // the columns are rebuilt or the table is resized.
    if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
      resetSelectionState();
      if (getAutoCreateColumnsFromModel()) {
        createDefaultColumnsFromModel();
        return;
      }
      resizeAndRepaint();
      return;
    }

    // A sorted table is handed to the default handling, which notifies the sorter and repaints
    if (sorter != null) {
      super.tableChanged(e);
      return;
    }
    repaint();
    // Inserts and deletes are handed to the default handling, which updates the selection and the
    // view size.
    if (e.getType() == TableModelEvent.INSERT) {
      super.tableChanged(e);
      return;
    }
    if (e.getType() == TableModelEvent.DELETE) {
      super.tableChanged(e);
      return;
    }

    int modelColumn = e.getColumn();
    int start = e.getFirstRow();
    int end = e.getLastRow();

    Rectangle dirtyRegion;
    if (modelColumn == TableModelEvent.ALL_COLUMNS) {
      // 1 or more rows changed
      dirtyRegion = new Rectangle(0, start * getRowHeight(),
                                  getColumnModel().getTotalColumnWidth(), 0);
    } else {
      // A cell or column of cells has changed.
      // The TableModelEvent uses the coordinate system of the model instead of the view.
      int column = convertColumnIndexToView(modelColumn);
      dirtyRegion = getCellRect(start, column, false);
    }
    System.out.println("getRowHeight() = " + getRowHeight());
    System.out.println("start = " + start);
    System.out.println("end = " + end);
    // Now adjust the height of the dirty region according to the value of "end".
    // Check for Integer.MAX_VALUE as this will cause an overflow.
    if (end != Integer.MAX_VALUE) {
      // Example: start 4, end 6 and a row height of 16 give a height of 48 pixels, which is three
      // rows.
      dirtyRegion.height = (end - start + 1) * getRowHeight();
      repaint(dirtyRegion.x, dirtyRegion.y, dirtyRegion.width, dirtyRegion.height);
    } else {
      resizeAndRepaint();
    }
    System.out.println("dirtyRegion = " + dirtyRegion);
  }

}
