package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to change events of SpeedSlider and reacts accordingly.
 * 
 */
class SpeedChangeListener implements ChangeListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a SpeedChangeListener.
   * 
   * @param owner
   *          owner of this SpeedChangeListener
   */
  SpeedChangeListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see javax.swing.event.ChangeListener#stateChanged(
   *      javax.swing.event.ChangeEvent)
   */
  @Override
  public void stateChanged(final ChangeEvent arg0) {
    // Like the volume listener, this writes on every change step.
    int speed = this.owner.speedSlider.getValue();
    ArrayList selectedSlots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
    // A null selection returns before the label refresh.
    if (selectedSlots == null) {
      return;
    }
    Iterator i = selectedSlots.iterator();
    while (i.hasNext()) {
      SampleBankSlot slot = (SampleBankSlot) i.next();
      SampleBankManager.getInstance().setSlotSpeed(slot, speed);
    }
    this.owner.refreshSpeedLabel(false);
  }

}
