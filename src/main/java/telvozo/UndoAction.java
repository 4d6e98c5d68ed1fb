/*
 * Swing action that runs undo on an UndoRedoManager and keeps its own enabled state, and the redo
 * action's state, in step with the manager.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.undo.CannotUndoException;

class UndoAction
    extends AbstractAction
{
  final UndoRedoManager manager;

  // @ ensures undoManager == manager;

  public UndoAction(UndoRedoManager undoManager)
  {
    // The action starts disabled until updateState finds an edit that can be undone.
    super( (String)SwingUtil.labels.get("undo"));
    this.manager = undoManager;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e)
  {
    try {
      manager.undo();
    } catch (CannotUndoException ex) {
      // A failed undo is logged, not rethrown, so both actions still refresh afterwards.
      manager.logger.log(Level.WARNING, "", ex);
    }
    updateState();
    // An undo makes that edit redoable, so the paired redo action is updated as well.
    manager.redoAction.updateState();
  }

  protected void updateState()
  {
    // Enablement follows canUndo. The name is reset to the same label in both branches.
    if (manager.canUndo()) {
      setEnabled(true);
      putValue(Action.NAME, SwingUtil.labels.get("undo"));
    } else {
      setEnabled(false);
      putValue(Action.NAME, SwingUtil.labels.get("undo"));
    }
  }
}
