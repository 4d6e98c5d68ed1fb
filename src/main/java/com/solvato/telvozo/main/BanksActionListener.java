/*
 * Switches the application into banks mode by calling setMode on the header's controller whenever
 * the Banks toggle button fires an action.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BanksActionListener implements ActionListener {
    final HeaderPanel header;

    BanksActionListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent e) {
        header.controller.setMode(AppMode.MODE_BANKS);
    }
} // banks action
