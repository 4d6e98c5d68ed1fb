/*
 * Item listener holding a StyledComboBoxUI. Its handler tests for a SELECTED change and then does
 * nothing further.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateWatcher
  implements ItemListener
{
  final StyledComboBoxUI owner;

  ItemStateWatcher(StyledComboBoxUI owner)
  {
    this.owner = owner;
  }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getStateChange() == ItemEvent.SELECTED) {}
  }
}
