/*
 * Opens a large centred window whose content is a GradientPanel, and starts a Swing timer that
 * repaints that panel about sixty times per second.
 */
package com.solvato.gui.test;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.Timer;

public class AnimationFrame extends JFrame {
   /**
    * Written and read by GradientPanel, which renders into these images once and reuses them.
    */
   Image backBuffer;
   BufferedImage maskImage;

   public AnimationFrame() {
      setBounds(0, 0, 2000, 900);
      setLocationRelativeTo(null);
      initAnimation();
      setVisible(true);
   }
   
   private void initAnimation() {
      // Integer division gives 16 ms, so ticks come roughly 62 times per second rather than
      // exactly 60.
      final int delay = 1000 / 60;
      final GradientPanel panel = new GradientPanel(this);
      getContentPane().add(panel);

      new Timer(delay, new RepaintTimerListener(this, panel)).start();
   }

   public static void main(String[] args) {
      new AnimationFrame();
   }
}
