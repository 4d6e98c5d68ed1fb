/*
 * On each text change, fires TEXT_CHANGED_EVENT with the new text and restarts the idle timer.
 */
package telvozo;

class SearchTextListener
    implements TextChangeListener
{
  final SearchField owner;

  SearchTextListener(SearchField owner)
  {
    this.owner = owner;
  }

  public void textChanged()
  {
    owner.firePropertyChange(owner.TEXT_CHANGED_EVENT, null, owner.getText());
    owner.idleTimer.restart();
    // Off macOS, iconVisible becomes true only for non-empty text. Text equal to the placeholder
    // leaves the flag unchanged.
    if (!owner.macOSX && !owner.getText().equals(owner.placeholderText)) {
      owner.iconVisible = (owner.getText().length() > 0);
    }
  }
}
