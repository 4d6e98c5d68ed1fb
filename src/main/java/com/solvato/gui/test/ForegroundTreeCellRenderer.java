/*
 * Tree cell renderer that lets the tree decide text color: it takes the default label rendering,
 * then sets the foreground from the tree's selection foreground for selected rows and its normal
 * foreground otherwise, and drops the label's border.
 */
package com.solvato.gui.test;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import telvozo.ThemedTree;

class ForegroundTreeCellRenderer extends DefaultTreeCellRenderer
{
    final TreeTestPanel2 outer;

    ForegroundTreeCellRenderer(TreeTestPanel2 treeTestPanel2)
        {
        outer = treeTestPanel2;

        }

    @Override
    public Component getTreeCellRendererComponent(JTree treex,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
        {


        JLabel result = (JLabel) super.getTreeCellRendererComponent(treex,
                                                                    value,
                                                                    sel,
                                                                    expanded,
                                                                    leaf,
                                                                    row,
                                                                    hasFocus);

        // The tree passed in must be a ThemedTree, otherwise this cast throws ClassCastException.
        ThemedTree tree = (ThemedTree) treex;

        // Example: on a ColoredTree, selected rows get the 0x660000 selection foreground and other
        // rows white, overriding the colors the superclass just applied.
        if (sel)
            {
            result.setForeground(tree.getSelectionForeground());
            }
        else
            {
            result.setForeground(tree.getForeground());
            }

            // Clears any border the label has, so rows draw without one.
            result.setBorder(null);
        return result;


        }
}
