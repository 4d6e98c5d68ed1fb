package telvozo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * Keeps the table's search column indices in step when columns are added, removed or moved.
 */
class SearchColumnModelListener implements TableColumnModelListener
{
	final TableComponent table;

	SearchColumnModelListener(TableComponent table)
	{
		this.table = table;
	}

	public void columnAdded(TableColumnModelEvent e)
	{
		table.updateSearchColumns();
	}

	public void columnRemoved(TableColumnModelEvent e)
	{
		table.updateSearchColumns();
	}

	public void columnMoved(TableColumnModelEvent e)
	{
		if (e.getFromIndex() != e.getToIndex())
		{
			table.updateSearchColumns();
		}
	}

	public void columnMarginChanged(ChangeEvent e)
	{
	}

	public void columnSelectionChanged(ListSelectionEvent e)
	{
	}
}
