/*
 * Swing combo model over a list of MIDI device items that gives devices with equal names distinct
 * display names. The constructor selects the first item and stores a custom name on each
 * MidiDeviceListItem, which that item's getName and toString then return. Listener registration
 * does nothing, so views are not told of changes.
 */
package com.solvato.telvozo.midi;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class MidiDeviceComboModel implements ComboBoxModel {

    private ArrayList items;
    private int index = 0;
    private Object selected = null;
    private ArrayList names;

    public MidiDeviceComboModel(ArrayList midiDeviceListItems) {
        items = midiDeviceListItems;
        if (items.size() > 0) {
            selected = items.get(0);
        }
        names = new ArrayList(items.size());
        String name;
        for (Object item : items) {
            // Every element must be a MidiDeviceListItem, or this cast throws ClassCastException.
            MidiDeviceListItem midiItem = (MidiDeviceListItem) item;
            name = midiItem.getName();
            String customName = name;
            // duplicate device names get a running number
            if (names.contains(name)) {
                int i = Collections.frequency(names, name);
                customName = name + " " + (i + 1);
            }
            names.add(name);
            midiItem.setCustomName(customName);

        }
    }

    public Object getSelectedItem() {
        return selected;

    }

    public void setSelectedItem(Object anItem) {
        selected = anItem;
    }

    public void addListDataListener(ListDataListener l) {
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    public void removeListDataListener(ListDataListener l) {
    }
}
