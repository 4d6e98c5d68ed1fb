/*
 * Presents a sequence of GPlayer objects held behind a long handle as a java.util.List. Each list
 * operation passes the handle to GotchaJNI, and elements come back as GPlayer wrappers that do not
 * own what they point to. The ownership flag decides whether delete, called directly or from
 * finalize, releases the underlying vector.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class GPlayerVector extends AbstractList {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GPlayerVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPlayerVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears the ownership flag before the release call and zeroes the handle, so a second delete
	 * or a later finalize does nothing more.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
    GotchaJNI.delete_GPlayerVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Builds an empty owned vector, reserves room for every item, then appends the items in
	 * iteration order; an item that is not a GPlayer throws ClassCastException.
	 */
	GPlayerVector(Collection items) { this(); reserve(items.size()); Iterator it = items.iterator(); while(it.hasNext()) push_back((GPlayer)it.next()); }
public GPlayerVector() {
    this(GotchaJNI.new_GPlayerVector__SWIG_0(), true);
  }
	public GPlayerVector(long n) {
    this(GotchaJNI.new_GPlayerVector__SWIG_1(n), true);
  }
	public GPlayerVector(GPlayerVector other) {
    this(GotchaJNI.new_GPlayerVector__SWIG_2(getCPtr(other), other), true);
  }
	public long capacity() {
    return GotchaJNI.GPlayerVector_capacity(swigCPtr, this);
  }
	public void reserve(long n) {
    GotchaJNI.GPlayerVector_reserve(swigCPtr, this, n);
  }
	public boolean isEmpty() {
    return GotchaJNI.GPlayerVector_isEmpty(swigCPtr, this);
  }
	public void clear() {
    GotchaJNI.GPlayerVector_clear(swigCPtr, this);
  }
	public void push_back(GPlayer x) {
    GotchaJNI.GPlayerVector_push_back(swigCPtr, this, GPlayer.getCPtr(x), x);
  }
	/**
	 * Each call returns a new non-owning wrapper, so deleting it leaves the element in the vector;
	 * a zero handle maps to null.
	 */
	public GPlayer get(int i) {
    long cPtr = GotchaJNI.GPlayerVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }
	public GPlayer set(int i, GPlayer val) {
    long cPtr = GotchaJNI.GPlayerVector_set(swigCPtr, this, i, GPlayer.getCPtr(val), val);
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }
	public int size() {
    return GotchaJNI.GPlayerVector_size(swigCPtr, this);
  }
	public void removeRange(int i, int j) {
    GotchaJNI.GPlayerVector_removeRange(swigCPtr, this, i, j);
  }
	public Object set(int index, Object e) { return this.set(index, (GPlayer)e); }

  }
