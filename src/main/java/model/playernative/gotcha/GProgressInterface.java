package model.playernative.gotcha;

/**
 * Progress receiver of a native analysis run. A Java subclass overrides setValue; the native side
 * reaches it through GotchaJNI.SwigDirector_GProgressInterface_setValue.
 */
public class GProgressInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GProgressInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GProgressInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GProgressInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    GotchaJNI.GProgressInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    GotchaJNI.GProgressInterface_change_ownership(this, swigCPtr, true);
  }

  public GProgressInterface() {
    this(GotchaJNI.new_GProgressInterface(), true);
    GotchaJNI.GProgressInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void setValue(int completedPromille) {
    if (getClass() == GProgressInterface.class)
      GotchaJNI.GProgressInterface_setValue(swigCPtr, this, completedPromille);
    else
      GotchaJNI.GProgressInterface_setValueSwigExplicitGProgressInterface(swigCPtr, this, completedPromille);
  }

}
