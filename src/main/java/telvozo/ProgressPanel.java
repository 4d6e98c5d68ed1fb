/*
 * A panel that shows a worker's progress and runs completion callbacks. start stores the callbacks
 * and executes the worker. The events handed to onPropertyChange drive the display by property
 * name: a maximum, a value, the end of pre-calculation, or completion. Cancel only sets a flag for
 * the caller to poll through isCancelled.
 */
package telvozo;

import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

public class ProgressPanel extends JPanel {
	private SwingWorker worker;
	private final String title;
	private final String message;
	private JProgressBar progressBar;
	private boolean cancelled;
	private Runnable[] completionTasks;
	private boolean finished;

	public ProgressPanel(SwingWorker worker, String title, String message) {
		this.worker = worker;
		this.title = title;
		this.message = message;
		buildUi();
	}
	
	protected void buildUi() {
		AntialiasedLabel msg = new AntialiasedLabel(message);
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		progressBar.setIndeterminate(true);
		
		MultiFireButton cancel = new MultiFireButton("Cancel");
		Config.getInstance().localize(cancel, "general/jbutton[@id='cancel']");
		cancel.addActionListener(new ProgressCancelListener(this));
				
		setLayout(new MigLayout("", "[fill,grow][]", "[][]"));
		
		add(msg, "");
		add(progressBar, "newline");
		add(cancel, "");
		
	}
	
	public SwingWorker start(Runnable... completionTasks) {
		this.completionTasks = completionTasks;
		worker.execute();
		return worker;
	}

	/**
	 * Unknown property names are ignored. The value and maximum events must carry an Integer,
	 * because the new value is cast directly.
	 */
	public void onPropertyChange(PropertyChangeEvent evt) {
		
		if("progress_value".equals(evt.getPropertyName())) {
			setProgressValue((Integer) evt.getNewValue());
			
		} else if("precalc_done".equals(evt.getPropertyName())) {
			progressBar.setIndeterminate(false);
			
		} else if("progress_max".equals(evt.getPropertyName())) {
			setProgressMax((Integer) evt.getNewValue());
			
		} else if("task_done".equals(evt.getPropertyName())
				|| MainFrames.isDoneEvent(evt)) {
			
			finish();
			
		}
		
	}
	
	/**
	 * The callbacks run in the order they were passed to start, on the thread that delivered the
	 * done event.
	 */
	protected void finish() {
		finished = true;
		if(completionTasks != null) {
			for(Runnable r:completionTasks) {
				r.run();
			}
		}
	}
	
	protected void cancel() {
		cancelled = true;
	}
		
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setProgressMax(int maxValue) {
		progressBar.setMaximum(maxValue);
	}
	
	protected void setProgressValue(int value) {
		progressBar.setValue(value);
		// For a value of 3 and a maximum of 10 the text reads "3 / 10 items".
		progressBar.setString(value + " / " +progressBar.getMaximum() + " items");
	}

	public void display() {
		setVisible(true);
		worker.execute();
	}
	
}
