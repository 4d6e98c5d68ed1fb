/*
 * Search window: a non-editable table fills the lower row, and above it sit a
 * SearchFieldController bound to that table, a HUD-styled search field and a Debug button. The
 * constructor builds the content with buildUi, then adds this panel to its frame and shows it.
 * Debug goes through DebugListener to onDebug, which prints and then clears the HUD field.
 */
package com.solvato.gui.test;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import telvozo.RepaintingTable;
import telvozo.SearchField2;
import telvozo.SearchFieldController;
import telvozo.SearchResult;
import telvozo.SearchableTable;

public class SearchPanel extends JPanel
{
    private JFrame frame;
    private SearchField2 searchField;

    public SearchPanel()
        {
        frame = new JFrame("test");
        frame.setBounds(0, 0, 800, 600);
        frame.setLocationRelativeTo(null);
        buildUi();
        frame.add(this);
        frame.setVisible(true);
        }

    private void buildUi()
        {
        SearchableTable tb = new RepaintingTable();


        // remove the find command
        ActionMap amap = tb.getActionMap();
        // Removes only the table's own "find" entry; an entry in a parent ActionMap, if any, stays
        // reachable.
        amap.remove("find");

        tb.setEditable(false);

        setBackground(new Color(0x333333));

        SearchFieldController gmail = new SearchFieldController();

        gmail.setPlaceholder("Suche");


        gmail.setBackground(Color.blue);

        Vector<SearchResult> v = new Vector<SearchResult>();
        v.add(new SearchResult("All columns", 0));
        v.add(new SearchResult("visible columns", 1));

        JPopupMenu popup = new JPopupMenu();
        JCheckBoxMenuItem search = new JCheckBoxMenuItem("Suche");
        JCheckBoxMenuItem filter = new JCheckBoxMenuItem("Filter");


        // The ButtonGroup keeps the two menu items mutually exclusive; "Suche" starts selected.
        ButtonGroup sel = new ButtonGroup();
        sel.add(search);
        sel.add(filter);
        popup.add(search);
        popup.add(filter);
        search.setSelected(true);


        gmail.bindTarget(tb);


        gmail.addSearchMenu();


        JButton debugButton = new JButton("Debug");
        debugButton.addActionListener(new DebugListener(this));

        // onDebug reads and clears this field.
        searchField = new HudTextField(this);
        searchField.setText("lalalal");
        searchField.setClearButtonEnabled(true);
        searchField.setPlaceholder("Suche");

        // Three columns, the last two growing; row 1 takes the remaining height.
        setLayout(new MigLayout("flowx", "[][fill,grow][fill,grow]", "[][fill,grow]"));

        add(new JLabel("Search"), "cell 0 0");
        add(gmail, "growx, cell 1 0");
       // Shares cell 2 0 with the Debug button added below; flowx places them side by side.
       add(searchField, "growx, cell 2 0");


       add(debugButton, "cell 2 0");


        // The table spans all three columns of the grid.
        add(new JScrollPane(tb), "grow, cell 0 1, span 3 0");
        }

    final void onDebug()
        {
        System.out.println("tf_s.getText() = " + searchField.getText());
        // Passing null leaves the field empty.
        searchField.setText(null);
        }

    public static void main(String[] args)
        {
        System.out.println("System.getProperty(\"java.version\") = " + System.getProperty("java.version"));

        try
            {
            // On macOS the default look and feel is kept; elsewhere the system one is installed,
            // and any failure is printed before the panel is built anyway.
            if (!HC_OS.isMacOSX())
                {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                }


            } catch (Exception e)
            {
            e.printStackTrace();
            }

        new SearchPanel();
        }
}
