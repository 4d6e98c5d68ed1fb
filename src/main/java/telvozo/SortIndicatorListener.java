/*
 * Copies the row sorter's primary sort key into the header's sort indicator; on macOS it clears
 * the indicator when that key's column is not sortable.
 */
package telvozo;

import com.solvato.util.HC_OS;

import javax.swing.RowSorter;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

import org.jdesktop.swingx.table.TableColumnExt;

class SortIndicatorListener implements RowSorterListener
{
	final TableComponent table;

	SortIndicatorListener(TableComponent table)
	{
		this.table = table;
	}

	@Override
	public void sorterChanged(RowSorterEvent e)
	{
		if (e.getSource().getSortKeys() != null && e.getSource().getSortKeys().size() > 0)
		{
			RowSorter.SortKey sortKey = (RowSorter.SortKey) e.getSource().getSortKeys().get(0);

			// The sort key holds a model index, so the column is looked up by model index and then
			// converted to a view index for the header.
			TableColumnExt column = this.table.getColumnByModelIndex(sortKey.getColumn());

			if (column.isSortable())
			{
				this.table.updateHeaderSortIndicator(this.table.convertColumnIndexToView(sortKey.getColumn()), sortKey
						.getSortOrder());
			} else if (HC_OS.isMacOSX())
			{
				this.table.clearHeaderSortDirection();
			}
		}
	}
}
