package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EditAction extends AbstractAction {
    final EditableList table;

    EditAction(EditableList ettable) {
        table = ettable;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        // Works on the event's source list, not on the list given to the constructor.
        EditableList table = (EditableList) e.getSource();
        table.startEditing();
    }

    /**
     * Only enabled while the list is editing.
     */
    @Override
    public boolean isEnabled() {
        // Enablement follows the editing state of the constructor's list, not of the event source.
        return table.isEditing();
    }
}
