/*
 * Records which popup item of a search field was selected and refreshes the field's placeholder.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JMenuItem;

class MenuItemSelectionListener
    implements ItemListener
{
  final JMenuItem item;
  final SearchField owner;

  MenuItemSelectionListener(SearchField owner, JMenuItem item)
  {
    this.owner = owner;
    this.item = item;
  }

  public void itemStateChanged(ItemEvent itemevent)
  {
    if (itemevent.getStateChange() == ItemEvent.SELECTED) {
      owner.selectedMenuItem = item;
      // The placeholder is drawn only while the field lacks focus. Either call still copies the
      // item's label into the placeholder text.
      if (!owner.hasFocus()) {
        owner.setPlaceholderShown(true);
      } else {
        owner.setPlaceholderShown(false);
      }
    }
  }
}
