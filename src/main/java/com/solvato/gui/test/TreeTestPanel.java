/*
 * Demo that shows a default JTree under Quaqua. main limits Quaqua to eight UI delegates, sets
 * three tabbed-pane system properties and installs the look and feel by class name. Only then does
 * it build the panel, so the tree picks up the Quaqua delegate. The constructor places the tree so
 * it fills an 800 by 600 frame, then prints the tree's UI delegate.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import telvozo.AppIconFrame;

public class TreeTestPanel extends JPanel {
    private AppIconFrame testFrame = new AppIconFrame("Test");
    private JTree tree;

    public TreeTestPanel() {
        testFrame.setSize(800, 600);
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // "fill" lets the single cell take the whole panel; the tree's "grow" then expands it into
        // that cell.
        setLayout(new MigLayout("fill", "", ""));
        testFrame.add(this);
        tree = new JTree();
        // Root handles are hidden, so top-level nodes show no expand toggle.
        tree.setShowsRootHandles(false);
        tree.putClientProperty("Quaqua.Tree.style", "sourceList");
        tree.putClientProperty("Quaqua.Tree.style", "striped");
        tree.putClientProperty("Quaqua.Tree.style", "true");
        add(tree, "grow");
        testFrame.setLocationRelativeTo(null);
        testFrame.setVisible(true);
        // Printing the delegate shows whether the Quaqua tree UI or a default one was installed.
        System.out.println("tree.getUI() = " + tree.getUI());
    };

    public static void main(String[] args) {
        Set set = new HashSet();
        set.add("ColorChooser");
        set.add("FileChooser");
        set.add("Component");
        set.add("Browser");
        set.add("Tree");
        set.add("SplitPane");
        set.add("ComboBox");
        set.add("Button");

        QuaquaManager.setIncludedUIs(set);
        // These properties are set before setLookAndFeel, so they are already present when Quaqua
        // is installed.
        System.setProperty("Quaqua.tabLayoutPolicy","auto");
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted","false");
        System.setProperty("Quaqua.TabbedPane.shortenTabs","false");
        try {
            UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TreeTestPanel frame = new TreeTestPanel();
    }
}
