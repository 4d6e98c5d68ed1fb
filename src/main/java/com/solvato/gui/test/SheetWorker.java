/*
 * Background task that sleeps three seconds off the event thread and returns null, giving the
 * sheet progress panel something to wait on.
 */
package com.solvato.gui.test;

import org.jdesktop.swingworker.SwingWorker;

class SheetWorker extends SwingWorker {
    final SheetTestPanel owner;

    SheetWorker(SheetTestPanel owner) {
        this.owner = owner;
    }

    @Override
    protected Object doInBackground() throws Exception {
        Thread.sleep(3000);
        return null;
    }
}
