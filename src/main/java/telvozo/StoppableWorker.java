/*
 * Base for background workers that can be stopped either through SwingWorker cancellation or
 * through a flag set by setStopRequested, and that must report a total through getTotal.
 */
package telvozo;

import org.jdesktop.swingworker.SwingWorker;

public abstract class StoppableWorker extends SwingWorker {

	public static final String PROPERTY_STATE_UPDATE = "state_update";
	public static final String PROPERTY_PROGRESS = "progress";
    public static final String PROPERTY_PROGRESS_VALUE = "progress_value";
    public static final String PROPERTY_PROGRESS_MAX = "progress_max";
	public static final String PROPERTY_TASK_DONE = "task_done";
	public static final String PROPERTY_PRECALC_DONE = "precalc_done";
	
	private Boolean stopFlag = false;

    protected StoppableWorker() {
		super();
	}
    
	public boolean isStopRequested() {
		synchronized (stopFlag) {
			// True if either the manual flag is set or the worker was cancelled.
			return stopFlag || isCancelled();
		}
	}
	
	public void setStopRequested(boolean b) {
		synchronized (stopFlag) {
			stopFlag = b;
		}
	}

	public abstract int getTotal();
	
}
