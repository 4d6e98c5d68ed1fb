/*
 * Runnable given to the loading overlay; running it only prints a line.
 */
package com.solvato.gui.test;

class LoadSkinTask implements Runnable {
   final FadeTestPanel demo;

   LoadSkinTask(FadeTestPanel demo) {
      this.demo = demo;
   }

   public void run() {
      System.out.println("sooo");
   }
}
