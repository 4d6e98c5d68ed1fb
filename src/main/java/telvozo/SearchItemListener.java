/*
 * Menu action that only sets the shared controller to plain search mode; unlike the filter and
 * highlighter actions it applies no text.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchItemListener implements ActionListener {
    final SearchableTable controller;
    final SearchTypeMenu menu;

    SearchItemListener(SearchTypeMenu menu, SearchableTable controller) {
        this.menu = menu;
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent event) {
        controller.setSearchType(SearchType.SEARCH_TYPE_SEARCH);
    }
}
