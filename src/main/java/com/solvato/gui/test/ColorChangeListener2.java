/*
 * Keeps a table's text color in step with a color chooser: every selection change copies the
 * chooser's current color into the table's foreground.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorChangeListener2 implements ChangeListener {
   final JColorChooser chooser;
   final TablePanel panel;

   ColorChangeListener2(TablePanel panel, JColorChooser chooser) {
      this.panel = panel;
      this.chooser = chooser;
   }

   public void stateChanged(ChangeEvent e) {
      Color col = this.chooser.getColor();
      this.panel.table.setForeground(col);
      // Repaint so cells already drawn show the new color at once.
      this.panel.table.repaint();
   }
}
