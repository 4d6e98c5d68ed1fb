/*
 * Busy-panel example: the content is built in loadContent, which the constructor calls directly,
 * and main shows the panel's layer and then switches it to busy.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import telvozo.BusyPanel2;

public class OkButtonPanel extends BusyPanel2
{
    @Override
    protected void loadContent()
        {


        setLayout(new MigLayout("", "push[]push", "push[]push"));

        add(new JButton("ok"), "");

        // Sleeps 1.5 s on the calling thread, so the constructor returns no sooner than that; an
        // interrupt ends the wait early, is printed, and setup continues.
        try
            {
            Thread.sleep(1500);
            } catch (InterruptedException e)
            {
            e.printStackTrace();
            }


        setBackground(Color.black);
        setOpaque(true);
        }

    public OkButtonPanel()
        {

        loadContent();

        }

    public static void main(String[] args)
        {
        JFrame frame = new JFrame(" ");

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(600, 400);
        frame.setLocationRelativeTo(null);

        OkButtonPanel buttonPanel = new OkButtonPanel();
        // The frame gets the panel's layer rather than the panel itself.
        frame.add(buttonPanel.getLayer());
        frame.setVisible(true);
        buttonPanel.setBusy(true);
        }
}
