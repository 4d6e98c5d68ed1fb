package model.playernative.gotcha;

/**
 * Left and right output level of a player.
 */
public class GPlayerLevels {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayerLevels(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayerLevels obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayerLevels(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GPlayerLevels() {
    this(GotchaJNI.new_GPlayerLevels(), true);
  }

  public void setLeft(float value) {
    GotchaJNI.GPlayerLevels_left_set(swigCPtr, this, value);
  }

  public float getLeft() {
    return GotchaJNI.GPlayerLevels_left_get(swigCPtr, this);
  }

  public void setRight(float value) {
    GotchaJNI.GPlayerLevels_right_set(swigCPtr, this, value);
  }

  public float getRight() {
    return GotchaJNI.GPlayerLevels_right_get(swigCPtr, this);
  }

}
