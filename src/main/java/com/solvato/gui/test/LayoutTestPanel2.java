/*
 * Stacks a fixed-size yellow panel, a red panel and a toggle in a MigLayout and resizes itself to
 * its preferred size after each layout. Selecting the toggle hides the yellow panel; hidemode 2
 * gives a hidden component zero size and zero gaps, so the whole panel then shrinks.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

import telvozo.SlidingContent;

class LayoutTestPanel2 extends SlidingContent {
   LayoutTestPanel2() {
      JPanel first = new JPanel();
      first.setLayout(null);
      first.setSize(400, 300);
      first.setPreferredSize(new Dimension(400, 300));
      first.setOpaque(true);
      first.setBackground(Color.yellow);
      JPanel second = new JPanel();
      second.setSize(400, 100);
      second.setOpaque(true);
      second.setBackground(Color.red);
      JToggleButton toggle = new JToggleButton("ok");
      toggle.addActionListener(new ToggleVisibilityListener(this, first, toggle));

      setLayout(new MigLayout("hidemode 2", "[grow]", "[][][]"));
      add(first, "");
      add(second, "newline");
      add(toggle, "newline");
   }

   @Override
   public void doLayout() {
      super.doLayout();

      if (!getPreferredSize().equals(getSize())) {
         setSize(getPreferredSize());
      }
   }
}
