package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the first button; it only disposes the dialog so the demo carries on.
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
       owner.close();
   }
}
