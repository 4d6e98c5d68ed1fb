/*
 * Opens a window with a centred Test button on a LayeredPanel and shows a message card reading
 * Loading... as soon as it appears. Pressing the button shows a connecting card instead, through
 * the same setCardShown call.
 */
package com.solvato.gui.test;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import telvozo.LayeredPanel;
import telvozo.MessagePanel;
import telvozo.ConnectingPanel;
import telvozo.AppIconFrame;
import telvozo.AppUIManager;

public class LoadingTestPanel extends LayeredPanel {
   private AppIconFrame frame = new AppIconFrame("Test");

   public LoadingTestPanel() {
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setLayout(new MigLayout("", "push[]push", "push[]push"));
      JButton button = new JButton("Test");
      button.addActionListener(new OpenLoadingListener(this));
      add(button);
      frame.add(this.getLayer());
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
      // Called after setVisible, so the window is already on screen when the message card is
      // shown.
      this.loadWithMessagePanel();
   }

   public void loadWithConnectingPanel() {
      ConnectingPanel connecting = new ConnectingPanel(this);
      connecting.setStatusText("Loading...");
      this.setCardShown(true, connecting);
   }

   public void loadWithMessagePanel() {
      MessagePanel message = new MessagePanel(this);
      message.setMessage("Loading...");
      this.setCardShown(true, message);
   }

   public static void main(String[] args) {
      AppUIManager.setSystemLookAndFeel();
      new LoadingTestPanel();
   }
}
