/*
 * Button handler that starts the fade test panel's loading overlay, through fadeIn, on each press.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeInListener implements ActionListener {
   final FadeTestPanel demo;

   FadeInListener(FadeTestPanel demo) {
      this.demo = demo;
   }


   public void actionPerformed(ActionEvent e) {
      demo.fadeIn();
   }
}
