/*
 * Wraps one native file object by its address and forwards every call to GotchaJNI with that
 * address. A wrapper built from a path owns its native object and frees it in delete, which
 * finalize also calls. One built with cMemoryOwn false only drops the address.
 */
package model.playernative.gotcha;

import java.nio.IntBuffer;

public class GFile {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GFile obj) {
    // Null maps to address 0, so a missing file reaches native code as a null address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Can be called repeatedly. The flag is cleared before the native free and the address is zeroed
   * afterwards, so the native file is freed at most once, even if finalize follows an explicit
   * delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GFile(String path) {
    this(GotchaJNI.new_GFile(path), true);
  }

  public String getPath() {
    return GotchaJNI.GFile_getPath(swigCPtr, this);
  }

  public boolean isAvailable() {
    return GotchaJNI.GFile_isAvailable(swigCPtr, this);
  }

  public boolean isSupported() {
    return GotchaJNI.GFile_isSupported(swigCPtr, this);
  }

  public int calcLength(GPositionGranularity granularity) {
    return GotchaJNI.GFile_calcLength(swigCPtr, this, granularity.swigValue());
  }

  public int getLength(GPositionGranularity granularity) {
    return GotchaJNI.GFile_getLength(swigCPtr, this, granularity.swigValue());
  }

  public float getBaseFrequency() {
    return GotchaJNI.GFile_getBaseFrequency(swigCPtr, this);
  }

  public void open() {
    GotchaJNI.GFile_open(swigCPtr, this);
  }

  public void close() {
    GotchaJNI.GFile_close(swigCPtr, this);
  }

  public void analyzeData(GProgressInterface progressInterface, IntBuffer nativeBuffer, GAnalyzerOptions options, GAnalyzerResult results, boolean cropAsWell) {
    GotchaJNI.GFile_analyzeData(swigCPtr, this, GProgressInterface.getCPtr(progressInterface), progressInterface, nativeBuffer, GAnalyzerOptions.getCPtr(options), options, GAnalyzerResult.getCPtr(results), results, cropAsWell);
  }

}
