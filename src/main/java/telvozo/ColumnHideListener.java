package telvozo;

import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;

import javax.swing.JComponent;

import net.miginfocom.layout.CC;
import net.miginfocom.layout.ConstraintParser;
import net.miginfocom.layout.IDEUtil;
import net.miginfocom.layout.LayoutUtil;
import net.miginfocom.swing.MigLayout;

/**
 * Hides components with hidemode <code>2</code> when the container is resized so that their column is narrower
 * than their preferred width. <br>
 * The container width at the time of hiding is saved; once the container is wider than that saved width the
 * component is made visible again. <br>
 * The column sizes are read from the grid of the container layout. <br>
 */
public class ColumnHideListener implements ComponentListener {

    /**
     * The observed layout.
     */
    private MigLayout layout;

    /**
     * The layout container.
     */
    private Container container;

    /**
     * The container widths saved when components were hidden.
     */
    private HashMap hiddenWidths = null;

    public void componentResized(final ComponentEvent e) {
        LayoutUtil.setDesignTime(null, true);
        // Design-time mode is switched on globally before these IDEUtil queries, and nothing shown
        // turns it off again.
        final HashMap gridPos = IDEUtil.getGridPositions(container);
        final int[][] colSizeArrs = IDEUtil.getColumnSizes(container);

        // Returns quietly when the layout has no grid yet.
        if (colSizeArrs == null || gridPos == null) {
            return;
        }

        final int containerWidth = container.getWidth();

        final int[] colPos = colSizeArrs[0];
        final int[] colSizes = colSizeArrs[1];

        // Only components with string constraints and hidemode 2 are handled; other constraint
        // types are skipped.
        for (final Object key : gridPos.keySet()) {
            final JComponent c = (JComponent)key;
            final Object con = layout.getComponentConstraints(c);
            if (con instanceof String) {
                final CC cc = ConstraintParser.parseComponentConstraint((String)con);
                if (cc.getHideMode() == 2) {
                    final int[] cell = (int[])gridPos.get(key);
                    // The sizes array holds pairs per column, so the width of column n is at index
                    // 1 + 2n; for column 2 that is index 5.
                    final double originalWidth = colSizes[1 + cell[0] * 2];
                    final double prefWidth = c.getPreferredSize().getWidth();
                    if (originalWidth < prefWidth) {
                        final boolean wasVisible = c.isVisible();
                        c.setVisible(false);
                        // set width of container to be able to check if component should be visible
                        if (wasVisible || hiddenWidths == null || !hiddenWidths.containsKey(c)) {
                            if (hiddenWidths == null) {
                                hiddenWidths = new HashMap();
                            }
                            hiddenWidths.put(c, Integer.valueOf(container.getWidth()));
                        }
                    }
                    // check hiddenWidth
                    Integer hiddenWidth = null;
                    // Until something has been hidden hiddenWidths is null; the catch absorbs that
                    // case and leaves hiddenWidth null.
                    try {
                        hiddenWidth = (Integer)hiddenWidths.get(c);
                    } catch (final Exception ex) {
                        // empty
                    }
                    // Reappears only when strictly wider than the saved width; the saved entry is
                    // kept, not removed.
                    if (hiddenWidth != null && containerWidth > hiddenWidth) {
                        c.setVisible(true);
                    }
                }
            }
        }
    }

    public void componentMoved(final ComponentEvent e) {
        // empty
    }

    public void componentShown(final ComponentEvent e) {
        // empty
    }

    public void componentHidden(final ComponentEvent e) {
        // empty
    }

    /**
     * Attaches the component listener to the given layout / container.
     *
     * @param layout the MiG layout to observe.
     * @param container the container using the layout.
     */
    public void attach(final MigLayout layout, final Container container) {
        this.layout = layout;
        this.container = container;
        this.container.addComponentListener(this);
    }
}
