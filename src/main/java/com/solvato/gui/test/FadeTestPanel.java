/*
 * Fills a window with a grid of buttons wrapped in a JXLayer whose glass pane is a LayerPainter,
 * which the Fade and FadeOut buttons drive. Fade shows a loading overlay through that glass pane
 * and turns the panel opaque blue; FadeOut asks the glass pane to hide after a delay.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

import telvozo.LayerPainter;
import telvozo.AppIconFrame;

public class FadeTestPanel extends JXPanel {
   private AppIconFrame frame = new AppIconFrame("Test");
   private JXLayer layer;
   private LayerPainter glassPane;

   public FadeTestPanel() {
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setLayout(new MigLayout("gap 1", "[]", "[]"));
      JButton fadeButton = new JButton("Fade");
      fadeButton.addActionListener(new FadeInListener(this));
      add(fadeButton, "grow");
      JButton fadeOutButton = new JButton("FadeOut");
      fadeOutButton.addActionListener(new FadeOutListener(this));
      add(fadeOutButton, "grow");

      for (int i = 0; i < 400; ++i) {
         String constraint = "";

         // MigLayout wraps after the tagged component, so i = 0 ends the first row (Fade, FadeOut,
         // Button 1) and each later row holds 17 buttons, Button 2 through Button 18 and so on.
         if (i % 17 == 0) {
            constraint = "wrap";
         }

         add(new GridButton(this, "Button " + (i + 1)), constraint);
      }

      layer = new JXLayer(this);
      glassPane = new LayerPainter(layer);
      layer.setGlassPane(glassPane);
      frame.add(layer);
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   final void fadeIn() {
      LoadSkinTask task = new LoadSkinTask(this);
      glassPane.showLoading("Loading Skin...", task);

      setBackground(Color.blue);
      setOpaque(true);
   }

   final void fadeOut() {
      glassPane.hideAfterDelay(2500);
   }
   
   public static void main(String[] args) {
      SwingUtilities.invokeLater(new StartTestRunnable());
   }
}
