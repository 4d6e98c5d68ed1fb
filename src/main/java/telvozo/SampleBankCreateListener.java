/*
 * Create-button handler that starts the name check, which creates the bank only if the name is
 * unused.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SampleBankCreateListener implements ActionListener
{
   final SampleBankDialog owner;

   SampleBankCreateListener(SampleBankDialog owner)
   {

      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
      owner.validateName();
   }
}
