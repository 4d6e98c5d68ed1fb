/*
 * Closes the owning dialog directly through close when the activation form's cancel button is
 * pressed.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivationCancelListener implements ActionListener {
  final ActivationWindow owner;
  ActivationCancelListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.close();
  }
}
