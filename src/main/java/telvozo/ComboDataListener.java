/*
 * Keeps a RecentFilesComboBox saved: every add or remove in its model triggers save, and a content
 * change first adds a selected item the model lacks.
 */
package telvozo;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ComboDataListener implements ListDataListener {
    final RecentFilesComboBox comboBox;

    ComboDataListener(RecentFilesComboBox rfcb) {
        comboBox = rfcb;
    }

    public void intervalAdded(ListDataEvent e) {
        comboBox.save();
    }

    public void intervalRemoved(ListDataEvent e) {
        comboBox.save();
    }

    public void contentsChanged(ListDataEvent e) {
        // A non-String selection makes this cast throw ClassCastException.
        String type = (String) comboBox.getSelectedItem();
        if (type != null && !comboBox.model.getItems().contains(type))
            comboBox.addItem(type);

        comboBox.save();
    }
}
