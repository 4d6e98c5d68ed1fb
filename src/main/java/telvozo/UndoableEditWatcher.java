/*
 * Adds each document edit to the manager, then refreshes both actions so their enabled states
 * match the new history.
 */
package telvozo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoableEditWatcher
    implements UndoableEditListener
{
  final UndoRedoManager manager;

  UndoableEditWatcher(UndoRedoManager manager)
  {
    this.manager = manager;
  }

  public void undoableEditHappened(UndoableEditEvent e)
  {
    manager.addEdit(e.getEdit());
    // Both actions are refreshed because addEdit can change what may be undone and what may be
    // redone.
    manager.undoAction.updateState();
    manager.redoAction.updateState();
  }
}
