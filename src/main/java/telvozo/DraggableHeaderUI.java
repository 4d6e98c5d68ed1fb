/*
 * Paints a JTable header column by column and draws the column being dragged last, so it floats
 * over the others at its dragged offset. paint finds the columns covered by the clip and renders
 * each through its header renderer and the shared renderer pane, skipping the dragged one. It then
 * fills the dragged column's home slot with the parent's background and redraws the column shifted
 * by the drag distance. The rendered components are cleared from the renderer pane at the end of
 * each paint.
 */
package telvozo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.swingx.JXTable;

public class DraggableHeaderUI extends BasicTableHeaderUI
{

    private JXTable table;

    public DraggableHeaderUI(final JXTable table)
    {
        super();
        this.table = table;
    }

    private Component getHeaderComponent(final int columnIndex)
    {
        // Uses the header's default renderer when the column has none; row -1 marks a header cell,
        // and the cell is never shown as selected or focused.
        final TableColumn aColumn = header.getColumnModel().getColumn(columnIndex);
        TableCellRenderer renderer = aColumn.getHeaderRenderer();
        if (renderer == null)
        {
            renderer = header.getDefaultRenderer();
        }
        return renderer.getTableCellRendererComponent(header.getTable(), aColumn.getHeaderValue(),
                false, false, -1, columnIndex);
    }

    private void paintHeaderColumn(final Graphics aGraphics, final Rectangle aHeaderRect, final int aColIndex)
    {
        final Component comp = getHeaderComponent(aColIndex);
        try
        {
            // Any exception from the renderer is ignored, so that cell stays unpainted while the
            // remaining columns are still drawn.
            this.rendererPane.paintComponent(aGraphics, comp, header, aHeaderRect.x, aHeaderRect.y,
                    aHeaderRect.width, aHeaderRect.height, true);
        } catch (final Exception e)
        {
            // Swallow
        }
    }

    @Override
    public void paint(final Graphics g, final JComponent c)
    {
        // With no columns there is nothing to paint, and the header stays blank.
        if (header.getColumnModel().getColumnCount() <= 0)
        {
            return;
        }
        final boolean ltr = header.getComponentOrientation().isLeftToRight();

        final Rectangle clipBounds = g.getClipBounds();
        Point left = clipBounds.getLocation();
        // Last pixel inside the clip: for example, a clip at x 50 with width 100 gives x 149.
        final Point right = new Point(clipBounds.x + clipBounds.width - 1, clipBounds.y);
        final TableColumnModel cm = header.getColumnModel();
        // In right-to-left layout the screen's left point falls in the highest visible index, so
        // the points are swapped to keep cMin at or below cMax.
        int cMin = header.columnAtPoint(ltr ? left : right);
        int cMax = header.columnAtPoint(ltr ? right : left);
        // Clip edges outside any column fall back to the first and last column
        if (cMin == -1)
        {
            cMin = 0;
        }
        if (cMax == -1)
        {
            cMax = cm.getColumnCount() - 1;
        }
        final TableColumn draggedColumn = header.getDraggedColumn();
        int columnWidth;
        // Starts at the leftmost visible cell on screen, which is cMin for left-to-right and cMax
        // for right-to-left.
        final Rectangle cellRect = header.getHeaderRect(ltr ? cMin : cMax);
        TableColumn aColumn;
        if (ltr)
        {
            for (int column = cMin; column <= cMax; column++)
            {
                if (column < cm.getColumnCount())
                {
                    aColumn = cm.getColumn(column);
                    columnWidth = aColumn.getWidth();
                    cellRect.width = columnWidth;
                    // The dragged column is skipped here and painted last, on top of the others.
                    if (aColumn != draggedColumn)
                    {
                        paintHeaderColumn(g, cellRect, column);
                    }
                    cellRect.x += columnWidth;
                }
            }
        } else
        {
            // Walking from cMax down to cMin moves rightward on screen in right-to-left layout, so
            // x still grows by each column's width.
            for (int column = cMax; column >= cMin; column--)
            {
                if (column < cm.getColumnCount())
                {
                    aColumn = cm.getColumn(column);
                    columnWidth = aColumn.getWidth();
                    cellRect.width = columnWidth;
                    if (aColumn != draggedColumn)
                    {
                        paintHeaderColumn(g, cellRect, column);
                    }
                    cellRect.x += columnWidth;
                }
            }
        }
        // Paint the dragged column if we are dragging.
        if (draggedColumn != null)
        {
            // Position in the current model order, or -1 if the column is no longer in the model.
            final int draggedColumnIndex = getColumnIndex(draggedColumn);
            final Rectangle draggedCellRect = header.getHeaderRect(draggedColumnIndex);
            // Fill the place of the moving column with the parent's background.
            g.setColor(header.getParent().getBackground());
            g.fillRect(draggedCellRect.x, draggedCellRect.y, draggedCellRect.width,
                    draggedCellRect.height);
            // The drag distance can be negative; for example, -30 draws the copy 30 pixels left of
            // its slot.
            draggedCellRect.x += header.getDraggedDistance();
            // Fill the background.
            g.setColor(header.getBackground());
            g.fillRect(draggedCellRect.x, draggedCellRect.y, draggedCellRect.width,
                    draggedCellRect.height);
            paintHeaderColumn(g, draggedCellRect, draggedColumnIndex);
        }
        // Remove all components in the rendererPane.
        rendererPane.removeAll();
    }

    private int getColumnIndex(final TableColumn draggedColumn)
    {
        final TableColumnModel cm = header.getColumnModel();
        for (int i = 0; i < cm.getColumnCount(); i++)
        {
            if (cm.getColumn(i) == draggedColumn)
            {
                return i;
            }
        }
        return -1;
    }

}
