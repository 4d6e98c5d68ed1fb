package telvozo;

import com.solvato.telvozo.main.MainWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the purchase-labelled button; opens the main window's purchase dialog and leaves this
 * dialog open.
 */
class DemoDialogTwoContinueListener implements ActionListener
{
   final DemoDialogTwo owner;

   DemoDialogTwoContinueListener(DemoDialogTwo owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
       MainWindow.getInstance().showPurchaseDialog();
   }
}
