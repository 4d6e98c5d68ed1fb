package telvozo;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Dialog that is shown while its SwingWorker runs. Completion tasks run on the event thread once
 * the worker is done. Start it on the event thread.
 */
public abstract class WorkerDialog extends JDialog implements PropertyChangeListener {

	protected SwingWorker task;
	protected JProgressBar progressBar;
	private Runnable[] completionTasks;
	private boolean cancelable = true;
	private boolean closeWhenDone;

	public WorkerDialog(SwingWorker task) {
		this(task, null);
	}

	public WorkerDialog(SwingWorker task, Frame owner) {
		super(owner);
		this.task = task;
	}

	protected abstract void initComponents();

	protected void initDialog() {
		initComponents();
		setLocationRelativeTo(getOwner());
	}

	public void setWorker(SwingWorker worker) {
		this.task = worker;
	}

	public void start(SwingWorker worker) {
		setWorker(worker);
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void start(Runnable... completionTasks) {
		this.completionTasks = completionTasks;
		task.addPropertyChangeListener(this);
		task.execute();
		setVisible(true);
	}

	public void execute(Runnable... completionTasks) {
		start(completionTasks);
	}

	public void display() {
		start();
	}

	/** Runs the worker and closes the dialog when it is done. */
	public void startTask() {
		closeWhenDone = true;
		start();
	}

	public void requestCancel() {
		if (!cancelable) {
			return;
		}
		if (task != null) {
			task.cancel(true);
		}
		cancel();
		dispose();
	}

	public abstract void cancel();

	public abstract void ok();

	public void propertyChange(PropertyChangeEvent evt) {
		if ("state".equals(evt.getPropertyName()) && evt.getNewValue() == SwingWorker.StateValue.DONE) {
			task.removePropertyChangeListener(this);
			if (task.isCancelled()) {
				return;
			}
			if (completionTasks != null) {
				for (Runnable r : completionTasks) {
					r.run();
				}
			}
			if (closeWhenDone) {
				ok();
			}
		}
	}
}
