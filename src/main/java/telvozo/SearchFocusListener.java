/*
 * Shows or hides a search field's placeholder as focus changes. It hides on focus gain and shows
 * again on focus loss only when the field holds no text.
 */
package telvozo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SearchFocusListener
    implements FocusListener
{
  final SearchField owner;

  SearchFocusListener(SearchField owner)
  {
    this.owner = owner;
  }

  public void focusGained(FocusEvent focusevent)
  {
    if (owner.showingPlaceholder) {
      owner.setPlaceholderShown(false);
    }
    // Every focus gain restarts the field's idle timer, whether or not a placeholder was showing.
    owner.idleTimer.restart();
  }

  public void focusLost(FocusEvent focusevent)
  {
    int len = owner.getText().length();
    if (len <= 0) {
      owner.setPlaceholderShown(true);
    }
  }
}
