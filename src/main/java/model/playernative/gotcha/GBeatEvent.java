package model.playernative.gotcha;

/**
 * One detected beat of a beat-tracking run.
 */
public class GBeatEvent {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GBeatEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GBeatEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GBeatEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GBeatEvent() {
    this(GotchaJNI.new_GBeatEvent__SWIG_0(), true);
  }

  public GBeatEvent(GBeatEvent other) {
    this(GotchaJNI.new_GBeatEvent__SWIG_1(getCPtr(other), other), true);
  }

  public void setKeyDown(double value) {
    GotchaJNI.GBeatEvent_keyDown_set(swigCPtr, this, value);
  }

  public double getKeyDown() {
    return GotchaJNI.GBeatEvent_keyDown_get(swigCPtr, this);
  }

  public void setScoreBeat(double value) {
    GotchaJNI.GBeatEvent_scoreBeat_set(swigCPtr, this, value);
  }

  public double getScoreBeat() {
    return GotchaJNI.GBeatEvent_scoreBeat_get(swigCPtr, this);
  }

  public void setSalience(double value) {
    GotchaJNI.GBeatEvent_salience_set(swigCPtr, this, value);
  }

  public double getSalience() {
    return GotchaJNI.GBeatEvent_salience_get(swigCPtr, this);
  }

  public void setIsInterpolated(boolean value) {
    GotchaJNI.GBeatEvent_isInterpolated_set(swigCPtr, this, value);
  }

  public boolean getIsInterpolated() {
    return GotchaJNI.GBeatEvent_isInterpolated_get(swigCPtr, this);
  }

  public void setPhase(double value) {
    GotchaJNI.GBeatEvent_phase_set(swigCPtr, this, value);
  }

  public double getPhase() {
    return GotchaJNI.GBeatEvent_phase_get(swigCPtr, this);
  }

  public void setMagnitude(double value) {
    GotchaJNI.GBeatEvent_magnitude_set(swigCPtr, this, value);
  }

  public double getMagnitude() {
    return GotchaJNI.GBeatEvent_magnitude_get(swigCPtr, this);
  }

}
