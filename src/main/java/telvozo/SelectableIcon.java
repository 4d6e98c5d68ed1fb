/*
 * Icon that wraps a directional triangle in padding and shows a selected state. When selected it
 * paints a rounded background in the fill color and the triangle in the selected color; otherwise
 * it paints only the triangle, in the border color. The triangle's color is set again on every
 * paint, so setSelected takes effect on the next repaint.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

public class SelectableIcon implements Icon, Selectable {

    private DirectionalTriangleIcon innerIcon;
    private int paddingX = 6;
    private int paddingY = 8;
    private boolean selected = false;
    private int arc = 4;
    private Color fillColor;
    private Color borderColor;
    private Color selectedColor;

    public SelectableIcon(int direction, Dimension size, Color fillColor, Color borderColor, Color selectedColor) {

        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.selectedColor = selectedColor;

        innerIcon = new DirectionalTriangleIcon(direction, size, borderColor);
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {

        Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        if (selected) {
            g.translate(x, y);
            g2d.setColor(fillColor);
            g2d.fillRoundRect(0, 0, getIconWidth(), getIconHeight(), arc, arc);
            g.translate(-x, -y);
            innerIcon.setColor(selectedColor);
        } else {
            innerIcon.setColor(borderColor);
        }

        // Half the padding on each side centers the triangle, e.g. 3 pixels across and 4 down with
        // the default padding.
        innerIcon.paintIcon(c, g, x + (paddingX / 2), y + (paddingY / 2));

    }

    /**
     * The icon is 6 pixels wider and 8 pixels taller than the triangle.
     */
    public int getIconWidth() {
        return innerIcon.getIconWidth() + paddingX;
    }

    public int getIconHeight() {
        return innerIcon.getIconHeight() + paddingY;
    }

    public void setSelected(boolean value) {
        selected = value;
    }
}
