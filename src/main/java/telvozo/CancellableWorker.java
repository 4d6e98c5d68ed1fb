/*
 * Base for background workers that need one stop test covering both SwingWorker cancellation and
 * the Cancel button of an optional ProgressMonitor.
 */
package telvozo;

import javax.swing.ProgressMonitor;

import org.jdesktop.swingworker.SwingWorker;

public abstract class CancellableWorker extends SwingWorker {

    /**
     * Names of the properties the worker reports. "progress" matches the name SwingWorker itself
     * uses for its bound progress property.
     */
    public static final String PROPERTY_PROGRESS = "progress";
    public static final String PROPERTY_PROGRESS_VALUE = "progress_value";
    public static final String PROPERTY_PROGRESS_MAX = "progress_max";
    public static final String PROPERTY_TASK_DONE = "task_done";
    public static final String PROPERTY_PRECALC_DONE = "precalc_done";
    protected ProgressMonitor progressMonitor;

    protected CancellableWorker(ProgressMonitor pm) {
        super();
        this.progressMonitor = pm;
    }

    public boolean isStopRequested() {
        // The monitor may be null, and then only the worker's own cancellation counts.
        if (progressMonitor != null) return isCancelled() || progressMonitor.isCanceled();
        else return isCancelled();
    }
}
