/*
 * Table model fixed at ten rows and four columns, where every cell in column 1 shows "B-x" and
 * every other cell shows "x"; the MainWindow is only stored.
 */
package telvozo;

import javax.swing.table.AbstractTableModel;

import com.solvato.telvozo.main.MainWindow;

class ItemTableModel extends AbstractTableModel
{
    final MainWindow caller;

    ItemTableModel(MainWindow caller)
    {
        this.caller = caller;
    }

    public int getRowCount()
    {
        return 10;
    }

    public int getColumnCount()
    {
        return 4;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        if (columnIndex == 1)
        {
            return "B-x";
        }

        return "x";
    }
}
