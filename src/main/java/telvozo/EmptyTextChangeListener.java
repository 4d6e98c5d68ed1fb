package telvozo;

/**
 * Text changes are ignored, so Activate is not recomputed from here.
 */
class EmptyTextChangeListener implements TextChangeListener {
  final ActivationWindow owner;
  EmptyTextChangeListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void textChanged() {
  }
}
