/*
 * Handler for the search field's idle timer, which fires once, 15 seconds after the last text
 * change.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTimerAction implements ActionListener
{
  final SearchField2 searchField;
  
  SearchTimerAction (SearchField2 field)
  {
    searchField = field;
  }
  
  public void actionPerformed (ActionEvent actionevent)
  {
  }
}
