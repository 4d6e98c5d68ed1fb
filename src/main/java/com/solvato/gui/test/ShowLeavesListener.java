/*
 * Shows two leaves of the split test's multi-split layout again, looking each up by name with
 * floating dividers switched off, then revalidates the split pane so they get space back in the
 * next layout.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Leaf;

class ShowLeavesListener implements ActionListener {
   final Leaf firstLeaf;
   final Leaf secondLeaf;
   final MultiSplitTest splitPanel;

   ShowLeavesListener(MultiSplitTest splitPanel, Leaf firstLeaf, Leaf secondLeaf) {
      this.splitPanel = splitPanel;
      this.firstLeaf = firstLeaf;
      this.secondLeaf = secondLeaf;
   }

   public void actionPerformed(ActionEvent e) {
      splitPanel.splitPane.getMultiSplitLayout().setFloatingDividers(false);
      MultiSplitLayout msl = splitPanel.splitPane.getMultiSplitLayout();
      msl.displayNode(firstLeaf.getName(), true);
      msl.displayNode(secondLeaf.getName(), true);
      splitPanel.splitPane.revalidate();
   }
}
