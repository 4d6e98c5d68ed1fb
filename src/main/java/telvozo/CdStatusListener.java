/*
 * Forwards drive media events to the owning DriveWatcherApp. Each callback sets a status text,
 * prints a console line, then passes the drive path to updateDrive and the disc info to
 * updateCdName. On removal the name is cleared with an empty string, and on a change only
 * currentInfo is shown.
 */
package telvozo;

class CdStatusListener implements com.solvato.cddrivewatcher.DriveListener {


  final DriveWatcherApp owner;

  CdStatusListener(DriveWatcherApp owner) {
    this.owner = owner;
  }

  @Override
  public void onMediaInserted(java.nio.file.Path drivePath, String info) {
    owner.updateStatus("cd injected");
    System.out.println("cd injected");
    owner.updateDrive(drivePath.toString());
    owner.updateCdName(info);
  }

  @Override
  public void onMediaRemoved(java.nio.file.Path drivePath) {
    owner.updateStatus("cd ejected");
    System.out.println("cd ejected");
    owner.updateDrive(drivePath.toString());
    owner.updateCdName("");
  }

  @Override
  public void onMediaEvent(java.nio.file.Path drivePath, String oldInfo, String currentInfo) {
    owner.updateStatus("CD changed");
    System.out.println("cd changed");
    owner.updateDrive(drivePath.toString());
    owner.updateCdName(currentInfo);
  }
  
}
