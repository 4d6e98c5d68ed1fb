package telvozo;

import java.awt.Cursor;

import javax.swing.JOptionPane;

/**
 * Background body for promptAndSend: sends the report, then tells the user the outcome through a
 * dialog.
 */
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
		// Touches Swing components from this worker thread, not the event dispatch thread.
		MainFrames.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));;
		boolean wasSend = BugReporter.sendReport(playerOutputFileContent, errorsFileContent, logFileContent);
		MainFrames.getFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));;
		if (wasSend) {
			String title = Config.getInstance().getText("debug,debugdialogSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogSucc,message");
			UtilDialogs.showMessageDialog(MainFrames.getFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
		} else {
			String title = Config.getInstance().getText("debug,debugdialogNotSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogNotSucc,message");
			UtilDialogs.showMessageDialog(MainFrames.getFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
