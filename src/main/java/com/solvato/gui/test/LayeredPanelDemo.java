/*
 * Dark panel that centres a ticking CounterLabel and a PaintLabel side by side, wraps itself in a
 * JXLayer with a red GlassPane, and shows the layer in an 800x600 AppIconFrame. paintComponent
 * prints its clip on each paint, so the console records how much of the panel is repainted.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

import telvozo.AppIconFrame;

public class LayeredPanelDemo extends JXPanel{

    private AppIconFrame frame;

    public LayeredPanelDemo() {

        super();

        setOpaque(true);
        setBackground(new Color(0x222222));
        // The push gaps on both sides centre the two cells horizontally and vertically, with a 50
        // px gap between them.
        setLayout(new MigLayout("", "push[]50[]push", "push[]push"));

        CounterLabel counterLabel = new CounterLabel(this);
        add(counterLabel, "");
        JLabel label = new PaintLabel(this, "Label 2");
        label.setForeground(Color.white);
        add(label, "");

        // The layer wraps this panel, so the frame receives the layer instead of the panel.
        JXLayer layer = new JXLayer(this);
        JPanel glasspane = new GlassPane(this);
        glasspane.setOpaque(true);
        glasspane.setBackground(Color.red);

        glasspane.setLocation(0, 500);
        layer.setGlassPane(glasspane);

        frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(layer);
        frame.setLocationRelativeTo(null);       
        frame.setVisible(true);

    }

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);
        System.out.println("paint parent");
        System.out.println("g.getClip() = " + g.getClip());

    }

    public static void main(String[] args) {

        new LayeredPanelDemo();

    }

}
