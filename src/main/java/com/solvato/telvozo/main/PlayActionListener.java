/*
 * Asks the header's controller to enter play mode whenever the Play toggle button fires an action.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayActionListener implements ActionListener {
    final HeaderPanel header;

    PlayActionListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent e) {
        header.controller.setMode(AppMode.MODE_PLAY);
    }
} //play action
