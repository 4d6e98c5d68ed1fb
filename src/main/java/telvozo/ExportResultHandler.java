package telvozo;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Receives the outcome of a bank export or import while its worker runs behind a progress
 * dialog.
 */
public interface ExportResultHandler {

	void setWorker(SwingWorker worker);

	void setCancelable(boolean cancelable);

	/** Shows the dialog and runs the worker; the tasks run on the event thread when it is done. */
	void start(Runnable... completionTasks);

	void display();

	void ok();

	void showError(String message);

	void showMessage(String message);
}
