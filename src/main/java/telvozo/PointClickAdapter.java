/*
 * Mouse handler for ImagePanel. On each click it passes the x and y fixed at construction to
 * applyClickAt, ignoring where the click happened, and it switches the hover overlay on enter and
 * exit.
 */
package telvozo;

import java.awt.event.MouseAdapter;

class PointClickAdapter extends MouseAdapter {


  final int x;
  final int y;
  final ImagePanel panel;

  PointClickAdapter(ImagePanel panel, int x, int y) {
    this.panel = panel;
    this.x = x;
    this.y = y;
  }

  @Override
  public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
    panel.applyClickAt(x, y);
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
