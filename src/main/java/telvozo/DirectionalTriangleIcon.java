/*
 * Icon that fills a triangle in its colour inside a width-by-height box, pointing up, right, down
 * or left according to the direction constant. paintIcon builds the three corners relative to
 * (0,0). It then moves the graphics origin to the requested position, fills the triangle and moves
 * the origin back.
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

public class DirectionalTriangleIcon implements Icon {

  private Dimension size;
  private Color color;
  public static final int DIRECTION_UP = 0;
  public static final int DIRECTION_RIGHT = 1;
  public static final int DIRECTION_DOWN = 2;
  public static final int DIRECTION_LEFT = 3;
  private int direction;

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

  public int getDirection() {
    return direction;
  }

  public void setDirection(int direction) {
    this.direction = direction;
  }

  public DirectionalTriangleIcon(int direction, Dimension size, Color color) {
    this.direction = direction;
    this.size = size;
    this.color = color;
  }


  public void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2d =
            (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

    Point p1 = new Point(0, 0);
    Point p2 = new Point(0, 0);
    Point p3 = new Point(0, 0);
    // Any value other than DOWN, RIGHT or LEFT, DIRECTION_UP included, falls to the last branch
    // and points up. For example, a 10x8 size gives an apex at (5,0) and base corners at (10,8)
    // and (0,8).
    if (direction == DIRECTION_DOWN) {
      p1 = new Point(0, 0);
      p2 = new Point(size.width, 0);
      p3 = new Point(size.width / 2, size.height);
    } else if (direction == DIRECTION_RIGHT) {
      p1 = new Point(0, 0);
      // The apex sits at mid-height of the right edge, and integer division places it at y 4 when
      // the height is 9.
      p2 = new Point(size.width, size.height / 2);
      p3 = new Point(0, size.height);
    } else if (direction == DIRECTION_LEFT) {
      p1 = new Point(0, size.height / 2);
      p2 = new Point(size.width, 0);
      p3 = new Point(size.width, size.height);
    } else {
      p1 = new Point(size.width / 2, 0);
      p2 = new Point(size.width, size.height);
      p3 = new Point(0, size.height);
    }
    int[] xPoints = {p1.x, p2.x, p3.x};
    int[] yPoints = {p1.y, p2.y, p3.y};

    Polygon polygon = new Polygon(xPoints, yPoints, xPoints.length);

    g2d.setColor(color);
    // Translating by the icon position lets the corner points stay relative to (0,0), and the
    // matching negative translate returns the caller's origin to where it was.
    g2d.translate(x, y);
    g2d.fillPolygon(polygon);
    g2d.translate(- x, - y);
  }

  public int getIconWidth() {
    return size.width;
  }

  public int getIconHeight() {
    return size.height;
  }

}
