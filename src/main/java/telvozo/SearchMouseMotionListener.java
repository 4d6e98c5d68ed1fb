/*
 * Switches a search field's cursor as the mouse moves: the default cursor over either icon, the
 * text cursor elsewhere.
 */
package telvozo;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SearchMouseMotionListener
    extends MouseMotionAdapter
{
  final SearchField owner;

  SearchMouseMotionListener(SearchField owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseMoved(MouseEvent mouseevent)
  {
    if (owner.isOverIcon(mouseevent) || owner.isOverClearIcon(mouseevent)) {
      owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } else {
      // TEXT_CURSOR
      owner.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    }
  }
}
