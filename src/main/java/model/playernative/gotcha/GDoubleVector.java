/*
 * A List view over a native vector of doubles. size, get, set, removeRange, capacity and reserve
 * each forward to GotchaJNI, so inherited AbstractList operations such as iteration and indexOf
 * read the native data one element per call. delete() frees the vector only while swigCMemOwn is
 * true and then zeroes swigCPtr.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class GDoubleVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GDoubleVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GDoubleVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GDoubleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves once for the whole collection before appending. A null element throws
   * NullPointerException when it is unboxed for push_back.
   */
  GDoubleVector(Collection collection) {
    this();
    reserve(collection.size());
    for (Double element : (Collection<Double>)collection) {
      push_back(element);
    }
  }

  public GDoubleVector() {
    this(GotchaJNI.new_GDoubleVector__SWIG_0(), true);
  }

  public GDoubleVector(long count) {
    this(GotchaJNI.new_GDoubleVector__SWIG_1(count), true);
  }

  /**
   * Passing null sends pointer 0 to GotchaJNI through getCPtr.
   */
  public GDoubleVector(GDoubleVector other) {
    this(GotchaJNI.new_GDoubleVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GDoubleVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GDoubleVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GDoubleVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GDoubleVector_clear(swigCPtr, this);
  }

  public void push_back(double x) {
    GotchaJNI.GDoubleVector_push_back(swigCPtr, this, x);
  }

  public Double get(int i) {
    return GotchaJNI.GDoubleVector_get(swigCPtr, this, i);
  }

  public Double set(int i, Double val) {
    return GotchaJNI.GDoubleVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GDoubleVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GDoubleVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Casts to Double, so any other type throws ClassCastException.
   */
  public Object set(int i, Object val) {
    return set(i, (Double) val);
  }

}
