package telvozo;

/**
 * Slider for volume of a slot.
 * 
 */
class VolumeSlider extends SmallThemedComponent {

  // ref to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a VolumeSlider.
   * 
   * @param owner
   *          owning panel
   */
  VolumeSlider(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public String getToolTipText() {
    // The tooltip shows the raw value, 0 to 100.
    return String.valueOf(getValue());
  }

  public void onDragFinished() {}

  public void onDragStarted() {}

}
