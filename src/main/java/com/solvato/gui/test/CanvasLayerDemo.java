/*
 * Shows an AWT canvas with a yellow background in an 800x600 window. The canvas is wrapped in a
 * JXLayer, a LayerPainter is constructed for that layer, and the layer rather than the canvas is
 * added to the frame.
 */
package com.solvato.gui.test;

import java.awt.Canvas;
import java.awt.Color;

import javax.swing.JFrame;

import org.jdesktop.jxlayer.JXLayer;

import telvozo.AppIconFrame;
import telvozo.LayerPainter;

public class CanvasLayerDemo extends Canvas{

    private AppIconFrame frame;

    public CanvasLayerDemo() {
        super();

        setBackground(Color.yellow);
        frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JXLayer layer = new JXLayer(this);
        new LayerPainter(layer);
        frame.add(layer);
        frame.setLocationRelativeTo(null);       
        frame.setVisible(true);
    }



    public static void main(String[] args) {
        new CanvasLayerDemo();
    }
}
