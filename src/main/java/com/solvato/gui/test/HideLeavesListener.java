/*
 * Hides two leaves of the split test's multi-split layout, looking each leaf up by its name with
 * floating dividers switched off, then revalidates the split pane so the remaining nodes are laid
 * out again.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Leaf;

/**
 * ShowLeavesListener performs the same steps with visibility set to true.
 */
class HideLeavesListener implements ActionListener {
   final Leaf firstLeaf;
   final Leaf secondLeaf;
   final MultiSplitTest splitPanel;

   HideLeavesListener(MultiSplitTest splitPanel, Leaf firstLeaf, Leaf secondLeaf) {
      this.splitPanel = splitPanel;
      this.firstLeaf = firstLeaf;
      this.secondLeaf = secondLeaf;
   }

   public void actionPerformed(ActionEvent e) {
      splitPanel.splitPane.getMultiSplitLayout().setFloatingDividers(false);
      MultiSplitLayout msl = splitPanel.splitPane.getMultiSplitLayout();
      msl.displayNode(firstLeaf.getName(), false);
      msl.displayNode(secondLeaf.getName(), false);
      splitPanel.splitPane.revalidate();
   }
}
