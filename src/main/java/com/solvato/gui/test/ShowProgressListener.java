/*
 * Routes clicks on the "Test2" button to SheetTestPanel.showProgressDialog, which runs a
 * ProgressWorker inside a non-cancelable progress dialog.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowProgressListener implements ActionListener {
    final SheetTestPanel owner;

    ShowProgressListener(SheetTestPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.showProgressDialog();
    }
}
