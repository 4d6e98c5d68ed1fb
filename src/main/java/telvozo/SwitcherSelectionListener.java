/*
 * Confirms the chooser dialog as soon as a list selection change settles, so one click in its list
 * acts as OK.
 */
package telvozo;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SwitcherSelectionListener implements ListSelectionListener {
  final ChooserDialog switcher;

  SwitcherSelectionListener(ChooserDialog switcher) {
    this.switcher = switcher;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    if (!e.getValueIsAdjusting()) {
      switcher.ok();
    }
  }
}
