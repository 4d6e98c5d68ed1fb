/*
 * Editing operations a text field offers, with undo and redo state objects; seven of the
 * signatures match methods Swing text components already have.
 */
package telvozo;

import java.util.Locale;

import javax.swing.JPopupMenu;

public interface ClearableField {
    void undo();
    void redo();
    void copy();
    void cut();
    void paste();
    void replaceSelection(String content);
    void selectAll();
    void setComponentPopupMenu(JPopupMenu popup);
    UndoAction getUndoState();
    RedoAction getRedoState();
    void setLocale(Locale l);
}
