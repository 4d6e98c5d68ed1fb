package telvozo;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JList;

/**
 * Interface like TableCellEditor, returns the edit component for a given list value.
 */
public interface ListCellEditor extends CellEditor {

    /**
     * Creates an edit component that is used for editing the given value.
     *
     * @param list the JList that is asking the editor to edit
     * @param value the value of the cell to be edited
     * @param isSelected true if the cell is rendered with a highlighted background
     * @param index the index of the cell to edit
     * @return the component for editing
     */
    Component getListEditorComponent(JList list, Object value, boolean isSelected, int index);
}
