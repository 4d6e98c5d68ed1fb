/*
 * Label that prints a line to standard output each time its component is painted, after the normal
 * label painting.
 */
package com.solvato.gui.test;

import java.awt.Graphics;

import javax.swing.JLabel;

class PaintLabel extends JLabel {

    final LayeredPanelDemo owner;
    
    PaintLabel(LayeredPanelDemo owner, String text) {
        super(text);
        this.owner = owner;
    }

    

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        System.out.println("paint label 2");
    }
}
