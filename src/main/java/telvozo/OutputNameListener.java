package telvozo;

/**
 * Listens to user changes of the output name.
 * 
 */
class OutputNameListener implements TextChangeListener {

  // reference to owner
  final MixRecordingPanel owner;

  /**
   * Constructs a OutputNameListener.
   * 
   * @param owner
   *          owner of this OutputNameListener
   */
  OutputNameListener(final MixRecordingPanel owner) {
    this.owner = owner;
  }

  @Override
  public void textChanged() {
    String newOutputName = this.owner.outputNameField.getText();
    // Each text change is stored at once as the user output name; empty text is stored as well.
    this.owner.preferences.setMixRecordingUserOutputName(newOutputName);
  }

}
