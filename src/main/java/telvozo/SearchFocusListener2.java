/*
 * Gaining focus clears a shown placeholder so typing starts in an empty field, and losing focus
 * shows it again if nothing was entered.
 */
package telvozo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SearchFocusListener2 implements FocusListener
{
  final SearchField2 searchField;
  
  SearchFocusListener2 (SearchField2 field)
  {
    searchField = field;
  }
  
  public void focusGained (FocusEvent e)
  {
    if (searchField.isPlaceholderShown ())
    {
      searchField.setPlaceholderShown (false);
    }
  }
  
  public void focusLost (FocusEvent e)
  {
    searchField.showPlaceholderIfEmpty ();
  }
}
