/*
 * Background task for the wait dialog: sleeps three seconds off the event thread, then, in done on
 * the event thread, tells the dialog to show Finished.
 */
package com.solvato.gui.test;

import org.jdesktop.swingworker.SwingWorker;

import telvozo.ExportResultHandler;

final class WaitWorker extends SwingWorker<Boolean, Void> {
   final ExportResultHandler dialog;

   WaitWorker(ExportResultHandler dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   protected Boolean doInBackground() throws Exception {
      Thread.sleep(3000L);
      return true;
   }

   @Override
   protected void done() {
      System.out.println("finfished. show message");
      dialog.showMessage("Finished");
   }
}
