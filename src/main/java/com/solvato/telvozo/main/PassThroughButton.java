/*
 * Button holding a reference to its owning layer; its mouse handling just runs the standard
 * JButton event processing.
 */
package com.solvato.telvozo.main;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

class PassThroughButton extends JButton {

    final EditButtonLayerUI owner;

    public PassThroughButton(EditButtonLayerUI editButtonLayerUI, String test) {
        super(test);
        this.owner = editButtonLayerUI;
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);

    }
}
