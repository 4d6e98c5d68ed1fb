package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Receives clicks on speed reset button and sets slider to "0".
 * 
 */
class SpeedResetListener implements ActionListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a SpeedResetListener.
   * 
   * @param owner
   *          owner of this SpeedResetListener
   */
  SpeedResetListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ActionListener#actionPerformed(
   *      java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(final ActionEvent arg0) {
    // This sets the slider value, which fires SpeedChangeListener, so the selected slots and the
    // label update as with a drag.
    this.owner.speedSlider.setValue(0);
  }

}
