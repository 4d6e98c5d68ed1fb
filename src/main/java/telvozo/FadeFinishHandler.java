/*
 * When a fade animation finishes, calls toggleOverlay on the DriveWatcherApp reached through the
 * given LabelFadeUpdater's owner field.
 */
package telvozo;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

class FadeFinishHandler implements EventHandler<ActionEvent> {


  final LabelFadeUpdater task;

  FadeFinishHandler(LabelFadeUpdater task) {
    this.task = task;
  }

  @Override
  public void handle(javafx.event.ActionEvent actionEvent) {
    task.owner.toggleOverlay();
  }
  
}
