/*
 * Copies each colour the chooser reports into the preview table's background, then repaints the
 * table so the change appears at once.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorChangeListener implements ChangeListener {
    final TablePanel preview;
    final JColorChooser chooser;

    ColorChangeListener(TablePanel preview, final JColorChooser chooser) {
        this.preview = preview;
        this.chooser = chooser;
    }

    public void stateChanged(ChangeEvent e) {
        Color choice =  chooser.getColor();
        preview.table.setBackground(choice);
        preview.table.repaint();
    }
}
