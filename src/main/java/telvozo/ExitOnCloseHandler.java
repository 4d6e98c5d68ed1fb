/*
 * Handles a JavaFX window event by closing the stage and then ending the whole JVM with exit
 * status 0, so no other window or thread keeps the process running.
 */
package telvozo;

class ExitOnCloseHandler implements javafx.event.EventHandler<javafx.stage.WindowEvent> {


  final javafx.stage.Stage stage;
  final DriveWatcherApp owner;

  ExitOnCloseHandler(DriveWatcherApp owner, javafx.stage.Stage stage) {
    this.owner = owner;
    this.stage = stage;
  }

  @Override
  public void handle(javafx.stage.WindowEvent windowEvent) {
    this.stage.close();

    System.exit(0);
  }
  
}
