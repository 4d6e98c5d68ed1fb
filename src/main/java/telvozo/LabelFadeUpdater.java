/*
 * Sets the overlay label text and fades the label to 0.8 opacity over 250 ms. Only when that fade
 * ends does FadeFinishHandler call the owner's toggleOverlay.
 */
package telvozo;

class LabelFadeUpdater implements Runnable {


  final String text;
  final DriveWatcherApp owner;

  LabelFadeUpdater(DriveWatcherApp owner, String text) {
    this.owner = owner;
    this.text = text;
  }

  @Override
  public void run() {
    owner.overlayLabel.setText(text);
    javafx.animation.FadeTransition fadeTransition =
        new javafx.animation.FadeTransition(javafx.util.Duration.millis(250),
            owner.overlayLabel);
    fadeTransition.setToValue(0.8);
    fadeTransition.setOnFinished(
        new FadeFinishHandler(this)
    );
    fadeTransition.play();

  }
  
}
