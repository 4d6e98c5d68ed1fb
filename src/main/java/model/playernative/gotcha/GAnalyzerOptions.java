package model.playernative.gotcha;

/**
 * Options of an analysis run; activeCalcOptions holds GAOPTIONS bits.
 */
public class GAnalyzerOptions {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GAnalyzerOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GAnalyzerOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GAnalyzerOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GAnalyzerOptions(int activeCalcOptions) {
    this(GotchaJNI.new_GAnalyzerOptions(activeCalcOptions), true);
  }

  public void setUiStartCalcPCMPosition(long value) {
    GotchaJNI.GAnalyzerOptions_uiStartCalcPCMPosition_set(swigCPtr, this, value);
  }

  public long getUiStartCalcPCMPosition() {
    return GotchaJNI.GAnalyzerOptions_uiStartCalcPCMPosition_get(swigCPtr, this);
  }

  public void setUiEndCalcPCMPosition(long value) {
    GotchaJNI.GAnalyzerOptions_uiEndCalcPCMPosition_set(swigCPtr, this, value);
  }

  public long getUiEndCalcPCMPosition() {
    return GotchaJNI.GAnalyzerOptions_uiEndCalcPCMPosition_get(swigCPtr, this);
  }

  public void setFMsPerPixel(double value) {
    GotchaJNI.GAnalyzerOptions_fMsPerPixel_set(swigCPtr, this, value);
  }

  public double getFMsPerPixel() {
    return GotchaJNI.GAnalyzerOptions_fMsPerPixel_get(swigCPtr, this);
  }

  public void setFSilenceTargetDB(float value) {
    GotchaJNI.GAnalyzerOptions_fSilenceTargetDB_set(swigCPtr, this, value);
  }

  public float getFSilenceTargetDB() {
    return GotchaJNI.GAnalyzerOptions_fSilenceTargetDB_get(swigCPtr, this);
  }

  public void setUiBPMPrecision(long value) {
    GotchaJNI.GAnalyzerOptions_uiBPMPrecision_set(swigCPtr, this, value);
  }

  public long getUiBPMPrecision() {
    return GotchaJNI.GAnalyzerOptions_uiBPMPrecision_get(swigCPtr, this);
  }

  public void setFMinBPM(float value) {
    GotchaJNI.GAnalyzerOptions_fMinBPM_set(swigCPtr, this, value);
  }

  public float getFMinBPM() {
    return GotchaJNI.GAnalyzerOptions_fMinBPM_get(swigCPtr, this);
  }

  public void setFMaxBPM(float value) {
    GotchaJNI.GAnalyzerOptions_fMaxBPM_set(swigCPtr, this, value);
  }

  public float getFMaxBPM() {
    return GotchaJNI.GAnalyzerOptions_fMaxBPM_get(swigCPtr, this);
  }

  public void setBStraightCalculation(boolean value) {
    GotchaJNI.GAnalyzerOptions_bStraightCalculation_set(swigCPtr, this, value);
  }

  public boolean getBStraightCalculation() {
    return GotchaJNI.GAnalyzerOptions_bStraightCalculation_get(swigCPtr, this);
  }

  public void setActiveCalcOptions(int value) {
    GotchaJNI.GAnalyzerOptions_activeCalcOptions_set(swigCPtr, this, value);
  }

  public int getActiveCalcOptions() {
    return GotchaJNI.GAnalyzerOptions_activeCalcOptions_get(swigCPtr, this);
  }

}
