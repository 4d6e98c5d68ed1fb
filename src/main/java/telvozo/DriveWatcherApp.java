package telvozo;

import com.solvato.cddrivewatcher.DriveQuery;
import com.solvato.cddrivewatcher.DriveWatcher;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Window of the CD drive watcher: the drive and the CD name, and an overlay label that fades in
 * with each drive event and fades out again.
 */
public class DriveWatcherApp extends Application {

  Label driveLabel = new Label("CD-Drive: -");
  Label cdNameLabel = new Label();
  Label overlayLabel = new Label();

  @Override
  public void start(Stage stage) {
    overlayLabel.setOpacity(0);
    overlayLabel.setStyle("-fx-font-size: 24; -fx-background-color: black; -fx-text-fill: white; -fx-padding: 12;");
    StackPane root = new StackPane(new VBox(8, driveLabel, cdNameLabel), overlayLabel);
    root.setStyle("-fx-padding: 16;");
    stage.setTitle("CD Drive Watcher");
    stage.setScene(new Scene(root, 360, 160));
    stage.setOnCloseRequest(new ExitOnCloseHandler(this, stage));
    stage.show();

    ArrayList drives = DriveQuery.listCdDrives();
    new CdLabelUpdater(this, drives.isEmpty() ? "-" : drives.get(0).toString()).run();

    DriveWatcher watcher = new DriveWatcher();
    watcher.addListener(new CdStatusListener(this));
    watcher.start();
  }

  void updateStatus(String status) {
    Platform.runLater(new LabelFadeUpdater(this, status));
  }

  void updateDrive(String drive) {
    Platform.runLater(new CdLabelUpdater(this, drive));
  }

  void updateCdName(String name) {
    Platform.runLater(() -> cdNameLabel.setText(name));
  }

  void toggleOverlay() {
    new FadeInTask(this).run();
  }

  public static void main(String[] args) {
    launch(args);
  }
}
