/*
 * Replaces the licence details page with a fresh activation form when change licence is pressed.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeLicenceListener implements ActionListener {
  final ActivationWindow owner;
  ChangeLicenceListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.showActivationForm();
  }
}
