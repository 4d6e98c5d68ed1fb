/*
 * Asks the header's controller to open the website as soon as the mouse is pressed on the logo,
 * without waiting for the button to be released.
 */
package com.solvato.telvozo.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LogoMouseAdapter extends MouseAdapter {
    final HeaderPanel header;

    LogoMouseAdapter(HeaderPanel header) {
        this.header = header;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        header.controller.openWebsite();
    }
} // mouse adapter
