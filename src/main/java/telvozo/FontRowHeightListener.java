/*
 * Resets the table's row height whenever its font changes, so rows fit text in the new font.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FontRowHeightListener implements PropertyChangeListener
{
	final TableComponent table;

	FontRowHeightListener(TableComponent table)
	{
		this.table = table;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		int height=(int)(this.table.getFontMetrics(this.table.getFont()).getHeight()*1.3);

		// The height is the measured height of a sample string in the current font, plus 6 pixels.
		height = (int) (this.table.getFontMetrics(this.table.getFont()).getStringBounds("TEST",
				this.table.getGraphics())).getHeight() + 6;

		this.table.setRowHeight(height);
	}
}
