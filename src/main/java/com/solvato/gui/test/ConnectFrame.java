/*
 * Demo frame of 600 by 400 that exits on close and shows one ConnectButton centred by MigLayout.
 * main installs the system look and feel first and only prints the error if that fails.
 */
package com.solvato.gui.test;

import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXFrame;

import telvozo.ConnectButton;

public class ConnectFrame extends JXFrame {
    public ConnectFrame() {
        setDefaultCloseOperation(JXFrame.EXIT_ON_CLOSE);
        setSize(600, 400);
        setLayout(null);
        setLocationRelativeTo(null);
        addConnectButton();
        setVisible(true);
    }

    private void addConnectButton() {
        // Push gaps on both sides of the single row and column keep the button centred as the
        // frame resizes.
        setLayout(new MigLayout("", "push[]push", "push[]push"));
        ConnectButton connectButton = new ConnectButton("Connect");
        connectButton.addActionListener(new ConnectButtonListener(this, connectButton));
        add(connectButton, "");
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConnectFrame frame = new ConnectFrame();
    }
}
