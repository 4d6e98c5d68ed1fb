package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to the stop-all-samples box and sets the
 * corresponding option for the selected slots.
 * 
 */
class StopAllListener implements ItemListener {

  // ref to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a StopAllListener.
   * 
   * @param owner
   *          owning panel
   */
  StopAllListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Reacts to select and deselect and copies the box state. A null selection throws.
    Iterator i = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots().iterator();
    while (i.hasNext()) {
      SampleBankSlot s = (SampleBankSlot) i.next();
      s.setStopAllSamplesOnPlayback(this.owner.stopAllBox
          .isSelected());
    }

  }

}
