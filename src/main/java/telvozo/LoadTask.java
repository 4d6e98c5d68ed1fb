/*
 * Background worker that runs a LoadingPanel2's doLoad off the event thread. When it finishes, it
 * fires the panel's loading-finished event and refreshes its layout.
 */
package telvozo;

import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

class LoadTask extends SwingWorker
{
    final LoadingPanel2 owner;

    LoadTask(LoadingPanel2 loadingPanel)
    {
        owner = loadingPanel;
    }

    protected Object doInBackground()
    {
        try
        {
            // Any Throwable is logged as a warning and swallowed, so the worker ends normally with
            // a null result.
            owner.doLoad();
        } catch (Throwable t)
        {
            owner.logger.log(Level.WARNING, "", t);
        }

        return null;
    }

    protected void done()
    {
        // fired on the panel, where the start event is fired
        owner.firePropertyChange(LoadingPanel2.LOADING_FINISHED_PROPERTY, false, true);
        owner.refresh();
    }
}
