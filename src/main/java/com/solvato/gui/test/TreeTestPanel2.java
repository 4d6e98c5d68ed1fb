/*
 * Tree window: an AppIconFrame holds a ColoredTree in a scroll pane above a SearchField2. The tree
 * renders through SelectionTreeCellRenderer, and TreeFocusListener changes the UIManager selection
 * color that renderer reads, so the selection color follows focus. main configures Quaqua and
 * picks the look and feel before constructing the panel, so every component is created under it.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import telvozo.AppIconFrame;
import telvozo.SearchField2;
import telvozo.ThemedTree;

public class TreeTestPanel2 extends JPanel
{
    private AppIconFrame frame;
    private ThemedTree tree;

    public TreeTestPanel2()
        {
        frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);

        // ColoredTree's updateUI turns on striping and sets white text and 0x660000 selection
        // text.
        tree = new ColoredTree(this);
        tree.addFocusListener(new TreeFocusListener(this));
        new ForegroundTreeCellRenderer(this);
        // Replaces the tree's renderer; selected-row colors now come from
        // SelectionTreeCellRenderer.
        tree.setCellRenderer(new SelectionTreeCellRenderer(this));
        tree.setShowsRootHandles(false);

        SearchField2 textField = new SearchField2("lalalal");

        // The tree row grows to fill the panel; the field goes on the next row and stretches
        // horizontally.
        setLayout(new MigLayout("fill", "[]", "[][]"));
        add(new JScrollPane(tree), "grow");
        add(textField, "newline, growx");


        // Shown only after the content is added, so the first layout includes it.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        }


    public static void main(String[] args)
        {

        Set<String> includedUIs = new HashSet<>();
        includedUIs.add("ColorChooser");
        includedUIs.add("FileChooser");
        includedUIs.add("Component");
        includedUIs.add("Browser");
        includedUIs.add("SplitPane");
        includedUIs.add("ComboBox");
        includedUIs.add("Button");
        // Quaqua supplies UIs only for these component types.
        QuaquaManager.setIncludedUIs(includedUIs);


        System.setProperty("Quaqua.tabLayoutPolicy", "auto");
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");


        // activate quaqua for osx
        try
            {
            // Quaqua on macOS, the system look and feel elsewhere; a failure is printed and the
            // default stays.
            if (HC_OS.isMacOSX())
                UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
            else
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception e)
        {
            e.printStackTrace();
        }

        new TreeTestPanel2();
        }


}
