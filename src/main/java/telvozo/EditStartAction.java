/*
 * Action on an EditableList: without focus it tries to stop any current edit and takes focus; with
 * focus it starts editing the anchor row and focuses the editor.
 */
package telvozo;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;

class EditStartAction extends AbstractAction {

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        EditableList table = (EditableList) e.getSource();
        if ( !table.hasFocus() ) {
            CellEditor cellEditor = table.getCellEditor();
            // A refused stop ends the action with the edit still open and focus unchanged.
            if ( cellEditor != null && !cellEditor.stopCellEditing() ) {
                return;
            }
            table.requestFocus();
            return;
        }

        table.editCellAt(table.getSelectionModel().getAnchorSelectionIndex(), null);
        Component editorComp = table.getEditorComponent();
        if ( editorComp != null ) {
            editorComp.requestFocus();
        }
    }
}
