/*
 * Icon that fills a downward-pointing triangle of width by height in its colour. It centres the
 * triangle on the component rather than at the x and y passed in.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

public class TriangleIcon implements Icon {

  private boolean highlighted;
  private Dimension size;
  private Color color;

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public Dimension getSize() {
    return size;
  }

  public void setSize(Dimension size) {
    this.size = size;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public TriangleIcon(boolean highlighted, Dimension size, Color color) {
    this.highlighted = highlighted;
    this.size = size;
    this.color = color;
  }


  public void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2d =
            (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

    Point p1 = new Point(0, 0);
    Point p2 = new Point(size.width, 0);
    Point p3 = new Point(size.width / 2, size.height);
    // The corners are listed apex first, which produces the same filled shape as the original
    // order.
    int[] xPoints = {p3.x, p2.x, p1.x};
    int[] yPoints = {p3.y, p2.y, p1.y};

    Polygon polygon = new Polygon(xPoints, yPoints, xPoints.length);

    // For example, a 30x20 component with a 10x6 icon gives a shift of (10, 7); the x and y
    // arguments are not used.
    g2d.translate(c.getWidth() / 2 - getIconWidth() / 2, c.getHeight() / 2 - getIconHeight() / 2);
    g2d.setColor(color);
    g2d.fillPolygon(polygon);
    g2d.dispose();
  }

  public int getIconWidth() {
    return size.width;
  }

  public int getIconHeight() {
    return size.height;
  }

}
