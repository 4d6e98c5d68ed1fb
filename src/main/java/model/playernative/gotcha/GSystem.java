/*
 * Exposes a native system object whose methods forward the held pointer to GotchaJNI calls.
 * Objects it hands out (drive and soundcard vectors, players, the master, player groups) are
 * wrapped with ownership false, so deleting them frees nothing native. A zero pointer from native
 * code becomes null. Setters that report a GResult throw GException for any result other than OK,
 * so a normal return always carries OK unless this object is itself a GException.
 */
package model.playernative.gotcha;

public class GSystem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native object, and Gotcha passes false for the
   * shared instance.
   */
  public GSystem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership and the pointer makes repeated delete or finalize calls harmless.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSystem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getVersion() {
    return GotchaJNI.GSystem_getVersion(swigCPtr, this);
  }

  public String getUUID() {
    return GotchaJNI.GSystem_getUUID(swigCPtr, this);
  }

  public GCDDriveVector enumerateCDDrives() {
    long cPtr = GotchaJNI.GSystem_enumerateCDDrives(swigCPtr, this);
    return (cPtr == 0) ? null : new GCDDriveVector(cPtr, false);
  }

  public GResult forceSoundcardChannels(int a, int b) throws GException {
    // The native integer code is mapped to a GResult before the check.
    GResult returnResult = GResult.swigToEnum(GotchaJNI.GSystem_forceSoundcardChannels(swigCPtr, this, a, b));
    if (returnResult != GResult.OK && !GException.class.isInstance(this))
      throw new GException(returnResult);
    return returnResult;
  }

  public GSoundcardVector getSoundcards() {
    long cPtr = GotchaJNI.GSystem_getSoundcards(swigCPtr, this);
    return (cPtr == 0) ? null : new GSoundcardVector(cPtr, false);
  }

  public GPlayer retrievePlayerByID(int id) {
    long cPtr = GotchaJNI.GSystem_retrievePlayerByID(swigCPtr, this, id);
    // An id unknown to native code yields pointer 0, which is returned as null.
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }

  public GMaster retrieveGlobalMaster() {
    long cPtr = GotchaJNI.GSystem_retrieveGlobalMaster(swigCPtr, this);
    return (cPtr == 0) ? null : new GMaster(cPtr, false);
  }

  public GPlayerGroup createPlayerGroup() {
    long cPtr = GotchaJNI.GSystem_createPlayerGroup(swigCPtr, this);
    return (cPtr == 0) ? null : new GPlayerGroup(cPtr, false);
  }

  public GResult setVideoImageBufferSize(long newSize) throws GException {
    // A non-OK result, for example a size the native side refuses, is raised as a GException
    // carrying that result.
    GResult returnResult = GResult.swigToEnum(GotchaJNI.GSystem_setVideoImageBufferSize(swigCPtr, this, newSize));
    if (returnResult != GResult.OK && !GException.class.isInstance(this))
      throw new GException(returnResult);
    return returnResult;
  }

  public long getMinimalVideoImageBufferSize() {
    return GotchaJNI.GSystem_getMinimalVideoImageBufferSize(swigCPtr, this);
  }

  public long getVideoImageBufferSize() {
    return GotchaJNI.GSystem_getVideoImageBufferSize(swigCPtr, this);
  }

}
