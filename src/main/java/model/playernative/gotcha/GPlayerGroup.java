/*
 * Groups native players and reads their positions together. addPlayer passes a player's native
 * address. getPlayerList returns a non-owning view of the native list, or null when the address is
 * 0. getPositions returns a new GLongVector that owns its native memory.
 */
package model.playernative.gotcha;

public class GPlayerGroup {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayerGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayerGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayerGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void addPlayer(GPlayer player) {
    GotchaJNI.GPlayerGroup_addPlayer(swigCPtr, this, GPlayer.getCPtr(player), player);
  }

  public GPlayerVector getPlayerList() {
    long cPtr = GotchaJNI.GPlayerGroup_getPlayerList(swigCPtr, this);
    return (cPtr == 0) ? null : new GPlayerVector(cPtr, false);
  }

  /**
   * Each call allocates a native vector that is freed when the returned wrapper is deleted or
   * finalized. eg must not be null, since its code is read here.
   */
  public GLongVector getPositions(GPositionGranularity eg) {
    return new GLongVector(GotchaJNI.GPlayerGroup_getPositions(swigCPtr, this, eg.swigValue()), true);
  }

}
