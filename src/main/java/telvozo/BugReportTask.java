/*
 * Sends a bug report built from the given log, errors and player-output text on a worker thread.
 * While sending, the main frame shows a wait cursor; afterwards a localized success or failure
 * message appears.
 */
package telvozo;

import java.awt.Cursor;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class BugReportTask implements Runnable {

	final BugReporter owner;
	final String playerOutputFileContent;
	final String errorsFileContent;
	final String logFileContent;

	BugReportTask(BugReporter owner, String playerOutputFileContent, String errorsFileContent, String logFileContent) {
		this.owner = owner;
		this.playerOutputFileContent = playerOutputFileContent;
		this.errorsFileContent = errorsFileContent;
		this.logFileContent = logFileContent;
	}

	public void run() {
		// Touches Swing components from this worker thread, not the event dispatch thread. Started
		// from BugReporter.main there is no main frame and no cursor to set.
		JFrame frame = MainFrames.getFrame();
		if (frame != null) frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// sendReport blocks until the HTTP exchange ends and returns true only for an HTTP 200
		// reply.
		boolean wasSend = BugReporter.sendReport(playerOutputFileContent, errorsFileContent, logFileContent);
		if (frame != null) frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if (wasSend) {
			String title = Config.getInstance().getText("debug,debugdialogSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogSucc,message");
			// The parent passed is whatever getFrame returns, which may be null when there is no
			// main frame.
			Dialogs.showMessageDialog(MainFrames.getFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
		} else {
			String title = Config.getInstance().getText("debug,debugdialogNotSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogNotSucc,message");
			Dialogs.showMessageDialog(MainFrames.getFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
