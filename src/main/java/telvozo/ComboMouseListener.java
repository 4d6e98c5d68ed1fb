/*
 * Mouse handler for a StyledComboBoxUI. A right click opens the popup and consumes the event. Any
 * other click selects the toggle button and focuses the combo box, and a ConfigComboBox is also
 * marked activated.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ComboMouseListener extends MouseAdapter
{
  final StyledComboBoxUI owner;

  ComboMouseListener(StyledComboBoxUI owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    if (SwingUtilities.isRightMouseButton(e))
    {
      this.owner.openPopup();
      e.consume();
    } else {
      this.owner.toggleButton.setSelected(true);
      this.owner.getComboBox().requestFocus();
      if ((this.owner.getComboBox() instanceof ConfigComboBox)) {
        ((ConfigComboBox)this.owner.getComboBox()).setActivated(true);
      }
    }
  }
}
