/*
 * Paints a cached image: the first paint that can get a buffer renders a dark gradient backdrop
 * into the frame's backBuffer and an ARGB edge mask into maskImage, and every paint then copies
 * backBuffer to the origin. Both images live on the AnimationFrame, and a non-null backBuffer
 * makes renderBuffers return at once, so timer repaints do no rendering.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

class GradientPanel extends JPanel {
   final AnimationFrame frame;

   private void renderBuffers() {
      if (frame.backBuffer != null) {
         return;
      }

      final int gradientInset = 100;
      final int blackBandWidth = 30;
      final int width = 1500;
      final int height = 1500;
      final int halfWidth = width / 2;
      final int halfHeight = height / 2;
      Graphics2D g2d = null;

      frame.backBuffer = createImage(width, height);
      System.out.println("vImg = " + frame.backBuffer);

      // createImage gives null while the panel is not yet displayable; backBuffer then stays null
      // and the next paint tries again.
      if (frame.backBuffer != null) {
         g2d = (Graphics2D) frame.backBuffer.getGraphics();
         System.out.println("g2d = " + g2d);
      }

      if (g2d == null) {
         return;
      }

      g2d.setColor(Color.red);
      g2d.fillRoundRect(650, 15, 100, 100, 10, 10);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
      g2d.setBackground(new Color(0x222222));
      g2d.clearRect(0, 0, width, height); // reset buffer
      // Horizontal white fade starting just right of the black band: with halfWidth 750 and a band
      // of 30 it runs from x 781 to 1500.
      g2d.setPaint(new GradientPaint(halfWidth + blackBandWidth + 1, 0, new Color(0x3fffffff, true), width, 0,
                                     new Color(0xffffff, true)));
      g2d.fillRect(halfWidth + blackBandWidth + 1, 0, width, height);

      if (blackBandWidth > 0) {
         g2d.setColor(Color.black);
         g2d.fillRect(halfWidth, 0, blackBandWidth, height);
      }
      g2d.setPaint(new GradientPaint(0, 0, new Color(0xffffff, true), 0, height / 2, new Color(0x3fffffff, true)));
      g2d.fillRect(0, 0, width, height / 2);
      g2d.setPaint(new GradientPaint(0, height, new Color(0xffffff, true), 0, height / 2, new Color(0x3fffffff, true)));
      g2d.fillRect(0, halfHeight, width, height / 2);
      g2d.dispose();
      frame.maskImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2d2 = (Graphics2D) frame.maskImage.getGraphics();
      g2d2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
      g2d2.setBackground(new Color(0, true));
      g2d2.clearRect(0, 0, width, height);
      // min(1500, 750) = 750, so each edge fade covers half the width and the left and right bands
      // meet in the centre.
      final int maxFadeBand = Math.min(height, halfWidth);
      g2d2.setPaint(new GradientPaint(0, 0, new Color(0xff000000, true), maxFadeBand, 0, new Color(0, true)));
      g2d2.fillRect(0, 0, maxFadeBand, height);
      g2d2.setPaint(new GradientPaint(width - maxFadeBand, 0, new Color(0, true), width, 0,
                                      new Color(0xff000000, true)));
      g2d2.fillRect(width - maxFadeBand, 0, height, height);

      int leftIndex = 0;

      // Each step keeps 30% of the previous alpha: 255, 77, 23, 7, 2, 1, then 0.19 rounds to 0 and
      // stops, so six one-pixel lines go leftwards from x 749 and, at half those alphas (128, 38,
      // 11, 3, 1, 0), rightwards from x 780.
      for (double i = 255; Math.round(i) > 0; i *= 0.3) {
         int alpha = (int) Math.round(i);
         g2d2.setColor(new Color(0xffffff | (alpha << 24), true));
         g2d2.fillRect(halfWidth - 1 - leftIndex, 0, 1, height);
         g2d2.setColor(new Color(0xffffff | ((int) Math.round(i * 0.5)) << 24, true));
         g2d2.fillRect(halfWidth + blackBandWidth + leftIndex, 0, 1, height);
         ++leftIndex;
      }

      g2d2.dispose();
      
      System.out.println("paint");
   }

   public GradientPanel(AnimationFrame frame) {
      super();
      this.frame = frame;
      setOpaque(false);
      add(new JButton("ok"));
   }

   @Override
   protected void paintComponent(Graphics g) {
      this.renderBuffers();
      g.drawImage(frame.backBuffer, 0, 0, null);
   }
}
