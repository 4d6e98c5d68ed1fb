/*
 * Watches the bank list model and prints each content change and the list's selected index to
 * standard output, and it ignores additions and removals.
 */
package telvozo;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class SampleBankModelListener implements ListDataListener {
  final SampleBankList list;

  SampleBankModelListener(SampleBankList list) {
    this.list = list;
  }

  @Override
  public void intervalAdded(ListDataEvent e) {
  }

  @Override
  public void intervalRemoved(ListDataEvent e) {
  }

  @Override
  public void contentsChanged(ListDataEvent e) {
    System.out.println("contentsChanged-e = " + e);
    int index = this.list.getSelectedIndex();
    System.out.println("index = " + index);
  }
}
