/*
 * Button handler that opens the table panel's foreground color chooser each time the button is
 * pressed.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeForegroundListener implements ActionListener {
   final TablePanel panel;

   ChangeForegroundListener(TablePanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      this.panel.chooseForeground();
   }
}
