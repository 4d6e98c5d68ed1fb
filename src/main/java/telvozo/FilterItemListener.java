/*
 * Menu action that switches the shared SearchableTable controller to filter mode and at once
 * filters by the text currently in the search field.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterItemListener implements ActionListener {
    final SearchableTable controller;
    final SearchFieldController textField;
    final SearchTypeMenu menu;

    FilterItemListener(SearchTypeMenu menu, SearchableTable controller, SearchFieldController textField) {
        this.menu = menu;
        this.controller = controller;
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent event) {
        // The mode changes before the filter runs with whatever text the field already holds.
        controller.setSearchType(SearchType.SEARCH_TYPE_FILTER);
        controller.applyFilter(textField.getText());
    }
}
