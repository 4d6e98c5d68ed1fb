/*
 * Controls one native player, forwarding each call to GotchaJNI with its native address. Calls
 * cover loading a file, transport, volume, mute, EQ, pitch, position, loops, virtual vinyl and
 * video frames. Most setters turn the native status code into a GResult and throw GException on
 * anything but OK. Getters and the two pitch setters pass values straight through. getFile hands
 * back a wrapper that doesn't own the native file, while getLevels hands back one that frees its
 * native object itself.
 */
package model.playernative.gotcha;

public class GPlayer {
  private long swigCPtr;
  /**
   * When true, delete frees the native player. When false, delete only zeroes the address and the
   * native player stays alive.
   */
  protected boolean swigCMemOwn;

  public GPlayer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native free and zeroing the address afterwards means the native
   * player is freed at most once, even when finalize runs after an explicit delete. Any later call
   * passes address 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getName() {
    return GotchaJNI.GPlayer_getName(swigCPtr, this);
  }

  /**
   * Every GResult method here follows this pattern. swigToEnum throws IllegalArgumentException for
   * a code it doesn't know. Any known code other than OK is thrown as GException unless this
   * object is itself a GException, so for a plain player a normal return always carries OK.
   */
  public GResult setName(String arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setName(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public int getId() {
    return GotchaJNI.GPlayer_getId(swigCPtr, this);
  }

  public boolean isPlaying() {
    return GotchaJNI.GPlayer_isPlaying(swigCPtr, this);
  }

  public GResult setMainChannel(GSoundcardChannel arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setMainChannel(swigCPtr, this, GSoundcardChannel.getCPtr(arg0), arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setMonitorChannel(GSoundcardChannel arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setMonitorChannel(swigCPtr, this, GSoundcardChannel.getCPtr(arg0), arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * Passes the file's native address, or 0 for null. Nothing here changes the GFile's ownership
   * flag, so that wrapper's delete or finalization still frees the native file it owns.
   */
  public void load(GFile file) {
    GotchaJNI.GPlayer_load(swigCPtr, this, GFile.getCPtr(file), file);
  }

  /**
   * Builds a new wrapper on each call, or returns null when native code returns address 0. The
   * wrapper doesn't own the file, so deleting it never frees the native object.
   */
  public GFile getFile() {
    long cPtr = GotchaJNI.GPlayer_getFile(swigCPtr, this);
    return (cPtr == 0) ? null : new GFile(cPtr, false);
  }

  public GResult stop() throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_stop(swigCPtr, this));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult unload() throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_unload(swigCPtr, this));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * The toggle flag goes to native code unchanged, and a failure arrives as GException rather than
   * as a returned code.
   */
  public GResult play(boolean toggle) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_play(swigCPtr, this, toggle));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setVolume(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setVolume(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setVolumeMonitor(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setVolumeMonitor(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public float getVolume() {
    return GotchaJNI.GPlayer_getVolume(swigCPtr, this);
  }

  public float getVolumeMonitor() {
    return GotchaJNI.GPlayer_getVolumeMonitor(swigCPtr, this);
  }

  public GResult setMute(boolean arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setMute(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setMuteMonitor(boolean arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setMuteMonitor(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setEqHigh(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setEqHigh(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setEqMid(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setEqMid(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setEqLow(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setEqLow(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setEqBandWidth(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setEqBandWidth(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * Unlike most setters, these two return nothing, so no rejection is reported from here.
   */
  public void setPitch(float arg0) {
    GotchaJNI.GPlayer_setPitch(swigCPtr, this, arg0);
  }

  public float getPitch() {
    return GotchaJNI.GPlayer_getPitch(swigCPtr, this);
  }

  public void setTimePitch(float arg0) {
    GotchaJNI.GPlayer_setTimePitch(swigCPtr, this, arg0);
  }

  public float getTimePitch() {
    return GotchaJNI.GPlayer_getTimePitch(swigCPtr, this);
  }

  /**
   * The granularity picks the unit of the returned int. Its integer code is read here, so a null
   * granularity throws NullPointerException.
   */
  public int getLength(GPositionGranularity granularity) {
    return GotchaJNI.GPlayer_getLength(swigCPtr, this, granularity.swigValue());
  }

  /**
   * Each call gets a fresh native levels object owned by the returned wrapper, which is freed when
   * that wrapper is deleted or finalized. Polling therefore creates one native object per call.
   */
  public GPlayerLevels getLevels() {
    return new GPlayerLevels(GotchaJNI.GPlayer_getLevels(swigCPtr, this), true);
  }

  /**
   * The position is read in the unit that granularity names, so the same number means different
   * points under different granularities.
   */
  public GResult setPosition(int position, GPositionGranularity granularity) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setPosition(swigCPtr, this, position, granularity.swigValue()));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * bFormatted goes to native code unchanged, and its effect on the returned int is decided there.
   */
  public int getPosition(GPositionGranularity granularity, boolean bFormatted) {
    return GotchaJNI.GPlayer_getPosition(swigCPtr, this, granularity.swigValue(), bFormatted);
  }

  public GResult setGain(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setGain(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setPan(float arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setPan(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setLoop(boolean arg0, boolean arg1) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setLoop(swigCPtr, this, arg0, arg1));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * Both ints go to native code unchanged, with no order or range check on this side.
   */
  public GResult setLoopPoints(int arg0, int arg1) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setLoopPoints(swigCPtr, this, arg0, arg1));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  /**
   * Unlike setLoopPoints, this takes longs, again with no range check here.
   */
  public GResult addPlaybackSnippet(long arg0, long arg1) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_addPlaybackSnippet(swigCPtr, this, arg0, arg1));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setVirtualVelocity(long arg0, double arg1) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setVirtualVelocity(swigCPtr, this, arg0, arg1));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult enableVirtualVinyl(boolean arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_enableVirtualVinyl(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult setVirtualVTMode(double arg0) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_setVirtualVTMode(swigCPtr, this, arg0));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public double getVirtualVTMode() {
    return GotchaJNI.GPlayer_getVirtualVTMode(swigCPtr, this);
  }

  /**
   * Only the raw address of the pointer wrapper is sent, not the wrapper object, unlike the GFile
   * and GSoundcardChannel arguments elsewhere.
   */
  public GResult addImageBuffer(int arg0, SWIGTYPE_p_unsigned_char arg1, long arg2) throws GException {
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_addImageBuffer(swigCPtr, this, arg0, SWIGTYPE_p_unsigned_char.getCPtr(arg1), arg2));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

  public GResult getCurrentVideoFrame(SWIGTYPE_p_int arg0, SWIGTYPE_p_int arg1, SWIGTYPE_p_bool arg2, SWIGTYPE_p_unsigned_int arg3) throws GException {
    // The four pointer wrappers likewise travel as bare addresses only.
    GResult swigRet = GResult.swigToEnum(GotchaJNI.GPlayer_getCurrentVideoFrame(swigCPtr, this, SWIGTYPE_p_int.getCPtr(arg0), SWIGTYPE_p_int.getCPtr(arg1), SWIGTYPE_p_bool.getCPtr(arg2), SWIGTYPE_p_unsigned_int.getCPtr(arg3)));
    if ((swigRet != GResult.OK) && (!GException.class.isInstance(this)))
      throw new GException(swigRet);
    return swigRet;
  }

}
