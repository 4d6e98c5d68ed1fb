/*
 * Asks the header's controller to enter edit mode whenever the Edit toggle button fires an action.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {
    final HeaderPanel header;

    EditActionListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent e) {
        header.controller.setMode(AppMode.MODE_EDIT);
    }
} // edit action
