/*
 * Button handler that switches the loading test panel to its connecting card, with status text
 * Loading..., on each press.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLoadingListener implements ActionListener {
   final LoadingTestPanel panel;

   OpenLoadingListener(LoadingTestPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      this.panel.loadWithConnectingPanel();
   }
}
