/*
 * Flips the ConnectButton's toggled state on every click, so successive clicks alternate between
 * toggled and untoggled.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import telvozo.ConnectButton;

class ConnectButtonListener implements ActionListener {
    final ConnectButton button;
    final ConnectFrame frame;

    ConnectButtonListener(ConnectFrame frame, ConnectButton button) {
        this.frame = frame;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        button.setToggled(!button.isToggled());
    }
}
