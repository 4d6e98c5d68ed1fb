/*
 * Border that fills a rectangle from the graphics origin with a fixed Paint, using the given width
 * and height. It reserves no insets, so it paints under the component's content.
 */
package telvozo;

public class PaintBorder implements javax.swing.border.Border {
  private java.awt.Paint paint;

  public PaintBorder(java.awt.Paint paint) {
    this.paint = paint;
  }

  public void paintBorder(java.awt.Component component, java.awt.Graphics graphics, int i, int i1, int i2, int i3) {
    java.awt.Graphics2D g2d = (java.awt.Graphics2D) graphics;
    g2d.setPaint(paint);
    g2d.fillRect(0,0,i2,i3);
  }

  public java.awt.Insets getBorderInsets(java.awt.Component component) {
    return new java.awt.Insets(0,0,0,0);
  }

  public boolean isBorderOpaque() {
    return false;
  }
}
