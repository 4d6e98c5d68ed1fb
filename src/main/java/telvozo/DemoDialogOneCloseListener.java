/*
 * Window listener that sends a window-closing event to the demo dialog's closeDialog, which
 * disposes it.
 */
package telvozo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DemoDialogOneCloseListener extends WindowAdapter
{
   final DemoDialogOne owner;

   DemoDialogOneCloseListener(DemoDialogOne owner)
   {
      this.owner = owner;
   }

   public void windowClosing(WindowEvent event)
   {
      this.owner.closeDialog();
   }
}
