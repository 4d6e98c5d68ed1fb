/*
 * Mutable, publicly settable description of one laid-out item: its id, position, size and size
 * limits, labels, colour, margin, visibility, text and selection state.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

public class ItemLayout {

    public Point location;
    public Dimension size;
    public String title = null;
    public String subtitle = null;
    public Color color = null;
    public String id;
    public Dimension minimumSize = null;
    public Dimension maximumSize = null;
    public Dimension preferredSize = null;
    public Insets margin = new Insets(10, 10, 10, 10);
    public boolean visible = true;
    public String text = "";
    public Boolean selected = null;

    public ItemLayout(String id) {
        this.id = id;
    }

    public ItemLayout() {
    }

    @Override
    public String toString() {
        return "ID: " + id + " Location:" + location + " - Size: " + size;
    }

    /**
     * Sets location and size to zero rather than null and resets labels, colour, margin,
     * visibility and text; id, the three size hints and selected keep their values.
     */
    public void reset() {
        this.location = new Point(0,0);
        this.size = new Dimension(0,0);
        this.title = null;
        this.color = null;
        this.subtitle = null;
        this.margin = new Insets(10,10,10,10);
        this.visible = true;
        this.text = "";
    }
}
