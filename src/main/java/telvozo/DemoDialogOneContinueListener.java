/*
 * Continue-button handler that closes the first demo dialog through its close method.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DemoDialogOneContinueListener implements ActionListener
{
   final DemoDialogOne owner;

   DemoDialogOneContinueListener(DemoDialogOne owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
       owner.close();
   }
}
