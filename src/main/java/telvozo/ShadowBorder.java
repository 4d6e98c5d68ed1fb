/*
 * Paints a dark rounded panel with a gradient upper part, a solid lower part, a translucent
 * outline and a small arrow centered on its top edge, with topOffset pixels left above the body
 * for the arrow. The arrow polygons and the gradient are built once in the constructor from
 * arrowWidth, topOffset, strokeWidth, bodyHeight and the gradient colors. Later setter calls
 * therefore change positions and fills but not these shapes. A resize listener on the given
 * component rebuilds shadowImage through updateShadow. installBorder gives another component a
 * BackgroundBorder that reads arcSize and gradientBottom.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.border.Border;

import org.jdesktop.swingx.graphics.ShadowRenderer;
import org.jdesktop.swingx.util.GraphicsUtilities;

public class ShadowBorder implements Border {
  /**
   * Package-visible so BackgroundBorder can read it directly; it is the corner diameter of every
   * rounded shape drawn here.
   */
  int arcSize = 10;
  private int padding = 4;
  private java.awt.BasicStroke stroke;
  private int strokeWidth = 1;
  private int arrowWidth = 24;
  private int topOffset = 12;
  private java.awt.Polygon innerArrow;
  private java.awt.Polygon outerArrow;
  private java.awt.Color borderColor = null;
  private java.awt.Paint gradient = null;
  private java.awt.Color gradientTop = new java.awt.Color(0x555555);
  /**
   * Package-visible so BackgroundBorder can fill behind its rounded corners with it; it is also
   * the fill of the lower body.
   */
  java.awt.Color gradientBottom = new java.awt.Color(0);
  private Component component;
  private BufferedImage shadowImage;
  private int shadowSize=20;

  public int getArcSize() {
    return arcSize;
  }

  public void setArcSize(int arcSize) {
    this.arcSize = arcSize;
  }

  public int getPadding() {
    return padding;
  }

  public void setPadding(int padding) {
    this.padding = padding;
  }

  public java.awt.BasicStroke getStroke() {
    return stroke;
  }

  public void setStroke(java.awt.BasicStroke stroke) {
    this.stroke = stroke;
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(int strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public int getArrowWidth() {
    return arrowWidth;
  }

  private int bodyHeight=50;

  public ShadowBorder(Component comp, JComponent parent) {
    component = comp;

    stroke = new java.awt.BasicStroke(strokeWidth,
        java.awt.BasicStroke.CAP_SQUARE,
        java.awt.BasicStroke.JOIN_MITER);

    // The inner arrow is two strokes narrower and one stroke shorter, so the outer arrow shows
    // around it as an outline. With the defaults it is 22 by 11 inside the 24 by 12 outer arrow.
    int innerW = arrowWidth - (strokeWidth*2);
    int innerH = topOffset - (strokeWidth);
    innerArrow = new java.awt.Polygon();
    innerArrow.addPoint(0, innerH);
    innerArrow.addPoint(innerW / 2, 0);
    innerArrow.addPoint(innerW, innerH);

    outerArrow = new java.awt.Polygon();
    outerArrow.addPoint(0, topOffset);
    outerArrow.addPoint(arrowWidth / 2, 0);
    outerArrow.addPoint(arrowWidth, topOffset);

    // Vertical gradient from gradientTop at y 0 to gradientBottom at bodyHeight; being non-cyclic,
    // it keeps the end colors beyond those points.
    gradient = new java.awt.GradientPaint(0, 0,
        gradientTop,
        0, bodyHeight,
        gradientBottom,
        false);

      // White at alpha 50, used for both the outline and the outer arrow.
      borderColor = new java.awt.Color(255,255,255,50);


    comp.addComponentListener(new ResizeListener2(this));

  }

  public void installBorder(JComponent component) {
    component.setBorder(new BackgroundBorder(this));
  }

  public int getBodyHeight() {
    return bodyHeight;
  }

  public void setBodyHeight(int bodyHeight) {
    this.bodyHeight = bodyHeight;
  }

  public void setArrowWidth(int arrowWidth) {
    this.arrowWidth = arrowWidth;
  }

  public int getTopOffset() {
    return topOffset;
  }

  public void setTopOffset(int topOffset) {
    this.topOffset = topOffset;
  }

  public java.awt.Polygon getInnerArrow() {
    return innerArrow;
  }

  public void setInnerArrow(java.awt.Polygon innerArrow) {
    this.innerArrow = innerArrow;
  }

  public java.awt.Polygon getOuterArrow() {
    return outerArrow;
  }

  public void setOuterArrow(java.awt.Polygon outerArrow) {
    this.outerArrow = outerArrow;
  }

  public java.awt.Color getBorderColor() {
    return borderColor;
  }

  public void setBorderColor(java.awt.Color borderColor) {
    this.borderColor = borderColor;
  }

  public java.awt.Color getGradientTop() {
    return gradientTop;
  }

  public void setGradientTop(java.awt.Color gradientTop) {
    this.gradientTop = gradientTop;
  }

  public java.awt.Color getGradientBottom() {
    return gradientBottom;
  }

  public void setGradientBottom(java.awt.Color gradientBottom) {
    this.gradientBottom = gradientBottom;
  }

  public Component getComponent() {
    return component;
  }

  public void setComponent(Component component) {
    this.component = component;
  }

  public BufferedImage getShadowImage() {
    return shadowImage;
  }

  public void setShadowImage(BufferedImage shadowImage) {
    this.shadowImage = shadowImage;
  }

  public int getShadowSize() {
    return shadowSize;
  }

  public void setShadowSize(int shadowSize) {
    this.shadowSize = shadowSize;
  }

  /**
   * Creates a translucent image the size of the component and stores in shadowImage the shadow
   * that ShadowRenderer makes from it, using shadowSize, opacity 1 and red.
   */
  final void updateShadow(){
    shadowImage = GraphicsUtilities.createCompatibleTranslucentImage(
        component.getWidth(), component.getHeight());

    Graphics2D g2d = shadowImage.createGraphics();
    g2d.setColor(Color.WHITE);

    g2d.dispose();
    shadowImage = new ShadowRenderer(shadowSize, 1f, Color.red).createShadow(shadowImage);

  }

  /**
   * Draws in this order: gradient body, solid lower body, outline, outer arrow, inner arrow. The
   * lower body overlaps the upper one by arcSize, so no rounded gap shows at the seam. With height
   * 100 and the defaults, the upper fill covers y 12 to 62, the lower fill runs from 52 to 90, and
   * the outline runs from 12 with height 78.
   */
  public void paintBorder(java.awt.Component component, java.awt.Graphics graphics, int x, int y, int width, int height) {
    int offsetX = 0;
    int offsetY = 0;
    java.awt.Graphics2D g2d = (java.awt.Graphics2D) graphics;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    int currentX = offsetX + x;
    int currentY = offsetY + y;

    // Moving the origin to x and y lets every shape below use coordinates relative to the border's
    // corner.
    g2d.translate(x, y);

    g2d.setPaint(gradient);
    //  top-half of panel:
    g2d.fillRoundRect(0, topOffset, width,
        bodyHeight,
        arcSize, arcSize);

    g2d.setColor(gradientBottom);
// bottom half:
    g2d.fillRoundRect(0, topOffset + bodyHeight - arcSize,
        width, height - topOffset - bodyHeight,
        arcSize, arcSize);

    g2d.setColor(borderColor);
    g2d.setStroke(stroke);
    g2d.drawRoundRect(0, topOffset, width-strokeWidth, height - topOffset - arcSize,
        arcSize, arcSize);


//  Arrow:
// outer:
    currentX += width / 2 - arrowWidth / 2;
    currentY += strokeWidth;
    // Moves to the top center; with width 200 and arrowWidth 24, the arrow starts at x 88, one
    // stroke below the top.
    g2d.translate(width / 2 - arrowWidth / 2,  strokeWidth);

    g2d.setColor(borderColor);
    g2d.fillPolygon(outerArrow);

// inner:

    currentX += 1;
    currentY += 1;
    // A one pixel shift centers the 22 wide inner arrow, which then spans 1 to 23 within the outer
    // arrow's 0 to 24. Its base lands on the outer base, so no outline line is drawn between the
    // arrow and the body.
    g2d.translate(1,1);

    g2d.setPaint(gradient);
    g2d.fillPolygon(innerArrow);

    // currentX and currentY hold the sum of all three translations, so this single call restores
    // the caller's origin. For example, with x 0 and width 200 it translates back by 89 and
    // strokeWidth + 1.
    g2d.translate(-currentX, -currentY);
  }

  /**
   * The top inset adds topOffset so content sits below the arrow, and the bottom gets 10 extra
   * pixels. With the defaults the insets are 16, 4, 14 and 4.
   */
  public java.awt.Insets getBorderInsets(java.awt.Component component) {
    return new java.awt.Insets(
        padding + topOffset,
        padding,
        padding+10,
        padding);
  }

  public boolean isBorderOpaque() {
    return true;
  }

}
