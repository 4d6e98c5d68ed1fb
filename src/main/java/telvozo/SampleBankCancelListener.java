/*
 * Cancel-button handler that disposes the sample-bank sheet without checking or saving anything.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SampleBankCancelListener implements ActionListener
{
   final SampleBankDialog owner;

   SampleBankCancelListener(SampleBankDialog owner)
   {

      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
      owner.dispose();
   }
}
