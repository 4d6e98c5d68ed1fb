/*
 * Exposes a vector of GSoundcardChannel objects held behind a long handle as a java.util.List.
 * AbstractList reads and iterates through size and get, so iterating makes one GotchaJNI call per
 * element and wraps each result in a fresh non-owning GSoundcardChannel. Writes go through set,
 * push_back, clear and removeRange.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class GSoundcardChannelVector extends AbstractList {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GSoundcardChannelVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GSoundcardChannelVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The flag is cleared before the release call and the handle is zeroed, so repeated deletes or
	 * a later finalize free the vector at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
    GotchaJNI.delete_GSoundcardChannelVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Creates an owned empty vector, reserves items.size() slots, then pushes each item in
	 * iteration order, casting it to GSoundcardChannel.
	 */
	GSoundcardChannelVector(Collection items) { this(); reserve(items.size()); Iterator it = items.iterator(); while(it.hasNext()) push_back((GSoundcardChannel)it.next()); }
public GSoundcardChannelVector() {
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_0(), true);
  }
	public GSoundcardChannelVector(long n) {
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_1(n), true);
  }
	/**
	 * Passes the source wrapper along with its handle so it stays reachable while the copy is
	 * made; the new vector owns its storage.
	 */
	public GSoundcardChannelVector(GSoundcardChannelVector other) {
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_2(getCPtr(other), other), true);
  }
	public long capacity() {
    return GotchaJNI.GSoundcardChannelVector_capacity(swigCPtr, this);
  }
	public void reserve(long n) {
    GotchaJNI.GSoundcardChannelVector_reserve(swigCPtr, this, n);
  }
	public boolean isEmpty() {
    return GotchaJNI.GSoundcardChannelVector_isEmpty(swigCPtr, this);
  }
	public void clear() {
    GotchaJNI.GSoundcardChannelVector_clear(swigCPtr, this);
  }
	public void push_back(GSoundcardChannel x) {
    GotchaJNI.GSoundcardChannelVector_push_back(swigCPtr, this, GSoundcardChannel.getCPtr(x), x);
  }
	public GSoundcardChannel get(int i) {
    long cPtr = GotchaJNI.GSoundcardChannelVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new GSoundcardChannel(cPtr, false);
  }
	public GSoundcardChannel set(int i, GSoundcardChannel val) {
    long cPtr = GotchaJNI.GSoundcardChannelVector_set(swigCPtr, this, i, GSoundcardChannel.getCPtr(val), val);
    return (cPtr == 0) ? null : new GSoundcardChannel(cPtr, false);
  }
	public int size() {
    return GotchaJNI.GSoundcardChannelVector_size(swigCPtr, this);
  }
	public void removeRange(int i, int j) {
    GotchaJNI.GSoundcardChannelVector_removeRange(swigCPtr, this, i, j);
  }
	/**
	 * Bridges AbstractList's untyped set to the typed one; a value that is not a GSoundcardChannel
	 * throws ClassCastException.
	 */
	public Object set(int index, Object e) { return this.set(index, (GSoundcardChannel)e); }

  }
