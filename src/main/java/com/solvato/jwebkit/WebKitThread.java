/*
 * Thread whose whole body hands control to threadMain on the JWebKit it was built for.
 */
package com.solvato.jwebkit;

class WebKitThread extends Thread {
   final JWebKit kit;

   WebKitThread(JWebKit kit) {
      super();
      this.kit = kit;
   }

   @Override
   public void run() {
      kit.threadMain();
   }
}
