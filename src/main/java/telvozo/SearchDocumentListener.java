/*
 * Forwards each insert, remove and attribute change in the search field's document to
 * onTextChanged, except while the placeholder is shown.
 */
package telvozo;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SearchDocumentListener implements DocumentListener
{
    final SearchField2 searchField;
    
    SearchDocumentListener (SearchField2 field)
    {
        searchField = field;
    }
    
    /**
     * The flag check drops events caused by writing the placeholder text, so they neither restart
     * the idle timer nor reach text listeners.
     */
    public void insertUpdate (DocumentEvent documentevent)
    {
        if (!searchField.isPlaceholderShown ())
        {
            searchField.onTextChanged ();
        }
    }

    public void removeUpdate (DocumentEvent documentevent)
    {
        if (!searchField.isPlaceholderShown ())
        {
            searchField.onTextChanged ();
        }
    }

    public void changedUpdate (DocumentEvent documentevent)
    {
        if (!searchField.isPlaceholderShown ())
        {
            searchField.onTextChanged ();
        }
    }
}
