/*
 * Window with a SearchFieldController above a plain JTextField. The field's popup holds two
 * check-box items in one ButtonGroup, and text changes go to SearchTextListener, which prints
 * them. The constructor adds the panel to the frame before buildUi fills it, then centres the
 * frame and shows it.
 */
package com.solvato.gui.test;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import telvozo.AppIconFrame;
import telvozo.SearchFieldController;

public class SearchMenuPanel extends JPanel {

    private AppIconFrame frame;

    public SearchMenuPanel() {
        super();

        frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        buildUi();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

    }

    private void buildUi() {

        // flowy stacks components vertically in one growing column.
        setLayout(new MigLayout("flowy", "[grow]", "[][]"));

        SearchFieldController field = new SearchFieldController();
        JPopupMenu popUp = new JPopupMenu();
        JCheckBoxMenuItem searchItem = new JCheckBoxMenuItem("Suche");
        JCheckBoxMenuItem filterItem = new JCheckBoxMenuItem("Filter");

        // The ButtonGroup makes the two check-box items mutually exclusive, so selecting one
        // clears the other.
        ButtonGroup group = new ButtonGroup();
        group.add(searchItem);
        group.add(filterItem);

        popUp.add(searchItem);
        popUp.add(filterItem);

        field.setPopupMenu(popUp);


        field.addTextChangeListener(new SearchTextListener(this, field));
        add(field, "grow");
        JTextField field2 = new JTextField();

        add(field2, "grow");

    }

    public static void main(String[] args) {
        new SearchMenuPanel();
    }

}
