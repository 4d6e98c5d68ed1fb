/*
 * Wraps one sound card channel behind a long handle and reads its name and id through GotchaJNI.
 * delete releases the channel only when this wrapper owns it, then zeroes the handle.
 */
package model.playernative.gotcha;

public class GSoundcardChannel {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GSoundcardChannel(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GSoundcardChannel obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
    GotchaJNI.delete_GSoundcardChannel(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public String getName() {
    return GotchaJNI.GSoundcardChannel_getName(swigCPtr, this);
  }
	public int getId() {
    return GotchaJNI.GSoundcardChannel_getId(swigCPtr, this);
  }
}
