package com.solvato.gui.test;

import java.awt.Color;

import telvozo.ThemedTree;

/**
 * Tree with fixed stripe and colour settings that are applied again on every UI update.
 */
class ColoredTree extends ThemedTree
{
    final TreeTestPanel2 outer;

    ColoredTree(TreeTestPanel2 treeTestPanel2)
        {
        outer = treeTestPanel2;
        // Again now that ThemedTree's fields are initialized; its field initializers reset what
        // the first call from JTree's constructor set.
        updateUI();
        }

    /**
     * @see javax.swing.JComponent#updateUI
     */
    @Override
    public void updateUI()
        {


        // Set before super.updateUI so the new UI finds these values when it installs.
        setStriped(true);
        setForeground(Color.white);
        setSelectionForeground(new Color(0x660000));

        super.updateUI();


        }
}
