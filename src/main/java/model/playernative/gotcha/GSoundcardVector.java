/*
 * Wraps a native vector of GSoundcard entries as a java.util.List, and each operation hands the
 * held native pointer to a matching GotchaJNI call. Elements come back as GSoundcard wrappers
 * built with ownership false, so they never free the vector's entries. The constructors that
 * allocate a vector take ownership, so delete, called directly or from finalize, frees it once and
 * then zeroes the pointer. Wrappers built from a pointer with cMemoryOwn false only drop the
 * pointer.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class GSoundcardVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSoundcardVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSoundcardVector obj) {
    // A null vector maps to pointer 0, so callers can pass an absent vector straight to native
    // code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared and the pointer zeroed, so a second delete, or finalize after an
    // explicit delete, frees nothing twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSoundcardVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * An empty native vector is created first, so reserve and push_back receive a valid handle.
   */
  GSoundcardVector(Collection other) {
    this();
    // Sizes the native storage for every element before the push_back loop runs.
    reserve(other.size());
    // Each element must be a GSoundcard, or the cast throws ClassCastException.
    for (Iterator it = other.iterator(); it.hasNext();) push_back((GSoundcard)it.next());
  }

  public GSoundcardVector() {
    this(GotchaJNI.new_GSoundcardVector__SWIG_0(), true);
  }

  public GSoundcardVector(long n) {
    this(GotchaJNI.new_GSoundcardVector__SWIG_1(n), true);
  }

  public GSoundcardVector(GSoundcardVector other) {
    // The pointer of other and other itself go to native code, which builds a new vector this
    // wrapper owns.
    this(GotchaJNI.new_GSoundcardVector__SWIG_2(GSoundcardVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GSoundcardVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GSoundcardVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GSoundcardVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GSoundcardVector_clear(swigCPtr, this);
  }

  public void push_back(GSoundcard x) {
    GotchaJNI.GSoundcardVector_push_back(swigCPtr, this, GSoundcard.getCPtr(x), x);
  }

  public GSoundcard get(int i) {
    long cPtr = GotchaJNI.GSoundcardVector_get(swigCPtr, this, i);
    // A zero pointer from native code becomes null, and any other pointer becomes a non-owning
    // view.
    return (cPtr == 0) ? null : new GSoundcard(cPtr, false);
  }

  public GSoundcard set(int i, GSoundcard val) {
    long cPtr = GotchaJNI.GSoundcardVector_set(swigCPtr, this, i, GSoundcard.getCPtr(val), val);
    return (cPtr == 0) ? null : new GSoundcard(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GSoundcardVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    GotchaJNI.GSoundcardVector_removeRange(swigCPtr, this, i, j);
  }

  @Override
  public Object set(int i, Object val) {
    return set(i, (GSoundcard) val);
  }

}
