/*
 * Demo panel built on BusyPanel. The constructor creates an 800x600 window, calls loadContent to
 * fill this panel, then adds the panel and shows it. loadContent places a titled bordered panel
 * holding a search label, a SearchField with a popup menu, a SearchField2 with a clear button, and
 * an icon-only button that calls openTotalCommander. main sets up the Quaqua look and feel before
 * building the panel.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import telvozo.BorderUtils;
import telvozo.BorderedPanel;
import telvozo.BusyPanel;
import telvozo.SearchField;
import telvozo.SearchField2;

public class SearchDemoFrame extends BusyPanel {

    private JFrame frame;

    public SearchDemoFrame() {
        super();

        frame = new JFrame("test");
        frame.setBounds(0, 0, 800, 600);
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Fills the panel before it is added to the frame and shown.
        loadContent();

        frame.add(this);
        frame.setVisible(true);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void reload() {

    }

    @Override
    protected void loadContent() {

        final BorderedPanel content = new BorderedPanel(this);
        content.setBorder(BorderUtils.createTitledBorder("Test", content));
        content.setOpaque(false);
        // Two columns, the second filling and growing; two rows, the second filling and growing.
        content.setLayout(new MigLayout("flowx", "[][fill,grow]", "[][fill,grow]"));

        JPopupMenu menu = new JPopupMenu("Search");
        JMenuItem item = new JMenuItem("All");
        // Disabled, so "All" is listed but cannot be chosen.
        item.setEnabled(false);
        menu.add(item);
        menu.add(new JMenuItem("Artist"));
        menu.add(new JMenuItem("Title"));

        SearchField field = new SearchField();
        field.setPopupMenu(menu);
        // Registered only for the "text_changed" property, so other property changes on the field
        // do not reach the listener.
        field.addPropertyChangeListener("text_changed", new SearchTextChangeListener(this));

        SearchField2 field2 = new SearchField2("", "Choose Sample File...");
        field2.putClientProperty("JTextField.variant", "search");
        field2.setClearButtonEnabled(true);

        JButton b_restart = new JButton("Restart");
        b_restart.addActionListener(new RestartListener(this));
        b_restart.setBackground(Color.red);
        // With content area, border and opacity turned off, and the text cleared below, only the
        // icon is visible.
        b_restart.setContentAreaFilled(false);
        b_restart.setBorderPainted(false);
        b_restart.setOpaque(false);


        b_restart.setText("");
        // The icon is looked up on the classpath; getResource returns null when the resource is
        // absent.
        b_restart.setIcon(new ImageIcon(getClass().getResource("/res/pics/reset_search_icon.png")));
        System.out.println("b_restart.getUI() = " + b_restart.getUI());

        // The label takes cell 0 0 and the search field cell 1 0 with a maximum width of 200;
        // field2 and the button follow in the flow.
        content.add(new JLabel("Search"), "cell 0 0");
        content.add(field, "growx, cell 1 0, wmax 200"); 
        content.add(field2, "grow");
        content.add(b_restart, "");


        // This panel's own layout is one growing, filling cell that holds the bordered content.
        setLayout(new MigLayout("flowx", "[fill,grow]", "[fill,grow]"));

        add(content, "grow");


    }

    final void openTotalCommander() {
        try {
            File commander = new File("C:/Program Files/Total Commander/TOTALCMD.EXE");
            // Desktop.open hands the file to the system's associated application; an IOException
            // is only printed.
            Desktop.getDesktop().open(commander);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs whether or not the open succeeded, so the program always ends here.
        System.exit(0);

    }

    public static void main(String[] args) {

        try {

            Set includeUIs = new HashSet();
            includeUIs.add("ColorChooser");


            includeUIs.add("FileChooser");
            includeUIs.add("Browser");
            includeUIs.add("SplitPane");
            includeUIs.add("ComboBox");
            includeUIs.add("Button");
            includeUIs.add("RootPane");
            includeUIs.add("Sheet");

            Set excludeUIs = new HashSet();
            excludeUIs.add("Table");
            excludeUIs.add("TableHeader");
            excludeUIs.add("RootPane");

            // Set before the look and feel is installed, so the listed UI names are handed to
            // Quaqua ahead of setLookAndFeel.
            QuaquaManager.setIncludedUIs(includeUIs);

            System.setProperty("Quaqua.tabLayoutPolicy", "auto");
            System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
            System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");

            UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));


            UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");

        } catch (Exception e) {

            e.printStackTrace();

        }
        System.out.println("Locale.getDefault() = " + Locale.getDefault());
        new SearchDemoFrame();

    }
}
