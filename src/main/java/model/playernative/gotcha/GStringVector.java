/*
 * Wraps a native vector of strings as a java.util.List, and each operation forwards the held
 * pointer to a GotchaJNI call. Unlike the object vectors, values cross as Java Strings both ways,
 * with no element wrappers. The allocating constructors own the native vector, and delete, called
 * directly or from finalize, frees it once and zeroes the pointer. Wrappers built from a pointer
 * with cMemoryOwn false only forget it.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class GStringVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GStringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GStringVector obj) {
    // Null yields pointer 0, so an absent vector can still be passed to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership before the native free and zeroing the pointer afterwards make repeated
      // delete calls no-ops.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GStringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A native vector is allocated before reserve and push_back run, so they operate on a valid
   * handle.
   */
  GStringVector(Collection other) {
    this();
    // Reserving other.size() up front sizes the storage before the push_back loop.
    reserve(other.size());
    // A non-String element fails the cast with ClassCastException.
    for (Iterator it = other.iterator(); it.hasNext();) push_back((String)it.next());
  }

  public GStringVector() {
    this(GotchaJNI.new_GStringVector__SWIG_0(), true);
  }

  public GStringVector(long n) {
    this(GotchaJNI.new_GStringVector__SWIG_1(n), true);
  }

  public GStringVector(GStringVector other) {
    this(GotchaJNI.new_GStringVector__SWIG_2(GStringVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GStringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GStringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GStringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GStringVector_clear(swigCPtr, this);
  }

  public void push_back(String x) {
    GotchaJNI.GStringVector_push_back(swigCPtr, this, x);
  }

  public String get(int i) {
    return GotchaJNI.GStringVector_get(swigCPtr, this, i);
  }

  public String set(int i, String val) {
    // Returns whatever string native code reports for index i.
    return GotchaJNI.GStringVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GStringVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    GotchaJNI.GStringVector_removeRange(swigCPtr, this, i, j);
  }

  @Override
  public Object set(int i, Object val) {
    // Bridges the untyped List.set to the String overload through a cast.
    return set(i, (String) val);
  }

}
