/*
 * Opens an 800x600 window with two MacWindowPanel bars docked top and bottom around a white panel
 * holding one button. The frame builds and shows itself in its constructor, and closing it exits
 * the JVM.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import telvozo.MacWindowPanel;

public class DockedFrame extends JFrame
{
    public DockedFrame()
        {
        setSize(800, 600);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        MacWindowPanel ft = new MacWindowPanel(this);

        final JPanel panel = new JPanel();
        panel.setOpaque(true);
        panel.setBackground(Color.white);
        panel.add(new JButton("ok"));

        MacWindowPanel ft2 = new MacWindowPanel(this);


        setLayout(new MigLayout("flowy", "[fill,grow]"   , "[grow]"));
        // The '!' fixes each bar's height: 80 for the top bar, 30 for the bottom one.
        add(ft, "dock north, h 80!");
        add(panel, "grow");
        add(ft2, "dock south, h 30!");
        setLocationRelativeTo(null);
        setVisible(true);
        }

    public static void main(String[] args)
        {
        new DockedFrame();
        }

}
