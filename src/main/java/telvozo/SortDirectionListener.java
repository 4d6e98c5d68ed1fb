/*
 * Copies the row sorter's primary sort key into the table header's sort indicator after each sort
 * change.
 */
package telvozo;

import javax.swing.RowSorter;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

class SortDirectionListener implements RowSorterListener
{
	final TableComponent table;

	SortDirectionListener(TableComponent table)
	{
		this.table = table;
	}

	@Override
	public void sorterChanged(RowSorterEvent e)
	{
		// Only the first key is shown; with no keys the indicator is left unchanged.
		if (e.getSource().getSortKeys() != null && e.getSource().getSortKeys().size() > 0)
		{
			RowSorter.SortKey sortKey = (RowSorter.SortKey) e.getSource().getSortKeys().get(0);

			this.table.updateHeaderSortIndicator(this.table.convertColumnIndexToView(sortKey.getColumn()), sortKey
					.getSortOrder());
		}
	}
}
