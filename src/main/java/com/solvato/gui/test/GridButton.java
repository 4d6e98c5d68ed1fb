/*
 * Button used to fill the fade test grid; keeps a reference to its panel and paints exactly as a
 * plain button.
 */
package com.solvato.gui.test;

import java.awt.Graphics;

import javax.swing.JButton;

class GridButton extends JButton {
   final FadeTestPanel demo;

   GridButton(FadeTestPanel demo, String text) {
      super(text);
      this.demo = demo;
   }

   @Override
   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
   }
}
