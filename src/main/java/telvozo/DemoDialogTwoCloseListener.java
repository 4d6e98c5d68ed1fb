/*
 * Forwards the second demo dialog's window-closing event to closeDialog, which disposes the
 * dialog.
 */
package telvozo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DemoDialogTwoCloseListener extends WindowAdapter
{
   final DemoDialogTwo owner;

   DemoDialogTwoCloseListener(DemoDialogTwo owner)
   {
      this.owner = owner;
   }

   public void windowClosing(WindowEvent event)
   {
      this.owner.closeDialog();
   }
}
