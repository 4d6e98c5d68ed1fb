/*
 * Button handler that asks the fade test panel to hide its loading overlay, through fadeOut, on
 * each press.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeOutListener implements ActionListener {
   final FadeTestPanel demo;

   FadeOutListener(FadeTestPanel demo) {
      this.demo = demo;
   }


   public void actionPerformed(ActionEvent e) {
      demo.fadeOut();
   }
}
