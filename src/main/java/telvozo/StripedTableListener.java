/*
 * Listens to a table header's column model and reacts to every kind of column change. When the
 * table's Quaqua.Table.style client property is striped, it repaints the part of the enclosing
 * viewport below the table. It reaches the table through the owner's header field.
 */
package telvozo;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

class StripedTableListener implements TableColumnModelListener
{

    final TableHeaderUI2 owner;

    StripedTableListener(TableHeaderUI2 owner)
    {
        this.owner = owner;
    }

    /**
     * Convenience method for table column model listener implementations, which repaints the
     * viewport area below the table when the table uses the striped style, as the striping
     * extends outside the table's actual extent.
     */
    private void repaintStripedViewport()
    {
        // If the header has no table yet, the method does nothing.
        JTable t = owner.header.getTable();
        Object prop = t == null ? null : t.getClientProperty("Quaqua.Table.style");
        if (prop != null && prop.equals("striped")
                && t.getParent() instanceof JViewport)
        {
            JViewport vp = (JViewport) t.getParent();
            // An empty area exists only when the viewport is taller than the table; for example, a
            // viewport 400 high and a table 250 high repaints a band 150 pixels high starting at y
            // 250.
            if (vp.getHeight() > t.getHeight())
            {
                vp.repaint(0, t.getHeight(), vp.getWidth(), vp.getHeight() - t.getHeight());
            }
        }
    }

    @Override
    public void columnAdded(TableColumnModelEvent e)
    {
        repaintStripedViewport();
    }

    @Override
    public void columnMarginChanged(ChangeEvent e)
    {
        repaintStripedViewport();
    }

    @Override
    public void columnMoved(TableColumnModelEvent e)
    {
        repaintStripedViewport();
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e)
    {
        repaintStripedViewport();
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e)
    {
        repaintStripedViewport();
    }
}
