/*
 * Demo of Quaqua sheets. main limits Quaqua to its ColorChooser and Sheet UIs before installing
 * the look and feel. The constructor builds an AppIconFrame with a MacWindowPanel docked at the
 * top and this panel filling the rest. The panel holds two centred buttons: "Test" opens a message
 * sheet and "Test2" runs a progress dialog. showSheetProgress instead shows a ProgressPanel driven
 * by a SheetWorker, as a sheet on Mac OS X and as a plain dialog elsewhere.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.JSheet;
import ch.randelshofer.quaqua.QuaquaLookAndFeel;
import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Container;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import telvozo.AppIconFrame;
import telvozo.MacWindowPanel;
import telvozo.ProgressDialog;
import telvozo.ProgressPanel;

public class SheetTestPanel extends JPanel {
    private AppIconFrame frame = new AppIconFrame("Test");

    public static void main(String[] args) {
        try {
            Set set = new HashSet();
            set.add("ColorChooser");
            set.add("Sheet");
            // The set must be in place before setLookAndFeel, so only these UI delegates come from
            // Quaqua.
            QuaquaManager.setIncludedUIs(set);

            UIManager.setLookAndFeel(new QuaquaLookAndFeel());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SheetTestPanel frame = new SheetTestPanel();
    }

    public SheetTestPanel() {
        // The Mac OS X client property that asks for a small title bar on this window.
        frame.getRootPane().putClientProperty("apple.awt.smallTitleBar", "true");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        initLayout();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void initLayout() {
        MacWindowPanel macPanel = new MacWindowPanel(frame);
        frame.getContentPane().setLayout(new MigLayout("", "[fill,grow]", "[fill,grow]"));
        // "h 80!" fixes the header at exactly 80 pixels, and the panel added next takes the
        // remaining space.
        frame.getContentPane().add(macPanel, "dock north, h 80!");
        frame.getContentPane().add(this, "grow");
        this.setBackground(Color.white);
        JButton jButton = new JButton("Test");
        jButton.addActionListener(new ShowMessageListener(this));
        JButton jButton1 = new JButton("Test2");
        jButton1.addActionListener(new ShowProgressListener(this));
        setLayout(new MigLayout("", "push[]push", "push[]push"));
        add(jButton, "");
        add(jButton1, "");
    }

    final void showMessageSheet() {
        String sheet_message = "This is a really long message so it's neccessary to wrap the lines automatically. This is done by HTML";
        // Prefixes the look and feel's OptionPane stylesheet and puts the text in a 300px-wide
        // div, so HTML rendering wraps the long message.
        String msg = String.format("<html>%s<div style=\"width: 300px;\">%s</div></html>", UIManager.getString("OptionPane.css"), sheet_message);
        JSheet.showMessageSheet(frame, msg);
    }

    public void showProgressDialog() {
        // A null owner means the dialog is not tied to the demo frame.
        ProgressDialog progress = new ProgressDialog(null, "Waiting..", "Calculating...");
        progress.setCancelable(false);
        progress.start(new ProgressWorker(this, progress));
        progress.execute(new Runnable[0]);
    }

    public void showSheetProgress() {
        SheetWorker sheetWorker = new SheetWorker(this);
        ProgressPanel progressPanel = new ProgressPanel(sheetWorker, "Waiting..", "Calculating...");
        // JSheet extends JDialog, so the JDialog casts below hold on every platform. The sheet
        // attaches to the frame, while the dialog is merely owned by it.
        final Container dialog = HC_OS.isMacOSX()? new JSheet(frame) : new JDialog(frame);
        ((JDialog) dialog).add(progressPanel);
        ((JDialog) dialog).pack();
        ((JDialog) dialog).setLocationRelativeTo(null);
        ((JDialog) dialog).setVisible(true);
    }
}
