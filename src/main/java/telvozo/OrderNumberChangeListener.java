/*
 * Enables the owner's activate button only when name, order number and key all hold non-whitespace
 * text; for example, a key of three spaces keeps it disabled.
 */
package telvozo;

class OrderNumberChangeListener implements TextChangeListener {
  final ActivationWindow owner;
  OrderNumberChangeListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void textChanged() {
    if (!owner.userNameField.getText().trim().isEmpty()
              && !owner.orderNumberField.getText().trim().isEmpty()
              && !owner.licenceKeyField.getText().trim().isEmpty()) {
            owner.activateButton.setEnabled(true);
          } else {
            owner.activateButton.setEnabled(false);
          }
  }
}
