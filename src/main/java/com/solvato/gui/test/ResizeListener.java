/*
 * On every resize of the watched component, marks the split test as collapsed and lays out its
 * split pane immediately with doLayout.
 */
package com.solvato.gui.test;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
   final MultiSplitTest splitPanel;

   ResizeListener(MultiSplitTest splitPanel) {
      this.splitPanel = splitPanel;
   }

   @Override
   public void componentResized(ComponentEvent e) {
      splitPanel.collapsed = true;
      splitPanel.splitPane.doLayout();
   }
}
