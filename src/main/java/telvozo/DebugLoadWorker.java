/*
 * Builds a 55,000-row SampleTableModel off the event thread. In done it installs the model,
 * refreshes the table, logs the elapsed time and clears the scroller's busy state.
 */
package telvozo;

import org.jdesktop.swingworker.SwingWorker;

class DebugLoadWorker extends SwingWorker {
    private final Stopwatch log;
    private final ColorTableDemo ctd;
    /**
     * volatile because it is written on the worker thread and read in done.
     */
    private volatile SampleTableModel model;

    DebugLoadWorker(ColorTableDemo ctd, Stopwatch log) {
        this.ctd = ctd;
        this.log = log;
    }

    protected Object doInBackground() {
        log.printAndReset("debug");

        model = new SampleTableModel(ctd.table, 55000);
        return null;
    }

    protected void done() {
        if (model != null) {
            ctd.table.setModel(model);
        }
        ctd.table.refreshModel();
        log.printDuration(">");
        ctd.scroller.setBusy(false);
    }
}
