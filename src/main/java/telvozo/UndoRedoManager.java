/*
 * UndoManager for one text component. It records each undoable edit of the component's document
 * and owns the undo and redo actions, which refresh each other through its package fields.
 */
package telvozo;

import java.util.logging.Logger;

import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

public class UndoRedoManager
    extends UndoManager
{
  UndoAction undoAction;
  RedoAction redoAction;
  private JTextComponent textComponent;
  Logger logger = Logger.getLogger(getClass().getName());

  public UndoRedoManager(JTextComponent text)
  {
    this.textComponent = text;
    // Only the document present at construction is watched. A document set on the component later
    // is not recorded.
    textComponent.getDocument().addUndoableEditListener(new
        UndoableEditWatcher(this));
    this.undoAction = new UndoAction(this);
    this.redoAction = new RedoAction(this);
  }

  public UndoAction getUndoAction()
  {
    return undoAction;
  }

  public RedoAction getRedoAction()
  {
    return redoAction;
  }
}
