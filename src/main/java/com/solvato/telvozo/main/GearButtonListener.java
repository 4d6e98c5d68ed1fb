/*
 * Opens the main popup menu next to the header's gear button whenever that button fires an action.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GearButtonListener implements ActionListener {
    final HeaderPanel header;

    GearButtonListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent arg0) {
        header.showGearMenu(header.gearButton);
    }
} //gear button
