/*
 * Turns the toggle button's state into the enabled state of every switch: selected enables them
 * and deselected disables them.
 */
package telvozo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SwitcherToggleListener implements ItemListener {
  final SampleBankSwitcher owner;

  SwitcherToggleListener(SampleBankSwitcher owner) {
    this.owner = owner;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    boolean enabled = true;
    if (e.getStateChange() == e.DESELECTED) {
      enabled = false;
    }
    this.owner.setSwitchesEnabled(enabled);
  }
}
