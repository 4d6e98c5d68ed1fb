/*
 * A List view over a native vector of GBeatEvent. size, get, set and removeRange go to GotchaJNI
 * on every call, so AbstractList's iterator and other inherited methods read straight through to
 * the native storage. Elements returned by get and set are wrappers that do not own their
 * pointers. The vector itself is freed by delete() only while swigCMemOwn is true.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class GBeatEventVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GBeatEventVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GBeatEventVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GBeatEventVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves the collection's size up front, then appends each element. An element that is not a
   * GBeatEvent throws ClassCastException partway through, after the earlier ones were appended.
   */
  GBeatEventVector(Collection collection) {
    this();
    reserve(collection.size());
    for (GBeatEvent element : (Collection<GBeatEvent>)collection) {
      push_back(element);
    }
  }

  public GBeatEventVector() {
    this(GotchaJNI.new_GBeatEventVector__SWIG_0(), true);
  }

  public GBeatEventVector(long count) {
    this(GotchaJNI.new_GBeatEventVector__SWIG_1(count), true);
  }

  public GBeatEventVector(GBeatEventVector other) {
    this(GotchaJNI.new_GBeatEventVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GBeatEventVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GBeatEventVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GBeatEventVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GBeatEventVector_clear(swigCPtr, this);
  }

  /**
   * Appending goes through this method because add is not overridden, and AbstractList's add
   * throws UnsupportedOperationException.
   */
  public void push_back(GBeatEvent x) {
    GotchaJNI.GBeatEventVector_push_back(swigCPtr, this, GBeatEvent.getCPtr(x), x);
  }

  public GBeatEvent get(int i) {
    long cPtr = GotchaJNI.GBeatEventVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new GBeatEvent(cPtr, false);
  }

  public GBeatEvent set(int i, GBeatEvent val) {
    long cPtr = GotchaJNI.GBeatEventVector_set(swigCPtr, this, i, GBeatEvent.getCPtr(val), val);
    return (cPtr == 0) ? null : new GBeatEvent(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GBeatEventVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GBeatEventVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Bridges the untyped AbstractList set to the typed one; an argument that is not a GBeatEvent
   * throws ClassCastException.
   */
  public Object set(int i, Object val) {
    return set(i, (GBeatEvent) val);
  }

}
