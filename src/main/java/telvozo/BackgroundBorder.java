/*
 * Paints a component's background as a rounded rectangle for a ShadowBorder owner, reading the
 * owner's package-visible arcSize and gradientBottom fields on every paint. The whole area is
 * first filled with gradientBottom, so the corners cut away by the rounded shape show that color.
 * The component's own background is then drawn over it using the owner's arc size.
 */
package telvozo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

class BackgroundBorder implements javax.swing.border.Border {


  final ShadowBorder owner;

  public BackgroundBorder(ShadowBorder owner) {
    this.owner = owner;
  }

  public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
    int offsetX = 0;
    int offsetY = 0;
    Graphics2D g2d = (Graphics2D) graphics;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    int currentX = offsetX + x;
    int currentY = offsetY + y;

    // Translating by x and y lets both fills start at 0,0, and the translate back at the end
    // restores the Graphics for later painting.
    g2d.translate(x, y);

    g2d.setColor(owner.gradientBottom);
    g2d.fillRect(0,0,width,height);

    g2d.setPaint(component.getBackground());

    g2d.fillRoundRect(0, 0, width,
        height,
        owner.arcSize, owner.arcSize);

    g2d.translate(-x,-y);
  }

  public Insets getBorderInsets(Component component) {
    int paddingX = (int) owner.arcSize / 2;
    int paddingY = 0;
    return new Insets(
        paddingY,
        paddingY,
        paddingY,
        paddingY);
  }

  public boolean isBorderOpaque() {
    return false;
  }

}
