package telvozo;

import com.solvato.telvozo.main.RecordingController;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to change events of recording volume slider and reacts
 * accordingly.
 * 
 */
class MixVolumeListener implements ChangeListener {

  // reference to owner
  final MixRecordingPanel owner;

  /**
   * Constructs a MixVolumeListener.
   * 
   * @param owner
   *          owner of this MixVolumeListener
   */
  MixVolumeListener(final MixRecordingPanel owner) {
    this.owner = owner;
  }

  /**
   * @see javax.swing.event.ChangeListener#stateChanged(
   *      javax.swing.event.ChangeEvent)
   */
  @Override
  public void stateChanged(final ChangeEvent arg0) {
    int volume = this.owner.volumeSlider.getValue();
    // The raw 0 to 100 value goes to the controller on every change step.
    RecordingController.getInstance().setVolume(volume);
    this.owner.refreshVolumeLabel(false);
  }
}
