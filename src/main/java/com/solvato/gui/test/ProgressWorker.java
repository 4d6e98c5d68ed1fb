/*
 * Background task for the progress dialog demo. It sleeps three seconds off the event thread;
 * done, which SwingWorker runs on the event dispatch thread, then changes the dialog's message.
 */
package com.solvato.gui.test;

import org.jdesktop.swingworker.SwingWorker;

import telvozo.ProgressDialog;

class ProgressWorker extends SwingWorker {
    final ProgressDialog dialog;
    final SheetTestPanel owner;

    ProgressWorker(SheetTestPanel owner, final ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected Object doInBackground() throws Exception {
        Thread.sleep(3000);
        return null;
    }

    @Override
    protected void done() {
        dialog.setMessage("Task is done");
    }
}
