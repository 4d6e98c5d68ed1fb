/*
 * Fires on each change of the panel's volume slider. It pushes the value to every slot selected in
 * the sampler grid through SampleBankManager, then updates the panel's volume title.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to change events of VolumeSlider and reacts accordingly.
 * 
 */
class VolumeChangeListener implements ChangeListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a VolumeChangeListener.
   * 
   * @param owner
   *          owner of this VolumeChangeListener
   */
  VolumeChangeListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
   */
  @Override
  public void stateChanged(final ChangeEvent arg0) {
    int volume = this.owner.volumeSlider.getValue();
    ArrayList selectedSlots = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots();
    // A null selection returns before refreshVolumeLabel, so the title keeps its old value. An
    // empty list skips the loop but still refreshes the title.
    if (selectedSlots == null) {
      return;
    }
    Iterator i = selectedSlots.iterator();
    while (i.hasNext()) {
      SampleBankSlot slot = (SampleBankSlot) i.next();
      SampleBankManager.getInstance().setSlotVolume(slot, volume);
    }
    this.owner.refreshVolumeLabel(false);
  }

}
