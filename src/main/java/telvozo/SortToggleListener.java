/*
 * Keeps the demo table sortable exactly while the toggle button is pressed in, updating on every
 * item state change.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

class SortToggleListener implements ItemListener {
  final JToggleButton button;
  final SortToggleDemo owner;

  SortToggleListener(SortToggleDemo owner, JToggleButton button) {
    this.owner = owner;
    this.button = button;
  }

  public void itemStateChanged(ItemEvent e) {
    owner.table.setSortable(button.isSelected());
  }
}
