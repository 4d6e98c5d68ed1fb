/*
 * Popup menu for choosing how the search field acts on a SearchableTable: filter or highlight.
 * Each radio item carries its own listener that sets the type on the shared controller, and the
 * filter and highlighter listeners also apply the field's text. Labels come from Config messages,
 * and the item matching the controller's current type is clicked on creation.
 */
package telvozo;

import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class SearchTypeMenu extends JPopupMenu {
    private JRadioButtonMenuItem searchItem;
    private JRadioButtonMenuItem filterItem;
    private JRadioButtonMenuItem highlightItem;
    private Config messages = Config.getInstance();
    private SearchableTable controller;
    private SearchFieldController textField;

    public SearchTypeMenu(SearchableTable controller, SearchFieldController textField) {
        this.controller = controller;
        this.textField = textField;
        // The group makes filter and highlighter mutually exclusive radio choices.
        ButtonGroup mg = new ButtonGroup();
        searchItem = new JRadioButtonMenuItem(messages.getMessage("solvato_gui/searchtextfield/search_type/message[@id='search']").trim());
        searchItem.addActionListener(new SearchItemListener(this, controller));
        // Action commands hold the SearchType turned to text by string concatenation.
        searchItem.setActionCommand(SearchType.SEARCH_TYPE_SEARCH + "");

        filterItem = new JRadioButtonMenuItem(messages.getMessage("solvato_gui/searchtextfield/search_type/message[@id='filter']").trim());
        filterItem.setActionCommand(SearchType.SEARCH_TYPE_FILTER + "");
        filterItem.addActionListener(new FilterItemListener(this, controller, textField));

        highlightItem = new JRadioButtonMenuItem(messages.getMessage("solvato_gui/searchtextfield/search_type/message[@id='highlighter']").trim());
        highlightItem.setActionCommand(SearchType.SEARCH_TYPE_HIGHLIGHTER + "");
        highlightItem.addActionListener(new HighlighterItemListener(this, controller, textField));
        // the search item is created but not offered in the menu
        mg.add(filterItem);
        mg.add(highlightItem);
        this.add(filterItem);
        this.add(highlightItem);
        selectCurrentType();
    }

    /**
     * doClick fires the item's listener, so this also re-sets the type and reapplies the field's
     * text; a null or search type selects nothing.
     */
    public void selectCurrentType() {
        SearchType t = controller.getSearchType();
        if (t != null) {
            if (t.equals(SearchType.SEARCH_TYPE_FILTER)) {
                filterItem.doClick();
            } else if (t.equals(SearchType.SEARCH_TYPE_HIGHLIGHTER)) {
                highlightItem.doClick();
            }
        }
    }
}
