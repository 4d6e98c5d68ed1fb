/*
 * Reruns the owner's activate-button check whenever the licence key field's text changes.
 */
package telvozo;

class LicenceKeyChangeListener implements TextChangeListener {
  final ActivationWindow owner;
  LicenceKeyChangeListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void textChanged() {
    owner.updateActivateButton();
  }
}
