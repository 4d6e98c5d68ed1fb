/*
 * Wraps an analysis result held behind a native pointer and reads and writes each field through a
 * GotchaJNI getter and setter pair. The fields are wave data with its target buffer, silence start
 * and end points, replay gain, beat events and bpm, each group with a flag saying whether it was
 * calculated. The pointer lives in swigCPtr, and delete() frees it only while swigCMemOwn is true,
 * with finalize calling delete() as a fallback.
 */
package model.playernative.gotcha;

import java.nio.ByteBuffer;

public class GAnalyzerResult {
  private long swigCPtr;
  /**
   * True when this wrapper must free the pointer. The no-argument constructor sets it to true;
   * wrappers built from an existing pointer take it from the caller.
   */
  protected boolean swigCMemOwn;

  public GAnalyzerResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can hand an absent wrapper to GotchaJNI as pointer 0.
   */
  public static long getCPtr(GAnalyzerResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable. Ownership is dropped before the free, so a second call, from
   * finalize or elsewhere, skips it, and the pointer is zeroed even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GAnalyzerResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GAnalyzerResult() {
    this(GotchaJNI.new_GAnalyzerResult(), true);
  }

  public void setWaveDataCalculated(boolean value) {
    GotchaJNI.GAnalyzerResult_waveDataCalculated_set(swigCPtr, this, value);
  }

  public boolean getWaveDataCalculated() {
    return GotchaJNI.GAnalyzerResult_waveDataCalculated_get(swigCPtr, this);
  }

  public void setTargetBuffer(ByteBuffer value) {
    GotchaJNI.GAnalyzerResult_targetBuffer_set(swigCPtr, this, value);
  }

  public ByteBuffer getTargetBuffer() {
    return GotchaJNI.GAnalyzerResult_targetBuffer_get(swigCPtr, this);
  }

  public void setTargetBufferSize(long value) {
    GotchaJNI.GAnalyzerResult_targetBufferSize_set(swigCPtr, this, value);
  }

  public long getTargetBufferSize() {
    return GotchaJNI.GAnalyzerResult_targetBufferSize_get(swigCPtr, this);
  }

  public void setSilenceCalculated(boolean value) {
    GotchaJNI.GAnalyzerResult_silenceCalculated_set(swigCPtr, this, value);
  }

  public boolean getSilenceCalculated() {
    return GotchaJNI.GAnalyzerResult_silenceCalculated_get(swigCPtr, this);
  }

  public void setSilenceStartPoint(long value) {
    GotchaJNI.GAnalyzerResult_silenceStartPoint_set(swigCPtr, this, value);
  }

  public long getSilenceStartPoint() {
    return GotchaJNI.GAnalyzerResult_silenceStartPoint_get(swigCPtr, this);
  }

  public void setSilenceEndPoint(long value) {
    GotchaJNI.GAnalyzerResult_silenceEndPoint_set(swigCPtr, this, value);
  }

  public long getSilenceEndPoint() {
    return GotchaJNI.GAnalyzerResult_silenceEndPoint_get(swigCPtr, this);
  }

  public void setReplayGainCalculated(boolean value) {
    GotchaJNI.GAnalyzerResult_replayGainCalculated_set(swigCPtr, this, value);
  }

  public boolean getReplayGainCalculated() {
    return GotchaJNI.GAnalyzerResult_replayGainCalculated_get(swigCPtr, this);
  }

  public void setReplayGain(float value) {
    GotchaJNI.GAnalyzerResult_replayGain_set(swigCPtr, this, value);
  }

  public float getReplayGain() {
    return GotchaJNI.GAnalyzerResult_replayGain_get(swigCPtr, this);
  }

  public void setBeatTrackerCalculated(boolean value) {
    GotchaJNI.GAnalyzerResult_beatTrackerCalculated_set(swigCPtr, this, value);
  }

  public boolean getBeatTrackerCalculated() {
    return GotchaJNI.GAnalyzerResult_beatTrackerCalculated_get(swigCPtr, this);
  }

  public void setBeatEvents(GBeatEventVector value) {
    // A null vector is passed as pointer 0 through getCPtr.
    GotchaJNI.GAnalyzerResult_beatEvents_set(swigCPtr, this, GBeatEventVector.getCPtr(value), value);
  }

  public GBeatEventVector getBeatEvents() {
    long cPtr = GotchaJNI.GAnalyzerResult_beatEvents_get(swigCPtr, this);
    // The returned wrapper is built with cMemoryOwn false, so calling delete() on it never frees
    // the vector.
    return (cPtr == 0) ? null : new GBeatEventVector(cPtr, false);
  }

  public void setBpm(float value) {
    GotchaJNI.GAnalyzerResult_bpm_set(swigCPtr, this, value);
  }

  public float getBpm() {
    return GotchaJNI.GAnalyzerResult_bpm_get(swigCPtr, this);
  }

}
