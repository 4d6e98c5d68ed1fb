/*
 * Reruns the owner's activate-button check whenever the user name field's text changes.
 */
package telvozo;

class EmptyTextChangeListener implements TextChangeListener {
  final ActivationWindow owner;
  EmptyTextChangeListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void textChanged() {
    owner.updateActivateButton();
  }
}
