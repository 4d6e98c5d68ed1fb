package telvozo;

import com.jidesoft.swing.TableSearchable;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Searchable that reads displayed values through getValueAt and handles F2 and F3 for the table.
 */
class ElementSearchable extends TableSearchable
{
	final TableComponent table;

	ElementSearchable(TableComponent table, JTable component)
	{
		super(component);

		this.table = table;
	}

	/**
	 * Gets the element at the given index in the table. Overwrite this method
	 * to make JIDE libs work with {@see getValueAt()} rather than
	 * {@see getCompareValueAt()}. Otherwise the search fails for elements
	 * that have not been formatted correctly (e.g. number columns).
	 *
	 * @param index the index of the element. The index starts from 0. If column
	 *              selection is allowed, index is the row index. ------- If row
	 *              selection is allowed, index is the column index. ------- If
	 *              cell selection is allowed, index is the row index *
	 *              columnCount + column index.
	 *
	 * @return The element. Return <code>null</code> if no element is at the
	 * given index.
	 */
	protected Object getElementAt(int index)
	{
		// FIXME: may need to check as well if both row and column selection are
		// allowed.
		JTable table = (JTable)_component;
		if (isColumnSelectionAllowed(table))
		{
			return getValueAt(table, getMainIndex(), index);
		} else if (isRowSelectionAllowed(table))
		{
			return getValueAt(table, index, getMainIndex());
		} else
		{
			if (isSearchSelectedRows())
			{
				// In cell mode the flat index is row * columnCount + column. For example, with 4
				// columns index 9 is row 2, column 1.
				final int columnIndex = index % table.getColumnCount();
				final int[] searchColumnIndices = getSearchColumnIndices();

				boolean outOfIndex = true;

				// Cells outside the configured search columns return null, so the search skips
				// them.
				for (int i : searchColumnIndices)
				{
					if (i == columnIndex)
					{
						outOfIndex = false;
					}
				}

				if (outOfIndex)
				{
					return null;
				} else
				{
					return getValueAt(table, index / table.getColumnCount(), columnIndex);
				}
			} else
			{
				final int columnIndex = index % table.getColumnCount();
				return getValueAt(table, index / table.getColumnCount(), columnIndex);
			}
		}
	}

	@Override
	protected void keyTypedOrPressed(KeyEvent event)
	{
		// Every key but F2 suppresses editing while the search handles it,
		// and the flag is reset afterwards.
		this.table.suppressEdit = event.getKeyCode() != KeyEvent.VK_F2;

		// re-implement handling of F3
		if (event.getKeyCode() == KeyEvent.VK_F3)
		{
			// F3 jumps to the next match of the current search text.
			setSelectedIndex(findNext(this.table.searchable.getSearchingText()), false);
		}
		super.keyTypedOrPressed(event);
		this.table.suppressEdit = false;
	}
}
