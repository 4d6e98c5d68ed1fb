package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Recomputes the tree's row height when its font changes.
 */
class OwnerChangeListener implements PropertyChangeListener {
  final ThemedTree tree;

  OwnerChangeListener(ThemedTree tree) {
    this.tree = tree;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    tree.updateRowHeight();
  }
}
