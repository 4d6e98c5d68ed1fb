/*
 * Swing border that paints one image stretched over the whole border area and reserves a fixed
 * margin inside it.
 */
package telvozo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.Border;

class ImageBorder implements Border {
  private Image img;
  final ChooserDialog switcher;

  ImageBorder(ChooserDialog switcher, Image img) {
    this.switcher = switcher;
    this.img = img;
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    Graphics2D g2 = (Graphics2D) g;
    // Scales the image to the full bounds passed in; with a null observer it draws whatever part
    // of the image has loaded.
    g2.drawImage(this.img, x, y, width, height, null);
    System.out.println("this.img = " + this.img);
  }

  @Override
  public Insets getBorderInsets(Component c) {
    // Content is inset 20 pixels on every side, whatever the image size.
    Insets bor_in = new Insets(20, 20, 20, 20);
    return bor_in;
  }

  @Override
  public boolean isBorderOpaque() {
    return false;
  }

  public Image getImage() {
    return img;
  }

  public void setImage(Image img) {
    this.img = img;
  }

}
