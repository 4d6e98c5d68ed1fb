package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens on loop checkboxes and sets looping of associated slots.
 * 
 */
class LoopListener implements ItemListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a LoopListener.
   * 
   * @param owner
   *          owner of this LoopListener
   */
  LoopListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Goes through setSlotLoop so the loop bounds respect silence detection. A null selection
    // throws.
    Iterator i = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots().iterator();
    while (i.hasNext()) {
      SampleBankSlot s = (SampleBankSlot) i.next();
      this.owner.setSlotLoop(s, this.owner.loopBox.isSelected());
    } // while
  }

}
