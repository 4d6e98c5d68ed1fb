/*
 * Action listener that answers any action event by calling openPopup on its StyledComboBoxUI
 * owner.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerCloseListener
  implements ActionListener
{
  final StyledComboBoxUI owner;

  OwnerCloseListener(StyledComboBoxUI owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.owner.openPopup();
  }
}
