package telvozo;

/**
 * An item with a display name and a widget id.
 */
public interface WidgetItem {

    /**
     * Used as the check box label.
     */
    public String getName();

    /**
     * Used as the menu item's action command.
     */
    public String getWidgetID();
}
