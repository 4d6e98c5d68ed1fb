package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to change events of silence detection box and reacts accordingly.
 * 
 */
class SilenceDetectionListener implements ItemListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a SilenceDetectionListener.
   * 
   * @param owner
   *          owner of this SilenceDetectionListener
   */
  SilenceDetectionListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Fires on both select and deselect. A null selection throws here, since it is not checked.
    Iterator i = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots().iterator();
    while (i.hasNext()) {
      SampleBankSlot s = (SampleBankSlot) i.next();
      s.setUseSilenceDetection(this.owner.silenceDetectionBox
          .isSelected());
      // The loop is reapplied with the slot's own loop flag so its bounds follow the new silence
      // setting.
      this.owner.setSlotLoop(s, s.isLoop());
    } // while
  }

}
