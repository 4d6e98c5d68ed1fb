/*
 * Notified by ChooserCombo with false for the item being replaced and then with true for the newly
 * selected item.
 */
package telvozo;

public interface SelectionListener {

    public void onSelectionChanged(WidgetItem selectedItem, boolean selected);
}
