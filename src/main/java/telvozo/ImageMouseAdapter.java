/*
 * Mouse handler for an ImagePanel. A click opens the panel's file picker through pickImage, and
 * entering or leaving the panel switches its hover overlay on and off through setHovered.
 */
package telvozo;

import java.awt.event.MouseAdapter;

class ImageMouseAdapter extends MouseAdapter {


  final ImagePanel panel;

  ImageMouseAdapter(ImagePanel panel) {
    this.panel = panel;
  }

  @Override
  public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
    panel.pickImage();
  }

  @Override
  public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
    panel.setHovered(true);
  }

  @Override
  public void mouseExited(java.awt.event.MouseEvent mouseEvent) {

    panel.setHovered(false);
  }
}
