/*
 * Calls quitWithCleanup on the main window when the success page's restart button is pressed; no
 * relaunch happens in this class.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.solvato.telvozo.main.MainWindow;

class RestartListener implements ActionListener {
  final ActivationWindow owner;
  RestartListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    MainWindow.getInstance().quitWithCleanup();
  }
}
