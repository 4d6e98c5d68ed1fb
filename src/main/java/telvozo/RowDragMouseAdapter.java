/*
 * Records where a mouse press happens as the table's drag point, which changeSelection uses to
 * allow selection changes only for the row under that point during a drag.
 */
package telvozo;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class RowDragMouseAdapter extends MouseInputAdapter
{
    final TableComponent table;

	RowDragMouseAdapter(TableComponent table)
	{
		this.table = table;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		this.table.setDragPoint(e.getPoint());
	}

    @Override
	public void mouseReleased(MouseEvent e)
	{
		// Clearing the point on release or exit lets selection follow clicks again.
		this.table.setDragPoint((Point) null);
	}

    @Override
	public void mouseDragged(MouseEvent e)
	{
		if (this.table.getDragEnabled()){
			// A drag is exported only in multiple selection mode, with that mode value also passed
			// as the export action.
			if (this.table.getSelectionModel().getSelectionMode() == TableComponent.MODE_MULTIPLE)
				this.table.getTransferHandler().exportAsDrag(this.table, e,
						TableComponent.MODE_MULTIPLE);
		}
    }

    @Override
	public void mouseMoved(MouseEvent e)
	{
    }

    @Override
	public void mouseExited(MouseEvent e)
	{
    	this.table.setDragPoint((Point) null);

    	super.mouseExited(e);
    }
}
