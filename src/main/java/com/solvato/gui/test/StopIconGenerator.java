package com.solvato.gui.test;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class StopIconGenerator {
    public static void main(String[] args) {
        Image image = Toolkit.getDefaultToolkit().getImage("NSImage://NSStopProgressFreestandingTemplate");
        // Wrapping the scaled image in an ImageIcon waits for it to load, which the width print
        // and the drawing below depend on.
        Image scaled = new ImageIcon(image.getScaledInstance(14, 14, Image.SCALE_SMOOTH)).getImage();
        // The scaled image is fully loaded here, so this prints its width.
        System.out.println("scaled.getWidth(null) = " + scaled.getWidth(null));
        BufferedImage buffered_image = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = (Graphics2D) buffered_image.getGraphics();
        // SRC with alpha 0.27 replaces destination pixels with the source pixels scaled to 27% of
        // their alpha.
        AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC, 0.27f);
        g.setComposite(composite);
        g.drawImage(scaled, 0, 0, null);
        g.dispose();
        try {
            ImageIO.write(buffered_image, "png", new File("res/pics/icon-close.png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
