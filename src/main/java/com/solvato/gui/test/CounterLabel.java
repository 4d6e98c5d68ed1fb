/*
 * Label that starts a repeating Swing timer as it is built; every 500 ms a CountingListener
 * rewrites its text, so the initial text lasts only until the first tick.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.Timer;

class CounterLabel extends JLabel {

    final LayeredPanelDemo owner;
    
    CounterLabel(LayeredPanelDemo owner) {
        super();
        this.owner = owner;
        setText("Hallo Test");
        setBackground(Color.red);
        Timer timer = new Timer(500, new CountingListener(this, owner));
        timer.setRepeats(true);

        timer.start();
    }



}
