/*
 * Whenever the mode combo box fires, passes to the controller the mode that the header derives
 * from its toggle buttons.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeButtonListener implements ActionListener {
    final HeaderPanel header;

    ModeButtonListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent arg0) {
        header.controller.setMode(header.getMode());
    }
} //mode button
