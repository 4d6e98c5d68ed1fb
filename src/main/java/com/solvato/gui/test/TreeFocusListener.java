/*
 * Sets the UIManager "Tree.selectionBackground" entry to red on focus gain and green on focus
 * loss, logging each event, then repaints the TreeTestPanel2 so SelectionTreeCellRenderer redraws
 * selected rows in the new color.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.UIManager;

class TreeFocusListener implements FocusListener
{
    final TreeTestPanel2 outer;

    TreeFocusListener(TreeTestPanel2 treeTestPanel2)
        {
        outer = treeTestPanel2;
        }

    public void focusGained(FocusEvent e)
        {
        System.out.println("e = " + e);
        UIManager.put("Tree.selectionBackground", Color.red);
        outer.repaint();
        }

    public void focusLost(FocusEvent e)
        {
        System.out.println("e = " + e);
        UIManager.put("Tree.selectionBackground", Color.green);
        outer.repaint();
        }
}
