/*
 * Shows the arrow cursor over the clear icon's hit area and the text cursor elsewhere, using the
 * field's isOverClearIcon test on every mouse move.
 */
package telvozo;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SearchMouseMotionListener2 extends MouseMotionAdapter
{
    final SearchField2 searchField;

    SearchMouseMotionListener2 (SearchField2 field)
    {
        super ();
        searchField = field;
    }

    public void mouseMoved (MouseEvent e)
    {
        if (searchField.isOverClearIcon (e))
        {
            searchField.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
        }
        else
        {
            searchField.setCursor (Cursor.getPredefinedCursor (Cursor.TEXT_CURSOR));
        }
    }
}
