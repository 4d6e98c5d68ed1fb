/*
 * Tells a controller's result listeners when its search popup is about to close. Opening and
 * cancelling do nothing here.
 */
package telvozo;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class SearchPopupListener
    implements PopupMenuListener
{
  final SearchFieldController owner;

  SearchPopupListener(SearchFieldController owner)
  {
    this.owner = owner;
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent)
  {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent)
  {
    // A choice made in the menu reaches the table once the menu closes.
    owner.notifyResultListeners();
  }

  public void popupMenuCanceled(PopupMenuEvent popupmenuevent)
  {
  }
}
