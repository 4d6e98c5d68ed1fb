/*
 * Closes the dialog directly through close from the licence details page's cancel button.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenceCancelListener implements ActionListener {
  final ActivationWindow owner;
  LicenceCancelListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.close();
  }
}
