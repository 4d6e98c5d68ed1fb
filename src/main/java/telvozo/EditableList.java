package telvozo;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * A list whose entries are edited in place: a double click or F2 opens a text field over the
 * entry; Enter stores the text, a focus change outside the list ends the edit.
 */
public class EditableList extends JList implements CellEditorListener {

    private final JTextField editorField = new JTextField();
    private final DefaultCellEditor cellEditor = new DefaultCellEditor(editorField);
    private Component editorComp;
    private int editingIndex = -1;

    public EditableList() {
        super(new DefaultListModel());
        setLayout(null);
        cellEditor.addCellEditorListener(this);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        addMouseListener(new ListMouseHandler(this));
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.addPropertyChangeListener("permanentFocusOwner", new FocusLossListener(this, kfm));
        getInputMap().put(KeyStroke.getKeyStroke("F2"), "startEditing");
        getActionMap().put("startEditing", new EditStartAction());
        getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "edit");
        getActionMap().put("edit", new EditAction(this));
    }

    public boolean isEditing() {
        return editorComp != null;
    }

    public Component getEditorComponent() {
        return editorComp;
    }

    public CellEditor getCellEditor() {
        return cellEditor;
    }

    /**
     * Opens the editor on the entry at index if the event (null for the keyboard) may start an edit.
     */
    public boolean editCellAt(int index, EventObject e) {
        if (isEditing() && !cellEditor.stopCellEditing()) {
            return false;
        }
        if (index < 0 || index >= getModel().getSize() || (e != null && !cellEditor.isCellEditable(e))) {
            return false;
        }
        editingIndex = index;
        editorField.setText(String.valueOf(getModel().getElementAt(index)));
        editorComp = editorField;
        Rectangle r = getCellBounds(index, index);
        editorComp.setBounds(r);
        add(editorComp);
        editorComp.validate();
        repaint(r);
        return true;
    }

    /**
     * Moves the focus into the open editor (Enter on the list while an edit runs).
     */
    public void startEditing() {
        editorField.requestFocusInWindow();
        editorField.selectAll();
    }

    public void editingStopped(ChangeEvent e) {
        ((DefaultListModel) getModel()).set(editingIndex, cellEditor.getCellEditorValue());
        removeEditor();
    }

    public void editingCanceled(ChangeEvent e) {
        removeEditor();
    }

    private void removeEditor() {
        if (editorComp != null) {
            remove(editorComp);
            editorComp = null;
            repaint();
            requestFocusInWindow();
        }
    }
}
