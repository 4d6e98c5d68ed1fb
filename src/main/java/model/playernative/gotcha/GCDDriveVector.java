/*
 * Extends ProxyCDDriveVector with a lookup of a drive by path. It keeps its own pointer in
 * swigCPtr alongside the upcast pointer it hands to the superclass.
 */
package model.playernative.gotcha;

public class GCDDriveVector extends ProxyCDDriveVector {
  private long swigCPtr;

  public GCDDriveVector(long cPtr, boolean cMemoryOwn) {
    super(GotchaJNI.GCDDriveVector_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GCDDriveVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees this class's pointer while swigCMemOwn is still set, then clears the flag before
   * super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GCDDriveVector(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public GCDDrive getCDDriveByPath(String path) {
    long cPtr = GotchaJNI.GCDDriveVector_getCDDriveByPath(swigCPtr, this, path);
    // Returns null when GotchaJNI returns pointer 0; otherwise the drive wrapper does not own its
    // pointer.
    return (cPtr == 0) ? null : new GCDDrive(cPtr, false);
  }

  public GCDDriveVector() {
    this(GotchaJNI.new_GCDDriveVector(), true);
  }

}
