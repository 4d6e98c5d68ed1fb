/*
 * Rebuilds the activation form from the failure page's back button, refilled with the values last
 * typed.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackToActivationListener implements ActionListener {
  final ActivationWindow owner;
  BackToActivationListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.showActivationForm();
  }
}
