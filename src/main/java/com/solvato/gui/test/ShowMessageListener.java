/*
 * Routes clicks on the "Test" button to SheetTestPanel.showMessageSheet, which shows the wrapped
 * HTML message as a sheet.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowMessageListener implements ActionListener {
    final SheetTestPanel owner;

    ShowMessageListener(SheetTestPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.showMessageSheet();
    }
}
