package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to changes of the start/stop box and sets play mode of
 * selected slot.
 * 
 */
class StartStopListener implements ItemListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a StartStopListener.
   * 
   * @param owner
   *          owning panel
   */
  StartStopListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Acts on selection only; deselect events from the group are ignored.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      Iterator i = MainWindow.getInstance().getSamplerGrid()
          .getSelectedSlots().iterator();
      while (i.hasNext()) {
        SampleBankSlot s = (SampleBankSlot) i.next();
        // The action command "2" is the start/stop mode.
        s.setPlayMode(Integer.valueOf(this.owner.startStopBox
            .getActionCommand()));
      }
    }
  }

}
