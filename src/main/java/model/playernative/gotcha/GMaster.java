package model.playernative.gotcha;

/**
 * Handle of the native global master; it has no members of its own on the Java side.
 */
public class GMaster {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GMaster(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GMaster obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GMaster(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
