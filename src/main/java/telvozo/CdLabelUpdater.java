/*
 * Each time it runs, sets the owner's driveLabel text to "CD-Drive: " followed by the stored drive
 * name.
 */
package telvozo;

class CdLabelUpdater implements Runnable {


  final String driveName;
  final DriveWatcherApp owner;

  CdLabelUpdater(DriveWatcherApp owner, String driveName) {
    this.owner = owner;
    this.driveName = driveName;
  }

  @Override
  public void run() {
    owner.driveLabel.setText(String.format("CD-Drive: %s", this.driveName));
  }
  
}
