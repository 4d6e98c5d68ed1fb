/*
 * A List view over a native byte vector. Every size, get, set and removeRange call goes to
 * GotchaJNI, so inherited AbstractList methods such as iteration read the native data one element
 * per call. delete() frees the vector only while swigCMemOwn is true and zeroes swigCPtr in every
 * case.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class GByteVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GByteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GByteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GByteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each Byte is unboxed into push_back. A null element throws NullPointerException, and an
   * element that is not a Byte throws ClassCastException, in both cases after earlier elements
   * were already appended.
   */
  GByteVector(Collection collection) {
    this();
    reserve(collection.size());
    for (Byte element : (Collection<Byte>)collection) {
      push_back(element);
    }
  }

  public GByteVector() {
    this(GotchaJNI.new_GByteVector__SWIG_0(), true);
  }

  public GByteVector(long count) {
    this(GotchaJNI.new_GByteVector__SWIG_1(count), true);
  }

  public GByteVector(GByteVector other) {
    this(GotchaJNI.new_GByteVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GByteVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GByteVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GByteVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GByteVector_clear(swigCPtr, this);
  }

  /**
   * Use this to append, since AbstractList's add is not overridden and throws
   * UnsupportedOperationException.
   */
  public void push_back(byte x) {
    GotchaJNI.GByteVector_push_back(swigCPtr, this, x);
  }

  public Byte get(int i) {
    return GotchaJNI.GByteVector_get(swigCPtr, this, i);
  }

  public Byte set(int i, Byte val) {
    return GotchaJNI.GByteVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GByteVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GByteVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * The untyped set from AbstractList casts to Byte and delegates, so any other type throws
   * ClassCastException.
   */
  public Object set(int i, Object val) {
    return set(i, (Byte) val);
  }

}
