/*
 * Shows a window with two icon-only buttons centred on a dark background, to try out icon painting
 * and rollover. The frame is a field filled and shown from the constructor, so creating the panel
 * opens the window.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import telvozo.CircleIcon;
import telvozo.PlusIcon;
import telvozo.CheckIcon;
import telvozo.MultiFireButton;
import telvozo.AppIconFrame;

public class IconButtonsPanel extends JPanel {
   private AppIconFrame frame = new AppIconFrame("Test");

   public IconButtonsPanel() {
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      this.buildButtons();
      frame.add(this);
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   private void buildButtons() {
      this.setBackground(new Color(2236962));
      MultiFireButton plusButton = new MultiFireButton();
      PlusIcon plusIcon = new PlusIcon();
      plusIcon.setFillColor(new Color(255, 255, 255, 20));
      plusIcon.setStrokeColor(new Color(255, 255, 255, 180));
      PlusIcon plusRolloverIcon = new PlusIcon();
      plusRolloverIcon.setFillColor(new Color(0, 150, 0));
      // The normal face is a faint plus with a brighter outline; the rollover icon, shown while
      // the pointer is over the button, is a green plus.
      plusButton.setIcon(plusIcon);
      plusButton.setRolloverIcon(plusRolloverIcon);
      // With content area, border and opacity off, only the icon is painted, so the panel's
      // background shows around it.
      plusButton.setContentAreaFilled(false);
      plusButton.setOpaque(false);
      plusButton.setBorderPainted(false);
      plusButton.setRolloverEnabled(true);
      CircleIcon circleIcon = new CircleIcon();
      circleIcon.setFillColor(new Color(255, 255, 255, 20));
      circleIcon.setStrokeColor(new Color(255, 255, 255, 180));
      CircleIcon circleRolloverIcon = new CircleIcon();
      MultiFireButton checkedButton = new MultiFireButton();
      checkedButton.setIcon(new CheckIcon());
      checkedButton.setRolloverIcon(circleRolloverIcon);
      checkedButton.setContentAreaFilled(false);
      checkedButton.setOpaque(false);
      checkedButton.setBorderPainted(false);
      checkedButton.setRolloverEnabled(true);
      // Pushes on both sides of the column centre the content horizontally.
      this.setLayout(new MigLayout("", "push[]push", "[]"));
      this.add(plusButton);
      this.add(checkedButton);
   }

   public static void main(String[] args) {
      new IconButtonsPanel();
   }
}
