/*
 * Builds the fade test window; main posts it to the event dispatch thread.
 */
package com.solvato.gui.test;

final class StartTestRunnable implements Runnable {
   public void run() {
      new FadeTestPanel();
   }
}
