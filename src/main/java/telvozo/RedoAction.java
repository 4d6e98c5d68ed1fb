/*
 * Swing action that runs redo on an UndoRedoManager and keeps its own enabled state, and the undo
 * action's state, in step with the manager.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.undo.CannotRedoException;

class RedoAction
    extends AbstractAction
{
  final UndoRedoManager manager;

  // @ ensures undoManager == manager;

  public RedoAction(UndoRedoManager undoManager)
  {
    // The action starts disabled until updateState finds an edit that can be redone.
    super( (String)SwingUtil.labels.get("redo"));
    this.manager = undoManager;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e)
  {
    try {
      manager.redo();
    } catch (CannotRedoException ex) {
      // A failed redo is logged, not rethrown, so both actions still refresh afterwards.
      manager.logger.log(Level.WARNING, "", ex);
    }
    updateState();
    // A redo changes what can be undone, so the paired undo action is updated as well.
    manager.undoAction.updateState();
  }

  protected void updateState()
  {
    // Enablement follows canRedo. The name is reset to the same label in both branches.
    if (manager.canRedo()) {
      setEnabled(true);
      putValue(Action.NAME, SwingUtil.labels.get("redo"));
    } else {
      setEnabled(false);
      putValue(Action.NAME, SwingUtil.labels.get("redo"));
    }
  }
}
