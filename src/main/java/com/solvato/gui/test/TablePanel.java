/*
 * Shows a table in a scroll pane with two buttons under it, each opening a color chooser window
 * for the table's background or foreground. A listener on the chooser's selection model pushes
 * each change to the table, so the table follows the chooser while it is open. The table's column
 * control is the plain button from ColumnControlTable.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTable;

import telvozo.ArtistTableModel2;

public class TablePanel extends JPanel {
    private JFrame frame = new JFrame("Test");
    JXTable table;

    public TablePanel() {
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.table = new ColumnControlTable(this);
        // Shows the column control, which ColumnControlTable supplies as an "ok" button.
        this.table.setColumnControlVisible(true);
        this.table.setDragEnabled(true);
        this.table.setModel(new ArtistTableModel2(this.table, 40));
        // One filling column; the first row grows to hold the scroll pane, the second holds the
        // buttons.
        this.setLayout(new MigLayout("flowx", "[fill,grow]", "[fill,grow][]"));
        JButton changeBackgroundButton = new JButton("Change BG");
        changeBackgroundButton.addActionListener(new ChangeBackgroundListener(this));
        JButton changeForegroundButton = new JButton("Change FG");
        changeForegroundButton.addActionListener(new ChangeForegroundListener(this));
        frame.add(this);
        this.setBackground(Color.black);
        this.add(new JScrollPane(this.table), "grow,wrap");
        // Both buttons share cell 0 1 and, with flowx, sit side by side in it.
        this.add(changeBackgroundButton, "cell 0 1");
        this.add(changeForegroundButton, "cell 0 1");
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    final void chooseForeground() {
        // Each call opens a new chooser window seeded with the current color; pack after setSize
        // lets the chooser's preferred size win over 800 by 600.
        JColorChooser colorChooser = new JColorChooser(this.table.getForeground());
        colorChooser.getSelectionModel().addChangeListener(new ColorChangeListener2(this, colorChooser));
        JFrame frame = new JFrame("Choose FG");
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    final void chooseBackground() {
        JColorChooser colorChooser = new JColorChooser(this.table.getBackground());
        colorChooser.getSelectionModel().addChangeListener(new ColorChangeListener(this, colorChooser));
        JFrame frame = new JFrame("Choose BG");
        frame.setSize(800, 600);
        frame.add(colorChooser);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        try {
            Set includedUIs;
            // On Mac OS X Quaqua's included UIs and tab properties are set, then the system look
            // and feel class is installed as in the other branch; errors are printed and the table
            // is still shown.
            if (HC_OS.isMacOSX()) {
                includedUIs = new HashSet();
                includedUIs.add("ColorChooser");
                includedUIs.add("FileChooser");
                includedUIs.add("Browser");
                includedUIs.add("SplitPane");
                includedUIs.add("ComboBox");
                includedUIs.add("Button");
                includedUIs.add("PopupMenu");
                includedUIs.add("OptionPane");
                includedUIs.add("Sheet");
                includedUIs.add("ToolTip");
                Set tableUIs = new HashSet();
                tableUIs.add("Table");
                tableUIs.add("TableHeader");
                QuaquaManager.setIncludedUIs(includedUIs);
                System.setProperty("Quaqua.tabLayoutPolicy", "auto");
                System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
                System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } else {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new TablePanel();
    }
}
