/*
 * When run, waits one second and then fades the owner's overlayLabel to opacity 0 over 500 ms. The
 * fade starts from the label's current opacity, since no start value is set.
 */
package telvozo;

class FadeInTask implements Runnable {


  final DriveWatcherApp owner;

  FadeInTask(DriveWatcherApp owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    javafx.animation.FadeTransition fadeTransition =
        new javafx.animation.FadeTransition(javafx.util.Duration.millis(500),
            owner.overlayLabel);
    fadeTransition.setDelay(javafx.util.Duration.seconds(1));

    fadeTransition.setToValue(0);

    fadeTransition.play();
  }
  
}
