/*
 * Timer handler that asks the gradient panel to repaint on every tick; Swing timers fire on the
 * event dispatch thread.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintTimerListener implements ActionListener {
   final GradientPanel panel;
   final AnimationFrame frame;

   RepaintTimerListener(AnimationFrame frame, GradientPanel panel) {
      this.frame = frame;
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      panel.repaint();
   }
}
