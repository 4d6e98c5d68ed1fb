package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.apache.commons.collections.bidimap.DualHashBidiMap;

/**
 * A popup menu that represents checkable items corresponding to a supplied bidi map.
 */
public class CheckItemPopupMenu extends JPopupMenu implements ActionListener, ListChangeListener, SelectionListener {

    private ChooserCombo handler;

    /** 
     * Model is set of WidgetItem objects. Which include ReadOnlyItem objects.
     */
    private ObservableList model;

    /** 
     * itemMap.key is JCheckBoxMenuItem, itemMap.value is WidgetItem item.
     */
    private DualHashBidiMap itemMap = new DualHashBidiMap();

    /**
     * Registers with both the combo and the model before building, so later selection and list
     * changes reach this menu.
     */
    public CheckItemPopupMenu(ChooserCombo combo, ObservableList model) {
        super();
        this.handler = combo;
        this.model = model;

        combo.addSelectionListener(this);

        model.addListener(this);
        rebuildMenu();
    }

    /**
     * Each item gets its own check box and map entry; the action command is the item's widget id.
     */
    public void addItem(WidgetItem item) {
        JCheckBoxMenuItem jMenuItem = new JCheckBoxMenuItem(item.getName());
        jMenuItem.setActionCommand(item.getWidgetID());

        jMenuItem.addActionListener(this);
        itemMap.put(jMenuItem, item);
        add(jMenuItem);
    }

    public void actionPerformed(ActionEvent e) {
        if (handler != null) {
            if (e.getSource() instanceof JMenuItem) {
                // The cast assumes every JMenuItem source is a check box; only addItem registers
                // this listener, and it adds only check boxes.
                JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) e.getSource();
                WidgetItem wi = (WidgetItem) itemMap.get(menuItem);
                // read-only items are never passed on as a selection
                if (!(wi instanceof ReadOnlyItem))
                    handler.setSelectedItem(wi);
            }
        }
    }

    public void onSelectionChanged(WidgetItem item, boolean isSelected) {
        JCheckBoxMenuItem menuItem = null;
        // Looks up the item as a key, but keys are menu items, so this normally yields null and
        // the loop below does the real search.
        menuItem = (JCheckBoxMenuItem) itemMap.get(item);
        /* Search the menu items for the one mapped to an equal item. */
        Object[] menuItems = itemMap.keySet().toArray();
        // Matches by equals, so a different instance equal to a menu item's value still finds that
        // check box; the first match wins.
        for (Object o : menuItems) {
            WidgetItem wi = (WidgetItem) itemMap.get(o);
            if (wi.equals(item)) {
                menuItem = (JCheckBoxMenuItem) o;
                break;
            }
        }
        if (menuItem != null) {
            menuItem.setSelected(isSelected);
        }
    }

    public void onListChanged(List source) {
        rebuildMenu();
    }

    /**
     * Clears every child before re-adding, so the menu mirrors the model's current order.
     */
    private void rebuildMenu() {
        removeAll();
        for (Object object : model) {
            WidgetItem item = (WidgetItem) object;
            addItem(item);
        }
    }
}
