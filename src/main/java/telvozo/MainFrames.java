package telvozo;

import com.solvato.telvozo.main.MainWindow;

import java.awt.Window;
import java.beans.PropertyChangeEvent;

import javax.swing.JFrame;

/**
 * Hands the application's main frame to dialogs that need an owner; null before the main window
 * exists (a dialog without owner), so a dialog never builds the main window itself.
 */
public class MainFrames {

	public static JFrame getMainFrame() {
		return MainWindow.instance;
	}

	public static JFrame getFrame() {
		return getMainFrame();
	}

	public static Window getMainWindow() {
		return getMainFrame();
	}

	/** True for a worker's state change to DONE. */
	public static boolean isDoneEvent(PropertyChangeEvent evt) {
		return "state".equals(evt.getPropertyName()) && "DONE".equals(String.valueOf(evt.getNewValue()));
	}
}
