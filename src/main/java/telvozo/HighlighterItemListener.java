/*
 * Menu action that puts the shared SearchableTable controller in highlighter mode and rebuilds its
 * highlight pattern from the search field's current text.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HighlighterItemListener implements ActionListener {
    final SearchableTable controller;
    final SearchFieldController textField;
    final SearchTypeMenu menu;

    HighlighterItemListener(SearchTypeMenu menu, SearchableTable controller, SearchFieldController textField) {
        this.menu = menu;
        this.controller = controller;
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent event) {
        controller.setSearchType(SearchType.SEARCH_TYPE_HIGHLIGHTER);
        // Uses the text already typed, so switching modes highlights right away.
        controller.updateHighlightPattern(textField.getText());
    }
}
