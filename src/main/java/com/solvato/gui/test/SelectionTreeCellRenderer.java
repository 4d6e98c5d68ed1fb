/*
 * Tree renderer without icons that paints selected rows with black text on whatever color
 * "Tree.selectionBackground" holds in UIManager at render time. TreeFocusListener swaps that entry
 * on focus changes and repaints, so selected rows show red while the tree has focus and green
 * after it loses it. refreshColors reloads the superclass defaults and then overrides the text and
 * non-selection background colors.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Component;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class SelectionTreeCellRenderer extends DefaultTreeCellRenderer
{
    private String text = "";
    private boolean selected;


    private Locale locale;

    private ImageIcon icon;
    final TreeTestPanel2 outer;


    public SelectionTreeCellRenderer(TreeTestPanel2 treeTestPanel2)
        {
        outer = treeTestPanel2;

        // Null icons mean closed, open and leaf rows all draw text only.
        setClosedIcon(null);
        setOpenIcon(null);
        setLeafIcon(null);

        }

    public void refreshColors()
        {
        // Reloads the defaults first so the three setters below take precedence over them.
        super.updateUI();
        setTextNonSelectionColor(Color.black);
        setTextSelectionColor(Color.black);
        setBackgroundNonSelectionColor(Color.blue);


        }


    @Override
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
        {

        // Every node must be a DefaultMutableTreeNode, or this cast throws ClassCastException.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        // hasFocus is passed as false, so the superclass renders every cell as unfocused.
        final Component treeCellRendererComponent = super.getTreeCellRendererComponent(tree,
                                                                                       value,
                                                                                       sel,
                                                                                       expanded,
                                                                                       leaf,
                                                                                       row,
                                                                                       false);
        JLabel cmp = (JLabel) treeCellRendererComponent;
        // Unselected rows keep the colors the superclass applied.
        if (sel)
            {
            // Both branches give the same colors; only the focused one also prints the current
            // UIManager value.
            if (tree.hasFocus())
                {
                cmp.setForeground(Color.black);
                System.out.println("UIManager.getColor(\"Tree.selectionBackground\") = " + UIManager.getColor(
                        "Tree.selectionBackground"));
                // The color is stored on the renderer and read when it paints, so setting it after
                // the superclass call still affects this cell.
                setBackgroundSelectionColor(UIManager.getColor("Tree.selectionBackground"));
                }
            else
                {
                setBackgroundSelectionColor(UIManager.getColor("Tree.selectionBackground"));
                cmp.setForeground(Color.black);
                }
            }

        node.getUserObject();

        return cmp;
        }


}
