/*
 * A read-only wrapper over a native CD drive record that returns its name, path, track count, disc
 * ID and CDDB query string from GotchaJNI. Its only constructor takes an existing pointer, such as
 * the non-owning one GCDDriveVector.getCDDriveByPath returns.
 */
package model.playernative.gotcha;

public class GCDDrive {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GCDDrive(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GCDDrive obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GCDDrive(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getName() {
    return GotchaJNI.GCDDrive_getName(swigCPtr, this);
  }

  public String getPathName() {
    return GotchaJNI.GCDDrive_getPathName(swigCPtr, this);
  }

  public long getTrackCount() {
    return GotchaJNI.GCDDrive_getTrackCount(swigCPtr, this);
  }

  public String getDiscID() {
    return GotchaJNI.GCDDrive_getDiscID(swigCPtr, this);
  }

  public String getCDDBQuery() {
    return GotchaJNI.GCDDrive_getCDDBQuery(swigCPtr, this);
  }

}
