/*
 * Adds SearchableTable.emptyBorder around each JLabel renderer this highlighter decorates. Any
 * other component type is returned unchanged.
 */
package telvozo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.border.CompoundBorder;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

class BorderHighlighter extends AbstractHighlighter {
    @Override
    protected Component doHighlight(Component comp, ComponentAdapter a) {
        if (comp instanceof JLabel) {
            JLabel l = (JLabel) comp;
            // Clearing the border first keeps repeated calls on a reused renderer label from
            // nesting one compound border inside another.
            l.setBorder(null);
            l.setBorder(new CompoundBorder  (SearchableTable.emptyBorder, l.getBorder()));
        }
        return comp;
    }
}
