package telvozo;

/**
 * Slider for speed of a slot.
 * 
 */
class SpeedSlider extends SmallThemedComponent {

  // ref to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a SpeedSlider.
   * 
   * @param owner
   *          owning panel
   */
  SpeedSlider(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  public void onDragFinished() {}

  public void onDragStarted() {}

  @Override
  public String getToolTipText() {
    // The tooltip shows the raw value, -100 to 100.
    return String.valueOf(getValue());
  }

}
