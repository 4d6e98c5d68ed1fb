package com.solvato.gui.test;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

/**
 * Prints the transparent area of the pressed button, found with AlphaAreaDemo.createAlphaArea.
 */
class AlphaAreaButtonListener implements ActionListener {
    final AlphaAreaDemo owner;

    AlphaAreaButtonListener(AlphaAreaDemo owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Component c = (Component) e.getSource();
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = img.createGraphics();
        c.paint(g2);
        g2.dispose();
        Area area = AlphaAreaDemo.createAlphaArea(img, c.getLocation());
        System.out.println("transparent area = " + area.getBounds());
    }
}
