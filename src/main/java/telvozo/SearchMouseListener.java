/*
 * Turns a mouse press on the clear icon into a reset of the field, runs the optional clear action
 * with command "reset", and consumes the press.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchMouseListener extends MouseAdapter
{
  final SearchField2 searchField;
  
  SearchMouseListener (SearchField2 field)
  {
    super ();
    searchField = field;
  }
  
  public void mousePressed (MouseEvent mouseevent)
  {
    if (searchField.isOverClearIcon (mouseevent))
    {
      // Empties through setText, so when real text was present the document listener reports the
      // removal before the clear action runs.
      searchField.setText ("");
      
      if (searchField.clearAction != null)
      {
        ActionEvent event = new ActionEvent (searchField, (int)System.currentTimeMillis (), "reset");
        searchField.clearAction.actionPerformed (event);
      }
      mouseevent.consume ();
    }
  }
}
