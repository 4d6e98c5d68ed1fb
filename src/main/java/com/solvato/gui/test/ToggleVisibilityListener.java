/*
 * Hides the given panel while the toggle is selected and shows it again when the toggle is
 * deselected.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

class ToggleVisibilityListener implements ActionListener {
   final JPanel panel;
   final JToggleButton toggle;
   final LayoutTestPanel2 owner;

   ToggleVisibilityListener(LayoutTestPanel2 owner, JPanel panel, JToggleButton toggle) {
      this.owner = owner;
      this.panel = panel;
      this.toggle = toggle;
   }

   public void actionPerformed(ActionEvent e) {
      // isSelected already reflects this click, so the first press hides the panel.
      panel.setVisible(!toggle.isSelected());
   }
}
