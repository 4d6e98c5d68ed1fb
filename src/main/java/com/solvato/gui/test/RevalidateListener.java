/*
 * Button handler that revalidates the split test's pane, so Swing lays it out again on a later
 * pass of the event queue.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevalidateListener implements ActionListener {
   final MultiSplitTest splitPanel;

   RevalidateListener(MultiSplitTest splitPanel) {
      this.splitPanel = splitPanel;
   }

   public void actionPerformed(ActionEvent e) {
      splitPanel.splitPane.revalidate();
   }
}
