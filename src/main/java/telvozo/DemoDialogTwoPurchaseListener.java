/*
 * Handler for the second demo dialog's Close button that tells the main window to exit, passing
 * true.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DemoDialogTwoPurchaseListener implements ActionListener
{
   final DemoDialogTwo owner;

   DemoDialogTwoPurchaseListener(DemoDialogTwo owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
       MainWindow.getInstance().exit(true);
   }
}
