/*
 * On systems other than macOS, a right press selects the row under the pointer and replaces any
 * multi-selection.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SampleBankMouseListener extends MouseAdapter {
  final SampleBankList list;

  SampleBankMouseListener(SampleBankList list) {
    super();
    this.list = list;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    if (!HC_OS.isMacOSX()) {
      if (SwingUtilities.isRightMouseButton(e)) {
        // locationToIndex gives -1 only for an empty list and otherwise the nearest row. Selecting
        // a single row also triggers the selection listener, which loads that bank.
        int index = this.list.locationToIndex(e.getPoint());
        if (index >= 0) {
          this.list.setSelectedIndex(index);
        }
      }
    }
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }
}
