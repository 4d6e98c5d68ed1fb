/*
 * Bar with two ChooserCombo controls sharing one item list of DrumsItem and SoundsItem, joined in
 * a SelectionGroup. The first has a 24-point font, a circle icon and a HideAction; the second
 * starts on the Sounds item with its chooser hidden. main docks the bar at the top of an
 * AppIconFrame.
 */
package com.solvato.gui.test;

import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import telvozo.AppIconFrame;
import telvozo.ChooserCombo;
import telvozo.CircleIcon;
import telvozo.GradientBar;
import telvozo.ObservableList;
import telvozo.SelectionGroup;
import telvozo.WidgetItem;

public class RadioGroupTest extends GradientBar
{
    public RadioGroupTest()
        {
        WidgetItem drumsItem = new DrumsItem(this);
        WidgetItem soundsItem = new SoundsItem(this);

        // Both combos receive this same list instance.
        ObservableList items = new ObservableList();

        items.add(drumsItem);
        items.add(soundsItem);

        ChooserCombo radio1 = new ChooserCombo();


        radio1.setFont(radio1.getFont().deriveFont(24f));
        radio1.setItems(items);
        radio1.setAction(new HideAction(this, radio1));
        radio1.setIcon(new CircleIcon());


        ChooserCombo radio2 = new ChooserCombo();
        radio2.setItems(items);
        radio2.setSelectedItem(soundsItem);
        radio2.setShowChooser(false);

        setLayout(new MigLayout("ins 0, gap 0", "[]", "[fill,grow]"));

        add(radio1, "grow");
        add(radio2, "grow");

        SelectionGroup group = new SelectionGroup();
        group.add(radio1);
        group.add(radio2);

        // "drums" matches DrumsItem.getWidgetID, so the first combo moves to that item.
        radio1.selectByWidgetID("drums");
        radio2.setSelected(true);


        // Prints what the group reports as selected after the two calls above.
        System.out.println("group.getSelectedButton() = " + group.getSelected());


        }

    public static void main(String[] args)
        {

        JFrame frame = new AppIconFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);


        RadioGroupTest radioPanel = new RadioGroupTest();


        frame.setLayout(new MigLayout("", "[fill,grow]", "[]push"));
        frame.add(radioPanel, "dock north");

        frame.setLocationRelativeTo(null);

        frame.setVisible(true);

        }
}
