package model.playernative.gotcha;

/**
 * Native error carried as an unchecked exception; GPlayer's setters throw it for a non-OK result.
 */
public class GException extends RuntimeException {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GException(long cPtr, boolean cMemoryOwn) {
    super();
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GException(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GException(GResult result) {
    this(GotchaJNI.new_GException(result.swigValue()), true);
  }

  public String what() {
    return GotchaJNI.GException_what(swigCPtr, this);
  }

  public GResult getResult() {
    return GResult.swigToEnum(GotchaJNI.GException_getResult(swigCPtr, this));
  }

  public int getResultInt() {
    return GotchaJNI.GException_getResultInt(swigCPtr, this);
  }

}
