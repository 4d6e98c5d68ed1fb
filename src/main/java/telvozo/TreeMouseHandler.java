package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Lets a press anywhere in a row's full-width stripe select it; a double click toggles it.
 */
class TreeMouseHandler extends MouseAdapter {
  final ThemedTree tree;

  TreeMouseHandler(ThemedTree tree) {
    this.tree = tree;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    if (!SwingUtilities.isLeftMouseButton(e) || !tree.isEnabled()) {
      return;
    }
    int row = tree.getClosestRowForLocation(e.getX(), e.getY());
    // Presses on the node itself are left to the tree's own handling.
    if (row < 0 || e.getY() > tree.getRowBounds(row).getMaxY() || tree.getRowBounds(row).contains(e.getPoint())) {
      return;
    }
    tree.setSelectionRow(row);
    if (e.getClickCount() == 2) {
      tree.toggleExpanded(tree.getPathForRow(row));
    }
  }
}
