/*
 * Loads the selected bank into the current switch once a selection change has settled and exactly
 * one row is selected, so selecting several rows loads nothing.
 */
package telvozo;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SampleBankSelectionListener implements ListSelectionListener {
  final SampleBankList list;

  SampleBankSelectionListener(SampleBankList list) {
    this.list = list;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    if (!e.getValueIsAdjusting() && this.list.getSelectedIndices().length == 1) {
      this.list.loadSelectedBank();
    }
  }
}
