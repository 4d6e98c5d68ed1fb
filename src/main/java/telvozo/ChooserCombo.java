/*
 * A toggle button that works as a drop-down chooser of WidgetItems. setItems stores the list and
 * builds a CheckItemPopupMenu from it, and showChooser pops that menu up under the button. The
 * selected item's display text becomes the button label. Selection changes reach
 * SelectionListeners as a deselect of the old item followed by a select of the new one. The
 * show-chooser flag is a bound property that ChooserButtonUI listens to in order to hide or show
 * the arrow icon.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.Action;

public class ChooserCombo extends SkinnedToggleButton {

    private WidgetItem selectedItem;
    private ArrayList selectionListeners;
    private ObservableList items;
    private CheckItemPopupMenu chooserMenu;
    private Action iconAction;
    private boolean showChooser = true;
    public static final String SHOW_CHOOSER_PROPERTY = "show_chooser";

    public ObservableList getItems() {
        return items;
    }

    /**
     * Every combo returns this one static Insets on Windows, so callers must not modify the
     * returned object.
     */
    private static Insets windowsInsets = new Insets(4, 10, 4, 7);

    @Override
    public Insets getInsets() {
        if (HC_OS.isWindows()) {
            return windowsInsets;
        }
        return super.getInsets();
    }

    public void setItems(ObservableList items) {
        this.items = items;
        createChooserMenu(items);
    }

    public void selectIndex(int index) {
        selectIndex(index, true);
    }

    /**
     * An index at or past the end is ignored; items must already be set, or items.size() throws
     * NullPointerException.
     */
    public void selectIndex(int index, boolean fire) {
        if (items.size() <= index) {
            return;
        }

        setSelectedItem((WidgetItem) items.get(index), fire);
    }

    private void createChooserMenu(ObservableList items) {
        chooserMenu = new CheckItemPopupMenu(this, items);
    }

    public ChooserCombo() {
        this("");
    }

    public ChooserCombo(String text) {

        super(text);
        initButton();
    }

    /**
     * Removes the old delegate before installing a fresh ChooserButtonUI; on every platform the
     * font then becomes bold 11 point.
     */
    @Override
    public void updateUI() {
        if (getUI() != null) {
            getUI().uninstallUI(this);
        }

        setUI(new ChooserButtonUI());

        if (HC_OS.isMacOSX()) {
            setFont(getFont().deriveFont(Font.BOLD, 11));
        } else {
            setFont(getFont().deriveFont(Font.BOLD, 11));
        }
    }

    public void setIconAction(Action iconAction) {
        this.iconAction = iconAction;
    }

    public Action getIconAction() {
        return iconAction;
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Turns off the button's own background, border and opacity, so the UI delegate does all the
     * painting.
     */
    private void initButton() {
        setContentAreaFilled(false);
        setBorderPainted(false);
        setOpaque(false);
        setMargin(new Insets(1, 1, 1, 1));
    }

    public void setSelectedItem(WidgetItem selectedItem) {
        setSelectedItem(selectedItem, true);
    }

    /**
     * With asSelection true, listeners get (old item, false) and then (new item, true); with false
     * only the label changes. The label falls back from name to widget ID to class name, and a
     * null item shows "-- choose --"; for example, an item with an empty name and ID "x" shows
     * "x".
     */
    public void setSelectedItem(WidgetItem selectedItem, boolean asSelection) {

        if (this.selectedItem != null && asSelection) {
            fireSelectionChanged(this.selectedItem, false);
        }
        this.selectedItem = selectedItem;
        String itemName = "-- choose --";

        if (selectedItem != null) {
            itemName = selectedItem.getName();
            if (itemName == null || itemName.length() <= 0) {
                itemName = selectedItem.getWidgetID();
            }
            if (itemName == null || itemName.length() <= 0) {
                itemName = selectedItem.getClass().getName();
            }
        }
        setText(itemName);


        if (asSelection) {
            fireSelectionChanged(selectedItem, true);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (isSelected() && selected) {

        }
        super.setSelected(selected);
    }

    public WidgetItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Re-applies the current item, so listeners get a deselect and then a reselect of the same
     * item.
     */
    public void onItemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            setSelectedItem(getSelectedItem());
        }
    }

    /**
     * The menu opens at the button's bottom-left corner; before setItems there is no menu and
     * nothing happens.
     */
    public void showChooser() {

        // we need to pull a menu up here
        if (chooserMenu != null) {
            chooserMenu.show(this, 0, getHeight());
        }
    }

    public void addSelectionListener(SelectionListener l) {
        if (selectionListeners == null) {
            selectionListeners = new ArrayList();
        }
        selectionListeners.add(l);
    }

    /**
     * Returns true when no listener was ever added, since the list is created lazily.
     */
    public boolean removeSelectionListener(SelectionListener l) {

        if (selectionListeners == null) {
            return true;
        }

        return selectionListeners.remove(l);
    }

    /**
     * The live list is iterated directly, so a listener must not add or remove listeners during
     * its callback, or ArrayList throws ConcurrentModificationException.
     */
    public void fireSelectionChanged(WidgetItem selectedItem, boolean selected) {
        if (selectionListeners == null) {
            return;
        }
        for (SelectionListener listener : (ArrayList<SelectionListener>) selectionListeners) {
            listener.onSelectionChanged(selectedItem, selected);
        }
    }

    /**
     * Every matching item is selected in turn, so with duplicate IDs the last match wins and each
     * match fires events.
     */
    public void selectByWidgetID(String widgetID) {
        if (items == null) {
            return;
        }

        for (Object o : items) {
            WidgetItem parameterItem = (WidgetItem) o;
            if (parameterItem.getWidgetID().equals(widgetID)) {
                setSelectedItem(parameterItem);
            }
        }
    }

    public void setShowChooser(boolean showChooser) {

        boolean oldShowChooser = this.showChooser;
        this.showChooser = showChooser;

        // No event fires when the value does not change, because equal old and new values are
        // skipped.
        firePropertyChange(SHOW_CHOOSER_PROPERTY, oldShowChooser, this.showChooser);

    }

    public boolean isShowChooser() {
        return showChooser;
    }
}
