/*
 * Handles presses on a search field's icons. The search icon fires ICON_PRESSED_EVENT and opens
 * any popup menu at the press point, and the clear icon empties the field.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchIconMouseAdapter
    extends MouseAdapter
{
  final SearchField owner;

  SearchIconMouseAdapter(SearchField owner)
  {
    this.owner = owner;
  }

  @Override
  public void mousePressed(MouseEvent mouseevent)
  {
    if (owner.isOverIcon(mouseevent)) {
      owner.firePropertyChange(owner.ICON_PRESSED_EVENT, null, mouseevent);
      if (owner.popupMenu != null) {
        owner.popupMenu.show(owner, mouseevent.getX(), mouseevent.getY());
      }
      // The event is consumed so later listeners that check isConsumed can skip it.
      mouseevent.consume();
    } else if (owner.isOverClearIcon(mouseevent)) {
      owner.setText("");
      mouseevent.consume();
    }
  }
}
