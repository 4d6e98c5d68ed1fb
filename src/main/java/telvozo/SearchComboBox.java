package telvozo;

import javax.swing.JPopupMenu;

/**
 * Popup menu of search choices shown from a search field's icon.
 */
public class SearchComboBox extends JPopupMenu {
}
