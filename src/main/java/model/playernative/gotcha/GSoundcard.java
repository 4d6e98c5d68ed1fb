/*
 * Wraps one sound card behind a long handle. Each getter reads the card's name, id, sound system,
 * channels, channel count or frequency through GotchaJNI on every call, with nothing cached on the
 * Java side.
 */
package model.playernative.gotcha;

public class GSoundcard {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GSoundcard(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GSoundcard obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Only an owning wrapper releases the card; either way the handle is zeroed.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
    GotchaJNI.delete_GSoundcard(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public String getName() {
    return GotchaJNI.GSoundcard_getName(swigCPtr, this);
  }
	public int getId() {
    return GotchaJNI.GSoundcard_getId(swigCPtr, this);
  }
	public GSoundSystem getSoundSystem() {
    return GSoundSystem.swigToEnum(GotchaJNI.GSoundcard_getSoundSystem(swigCPtr, this));
  }
	/**
	 * The returned vector does not own its storage, so deleting it leaves the card's channels
	 * intact; a zero handle gives null.
	 */
	public GSoundcardChannelVector getChannels() {
    long cPtr = GotchaJNI.GSoundcard_getChannels(swigCPtr, this);
    return (cPtr == 0) ? null : new GSoundcardChannelVector(cPtr, false);
  }
	public int getChannelCount() {
    return GotchaJNI.GSoundcard_getChannelCount(swigCPtr, this);
  }
	public int getFrequency() {
    return GotchaJNI.GSoundcard_getFrequency(swigCPtr, this);
  }
}
