/*
 * Hides the layout chooser popup after every completed mouse click on the component it is attached
 * to.
 */
package com.solvato.telvozo.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupHideListener extends MouseAdapter {
    final LayoutChooserPopup popup;

    PopupHideListener(LayoutChooserPopup popup) {
        this.popup = popup;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        popup.setVisible(false);
    }
} // list mouse
