/*
 * A cell renderer that paints the first two view rows green with black text when they are not
 * selected, and gives every other cell the table's normal or selection colors.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class HighlightingRenderer extends DefaultTableCellRenderer {
  final ColumnRendererDemo owner;

  HighlightingRenderer(ColumnRendererDemo owner) {
    this.owner = owner;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // The superclass returns this same label for every cell and resets its border on each call, so
    // the matte border set below stays on row 1 only.
    JLabel c = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    if (row < 2 && !isSelected) {
      c.setBackground(Color.green);
      c.setForeground(Color.black);
      if (row == 1) {
        c.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.green.darker()));
      }
    } else {
      // Every other cell uses the selection colors when selected and the table colors otherwise.
      c.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
      c.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    }
    return c;
  }

}
