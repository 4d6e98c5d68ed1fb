package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to changes of the direct play box and sets play mode of
 * selected slot.
 * 
 */
class DirectPlayListener implements ItemListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a DirectPlayListener.
   * 
   * @param owner
   *          owning panel
   */
  DirectPlayListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Acts on selection only; the group's deselect of the previous button is ignored.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      Iterator i = MainWindow.getInstance().getSamplerGrid()
          .getSelectedSlots().iterator();
      while (i.hasNext()) {
        SampleBankSlot s = (SampleBankSlot) i.next();
        // The action command "1" is the direct play mode.
        s.setPlayMode(Integer.valueOf(this.owner.directPlayBox
            .getActionCommand()));
      }
    }
  }

}
