/*
 * Forwards every action event from the "change layer" button to LayerTestPanel.onButtonClick and
 * ignores the event details.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeLayerListener implements ActionListener {
    final LayerTestPanel owner;

    ChangeLayerListener(LayerTestPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onButtonClick();
    }
}
