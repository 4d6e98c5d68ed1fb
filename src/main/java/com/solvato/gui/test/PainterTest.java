/*
 * Shows a JXPanel whose background is drawn entirely by a LabelTextPainter with red fill and fixed
 * text, inside an 800x600 AppIconFrame that exits the JVM on close.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JFrame;

import org.jdesktop.swingx.JXPanel;

import telvozo.AppIconFrame;
import telvozo.LabelTextPainter;

public class PainterTest extends JXPanel
{
    private AppIconFrame frame;

    public PainterTest()
        {

        frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The painter is installed before the panel is added and shown, so the first paint already
        // uses it.
        buildPainter();
        frame.add(this);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        }

    private void buildPainter()
        {

        LabelTextPainter labelTextPainter = new LabelTextPainter();

        labelTextPainter.setFillPaint(new Color(255,0,0));
        labelTextPainter.setText("SoundDeck 3.0");

        setBackgroundPainter(labelTextPainter);

        }

    public static void main(String[] args)
        {
        new PainterTest();
        }
}
