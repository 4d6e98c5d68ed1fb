/*
 * Closes the dialog through cancel, which calls close, from the failure page's cancel button.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FailureCancelListener implements ActionListener {
  final ActivationWindow owner;
  FailureCancelListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.cancel();
  }
}
