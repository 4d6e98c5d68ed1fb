/*
 * Closes the dialog through cancel when the success page's cancel button is pressed.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelDialogListener implements ActionListener {
  final ActivationWindow owner;
  CancelDialogListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    owner.cancel();
  }
}
