package telvozo;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default cell renderer of a TableComponent: plain text with the table's cell padding.
 */
class TableComponentRenderer extends DefaultTableCellRenderer
{
	final TableComponent table;

	TableComponentRenderer(TableComponent table)
	{
		this.table = table;
	}

	@Override
	public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
		setBorder(TableComponent.emptyBorder);
		return this;
	}
}
