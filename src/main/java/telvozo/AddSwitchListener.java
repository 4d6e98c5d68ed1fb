/*
 * Forwards each click on the switcher's add button to addNewSwitch(true), which adds, lays out and
 * saves a new switch.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddSwitchListener implements ActionListener {
  final SampleBankSwitcher owner;

  AddSwitchListener(SampleBankSwitcher owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.owner.addNewSwitch(true);
  }
}
