/*
 * Purchase-button handler for the first demo dialog that asks the main window to show its purchase
 * dialog.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DemoDialogOnePurchaseListener implements ActionListener
{
   final DemoDialogOne owner;

   DemoDialogOnePurchaseListener(DemoDialogOne owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
       MainWindow.getInstance().showPurchaseDialog();
   }
}
