/*
 * Presents a native vector of ints as a java.util List. size, get, set and removeRange go straight
 * to native code, and AbstractList builds iteration and the other read operations on top of them.
 * The no-argument, size and copy constructors each create a native vector that this wrapper owns
 * and frees.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class GLongVector extends AbstractList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GLongVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GLongVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GLongVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves the full size first, then appends the elements in iteration order. An element that
   * isn't an Integer fails with ClassCastException, and a null one fails with NullPointerException
   * when it is unboxed for push_back.
   */
  GLongVector(Collection initial) {
    this();
    reserve(initial.size());
    for (Integer element : (Iterable<Integer>) initial) {
      push_back(element);
    }
  }


  public GLongVector() {
    this(GotchaJNI.new_GLongVector__SWIG_0(), true);
  }

  public GLongVector(long n) {
    this(GotchaJNI.new_GLongVector__SWIG_1(n), true);
  }

  public GLongVector(GLongVector other) {
    this(GotchaJNI.new_GLongVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GLongVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GLongVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GLongVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GLongVector_clear(swigCPtr, this);
  }

  /**
   * This is the way to grow the vector, because add isn't overridden and AbstractList's add throws
   * UnsupportedOperationException.
   */
  public void push_back(int x) {
    GotchaJNI.GLongVector_push_back(swigCPtr, this, x);
  }

  public Integer get(int i) {
    return GotchaJNI.GLongVector_get(swigCPtr, this, i);
  }

  public Integer set(int i, Integer val) {
    return GotchaJNI.GLongVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GLongVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    GotchaJNI.GLongVector_removeRange(swigCPtr, this, i, j);
  }

  /**
   * Lets the raw List's set accept Object by casting to Integer, so a value of the wrong type
   * fails with ClassCastException.
   */
  public Object set(int i, Object val) {
    return set(i, (Integer) val);
  }

}
