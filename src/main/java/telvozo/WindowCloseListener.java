package telvozo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.solvato.telvozo.main.MainWindow;

/**
 * Closing the window exits the whole app when licensed. Otherwise only the dialog closes.
 */
class WindowCloseListener extends WindowAdapter {
  final ActivationWindow owner;

  WindowCloseListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void windowClosing(final WindowEvent e) {
    if (owner.isLicenced()) {
      MainWindow.getInstance().exit(true);
    } else {
      owner.close();
    }
  }
}
