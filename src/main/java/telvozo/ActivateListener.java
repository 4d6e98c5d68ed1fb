/*
 * Passes a press of the activation form's activate button to the owning dialog's activate method.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateListener implements ActionListener {
  final ActivationWindow owner;
  ActivateListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.activate();
  }
}
