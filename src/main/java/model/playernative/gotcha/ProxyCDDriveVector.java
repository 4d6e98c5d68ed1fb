/*
 * Wraps a native vector of GCDDrive entries as a java.util.List, and each operation forwards the
 * held native pointer to a GotchaJNI call. Elements are read and replaced through GCDDrive
 * pointers and returned as non-owning GCDDrive wrappers, so they never free the vector's entries.
 * The allocating constructors own the vector, and delete, called directly or from finalize, frees
 * it once before zeroing the pointer. Wrappers created from a pointer with cMemoryOwn false only
 * drop it.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class ProxyCDDriveVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ProxyCDDriveVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProxyCDDriveVector obj) {
    // Null maps to pointer 0 for passing to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free and the pointer zeroed after, so no second
      // call frees it again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_ProxyCDDriveVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new native vector, then reserves space and pushes back each element.
   */
  ProxyCDDriveVector(Collection other) {
    this();
    // Reserves room for the whole collection before pushing its elements.
    reserve(other.size());
    // Each element must be a GCDDrive, or the cast throws ClassCastException.
    for (Iterator it = other.iterator(); it.hasNext();) push_back((GCDDrive)it.next());
  }

  public ProxyCDDriveVector() {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_0(), true);
  }

  public ProxyCDDriveVector(long n) {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_1(n), true);
  }

  public ProxyCDDriveVector(ProxyCDDriveVector other) {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_2(ProxyCDDriveVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.ProxyCDDriveVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.ProxyCDDriveVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.ProxyCDDriveVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.ProxyCDDriveVector_clear(swigCPtr, this);
  }

  public void push_back(GCDDrive x) {
    // The drive's pointer and the drive object itself go to native code.
    GotchaJNI.ProxyCDDriveVector_push_back(swigCPtr, this, GCDDrive.getCPtr(x), x);
  }

  public GCDDrive get(int i) {
    long cPtr = GotchaJNI.ProxyCDDriveVector_get(swigCPtr, this, i);
    // A zero pointer becomes null, and any other pointer becomes a wrapper built with ownership
    // false.
    return (cPtr == 0) ? null : new GCDDrive(cPtr, false);
  }

  public GCDDrive set(int i, GCDDrive val) {
    long cPtr = GotchaJNI.ProxyCDDriveVector_set(swigCPtr, this, i, GCDDrive.getCPtr(val), val);
    return (cPtr == 0) ? null : new GCDDrive(cPtr, false);
  }

  public int size() {
    return GotchaJNI.ProxyCDDriveVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    GotchaJNI.ProxyCDDriveVector_removeRange(swigCPtr, this, i, j);
  }

  @Override
  public Object set(int i, Object val) {
    // Bridges the untyped List.set to the GCDDrive overload through a cast.
    return set(i, (GCDDrive) val);
  }

}
