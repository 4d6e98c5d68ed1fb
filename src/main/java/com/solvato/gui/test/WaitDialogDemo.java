/*
 * Shows an empty window plus a progress dialog that cannot be cancelled, given a WaitWorker that
 * waits in the background and then has the dialog show a finished message. Quaqua, limited to its
 * color chooser and sheet delegates, is installed first; a failure there is only printed.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.UIManager;

import telvozo.ExportResultHandler;
import telvozo.ProgressDialog;
import telvozo.AppIconFrame;

public class WaitDialogDemo {
   public static void main(final String[] args) {
      try {
         Set<String> myUIs = new HashSet<String>();
         myUIs.add("ColorChooser");
         myUIs.add("Sheet");

         QuaquaManager.setIncludedUIs(myUIs);
         UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");

      } catch (final Exception e) {
         e.printStackTrace();
      }

      final AppIconFrame frame = new AppIconFrame("Test");
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
      final ExportResultHandler dialog = ProgressDialog.create(null, null, "Waiting", "Please wait...", true);
      dialog.setCancelable(false);
      dialog.setWorker(new WaitWorker(dialog));
      dialog.display();
   }
}
