package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to changes of the fade out option for a slot.
 * 
 */
class FadeOutListener implements ItemListener {

  // ref to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a FadeOutListener.
   * 
   * @param owner
   *          owning panel
   */
  FadeOutListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Reacts to both states and copies the box state to every selected slot. A null selection
    // throws.
    Iterator i = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots().iterator();
    while (i.hasNext()) {
      SampleBankSlot s = (SampleBankSlot) i.next();
      s.setFadeOutOnStop(this.owner.fadeOutBox.isSelected());
    }

  }

}
