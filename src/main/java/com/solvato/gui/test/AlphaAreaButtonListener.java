package com.solvato.gui.test;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;

/**
 * Prints the transparent area of the pressed button, found with AlphaAreaDemo.createAlphaArea.
 */
class AlphaAreaButtonListener implements ActionListener {
    final AlphaAreaDemo owner;

    AlphaAreaButtonListener(AlphaAreaDemo owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("transparent area = " + transparentArea((AbstractButton) e.getSource()).getBounds());
    }

    /**
     * Paints the button without its content area and border, so that only what it draws itself
     * is opaque, and gives the rest in its parent's coordinates.
     */
    Area transparentArea(AbstractButton c) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = img.createGraphics();
        boolean filled = c.isContentAreaFilled();
        boolean bordered = c.isBorderPainted();
        c.setContentAreaFilled(false);
        c.setBorderPainted(false);
        c.paint(g2);
        c.setContentAreaFilled(filled);
        c.setBorderPainted(bordered);
        g2.dispose();
        return AlphaAreaDemo.createAlphaArea(img, c.getLocation());
    }
}
