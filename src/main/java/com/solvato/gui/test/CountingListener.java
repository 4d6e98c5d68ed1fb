/*
 * Each timer event increments clickCount and sets the label text to "No: " followed by the new
 * count, so the first event shows "No: 1".
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CountingListener implements ActionListener {

    int clickCount;
    final LayeredPanelDemo owner;
    final CounterLabel label;

    CountingListener(CounterLabel label, LayeredPanelDemo owner) {
        this.label = label;
        this.owner = owner;
        clickCount = 0;
    }
    
    @Override
    public void actionPerformed(ActionEvent arg0) {
        clickCount++;
        label.setText("No: " + clickCount);
    }
}
