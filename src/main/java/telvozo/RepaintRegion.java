package telvozo;

import java.awt.Component;
import java.awt.Point;

import javax.swing.CellRendererPane;
import javax.swing.SwingUtilities;

/**
 * RepaintRegion defines a region in which a Component will call
 * repaint.
 */
class RepaintRegion {

    public int x, y, width, height;

    public Component component;
final BusyIcon2 owner;
    private int hash;

    /**
     * 
     * @param c -
     *            may be a CellRendererPane or the actual destination Component
     *      
     */
    public RepaintRegion(BusyIcon2 owner,Component c, int x, int y, int width, int height) {
    	this.owner = owner;
    	// Painting through a CellRendererPane does nothing lasting, so the repaint must go to the
    	// real table, list or tree, with the point converted into its coordinates.
    	Component child = resolveComponent(c);
        if (child != c) {
            Point p = SwingUtilities.convertPoint(c, x, y, child);
            c = child;
            x = p.x;
            y = p.y;
        }
        this.component = c;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The hash includes only x, y and the component, never the size; equal regions still hash
        // the same, as equals compares all of these.
        this.hash = (String.valueOf(x) + "," + y + ":" + c.hashCode())
                .hashCode();
    }

    /**
     * Resolves <code>CellRendererPane</code> painted Components to the
     * component that actually has to be repainted.
     * 
     * @param c
     *                the painted component
     */
    private Component resolveComponent(Component c) {
        // if this is a cell renderer pane, use its parent
        Component parent = SwingUtilities.getAncestorOfClass(
                CellRendererPane.class, c);
        // if the pane is not the same component as we have, resolve its
        // parent
        if (parent != null && parent != c && parent.getParent() != null) {
            // Recurses because the pane's parent may itself be painted inside another renderer
            // pane.
            c = resolveComponent(parent.getParent());
        }
        return c;
    }

    public void repaint() {
        // Asks for the repaint within 65 ms, a little under the icon timer period.
        component.repaint(65,x, y, width, height);
       
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RepaintRegion) {
            RepaintRegion r = (RepaintRegion) o;
            return r.component == component && r.x == x && r.y == y
                    && r.width == width && r.height == height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return "Repaint(" + component.getClass().getName() + "@" + x + "," + y
                + " " + width + "x" + height + ")";
    }
    

}
