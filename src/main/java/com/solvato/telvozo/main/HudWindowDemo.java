package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.HudWidgetFactory;
import com.explodingpixels.macwidgets.HudWindow;

/**
 * Standalone demo of a HUD window; it is not used by the dialog.
 */
public class HudWindowDemo {
  public HudWindowDemo() {
    // Create some sample widgets to display in the window.
    HudWindow window = new HudWindow("Slot Preferences");
    window.getContentPane().add(HudWidgetFactory.createHudCheckBox("Loop"));

    // Show the window as a dialog.
    window.getJDialog().setSize(800, 600);
    // Nothing sets a close operation here, so closing the window may leave the JVM running.
    window.getJDialog().setVisible(true);
  }

  public static void main(String[] args) {
    new HudWindowDemo();
  }
}
