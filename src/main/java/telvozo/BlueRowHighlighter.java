/*
 * A SwingX highlighter that sets the foreground to blue only when the adapter's row is 5, and
 * returns every component otherwise unchanged.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

class BlueRowHighlighter extends AbstractHighlighter {
    private final ColorTableDemo ctd;

    BlueRowHighlighter(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    protected Component doHighlight(Component component, ComponentAdapter adapter) {
        if (adapter.row == 5) component.setForeground(Color.blue);
        return component;
    }
}
