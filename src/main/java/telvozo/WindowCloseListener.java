/*
 * Routes the window-closing event of the activation dialog to its close method, which disposes it.
 */
package telvozo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window only closes the dialog.
 */
class WindowCloseListener extends WindowAdapter {
  final ActivationWindow owner;

  WindowCloseListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void windowClosing(final WindowEvent e) {
    owner.close();
  }
}
