/*
 * Maps each feature flag of the native library to a Java object and turns native integers back
 * into those objects. Each object's integer is read once, through a GotchaJNI getter, when the
 * class initializes. The constants, the lookup array and the counter are all static and are set up
 * in declaration order, so the array is built only after every constant exists. Instances never
 * change and are compared by identity, and toString gives the constant's name.
 */
package model.playernative.gotcha;

public final class GFeature {
  /**
   * The number comes from native code at class load. Initializing this class therefore needs
   * GotchaJNI's native methods to be linked; if they aren't, this first call fails with
   * UnsatisfiedLinkError.
   */
  public final static GFeature FEATUREAVAILABLE_LOOPS = new GFeature("FEATUREAVAILABLE_LOOPS", GotchaJNI.FEATUREAVAILABLE_LOOPS_get());
  public final static GFeature FEATUREAVAILABLE_EFFECTS = new GFeature("FEATUREAVAILABLE_EFFECTS", GotchaJNI.FEATUREAVAILABLE_EFFECTS_get());
  public final static GFeature FEATUREAVAILABLE_NORMALIZE_BPM_CALC = new GFeature("FEATUREAVAILABLE_NORMALIZE_BPM_CALC", GotchaJNI.FEATUREAVAILABLE_NORMALIZE_BPM_CALC_get());
  public final static GFeature FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING = new GFeature("FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING", GotchaJNI.FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING_get());
  public final static GFeature FEATUREAVAILABLE_TOV = new GFeature("FEATUREAVAILABLE_TOV", GotchaJNI.FEATUREAVAILABLE_TOV_get());
  public final static GFeature FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE = new GFeature("FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE", GotchaJNI.FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE_get());
  public final static GFeature FEATUREAVAILABLE_XFADE_BUTTONS = new GFeature("FEATUREAVAILABLE_XFADE_BUTTONS", GotchaJNI.FEATUREAVAILABLE_XFADE_BUTTONS_get());
  public final static GFeature FEATUREAVAILABLE_MASTER_SECTION = new GFeature("FEATUREAVAILABLE_MASTER_SECTION", GotchaJNI.FEATUREAVAILABLE_MASTER_SECTION_get());
  public final static GFeature FEATUREAVAILABLE_BASIC_EDITION = new GFeature("FEATUREAVAILABLE_BASIC_EDITION", GotchaJNI.FEATUREAVAILABLE_BASIC_EDITION_get());
  public final static GFeature FEATUREAVAILABLE_PRODEMO1 = new GFeature("FEATUREAVAILABLE_PRODEMO1", GotchaJNI.FEATUREAVAILABLE_PRODEMO1_get());
  public final static GFeature FEATUREAVAILABLE_PRODEMO2 = new GFeature("FEATUREAVAILABLE_PRODEMO2", GotchaJNI.FEATUREAVAILABLE_PRODEMO2_get());
  public final static GFeature FEATUREAVAILABLE_PITCH = new GFeature("FEATUREAVAILABLE_PITCH", GotchaJNI.FEATUREAVAILABLE_PITCH_get());
  public final static GFeature FEATUREAVAILABLE_ASIO = new GFeature("FEATUREAVAILABLE_ASIO", GotchaJNI.FEATUREAVAILABLE_ASIO_get());
  public final static GFeature FEATUREAVAILABLE_SAMPLER = new GFeature("FEATUREAVAILABLE_SAMPLER", GotchaJNI.FEATUREAVAILABLE_SAMPLER_get());
  public final static GFeature FEATUREAVAILABLE_BPM_SILENCE_CALC = new GFeature("FEATUREAVAILABLE_BPM_SILENCE_CALC", GotchaJNI.FEATUREAVAILABLE_BPM_SILENCE_CALC_get());
  public final static GFeature FEATUREAVAILABLE_VIDEO = new GFeature("FEATUREAVAILABLE_VIDEO", GotchaJNI.FEATUREAVAILABLE_VIDEO_get());
  public final static GFeature FEATUREAVAILABLE_FORCEINT = new GFeature("FEATUREAVAILABLE_FORCEINT", GotchaJNI.FEATUREAVAILABLE_FORCEINT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * First tries the array slot whose index equals the value, guarding the bounds so that -1 or 17
   * can't index out of range. If FEATUREAVAILABLE_TOV's value is 4, it sits at index 4 and is
   * returned after one comparison. Otherwise every constant is scanned, and a value that matches
   * none throws IllegalArgumentException.
   */
  public static GFeature swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GFeature.class + " with value " + swigValue);
  }

  /**
   * Takes its number by continuing from swigNext, the value after the last numbered constant.
   */
  private GFeature(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Stores value+1 in swigNext so that a later name-only constant would follow on. For example,
   * value 7 sets swigNext to 8.
   */
  private GFeature(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Reuses an existing constant's value as an alias and continues numbering after it.
   */
  private GFeature(String swigName, GFeature swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay declared after all the constants, because static fields initialize in textual order.
   * Placed above them, it would hold nulls and swigToEnum would fail.
   */
  private static GFeature[] swigValues = { FEATUREAVAILABLE_LOOPS, FEATUREAVAILABLE_EFFECTS, FEATUREAVAILABLE_NORMALIZE_BPM_CALC, FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING, FEATUREAVAILABLE_TOV, FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE, FEATUREAVAILABLE_XFADE_BUTTONS, FEATUREAVAILABLE_MASTER_SECTION, FEATUREAVAILABLE_BASIC_EDITION, FEATUREAVAILABLE_PRODEMO1, FEATUREAVAILABLE_PRODEMO2, FEATUREAVAILABLE_PITCH, FEATUREAVAILABLE_ASIO, FEATUREAVAILABLE_SAMPLER, FEATUREAVAILABLE_BPM_SILENCE_CALC, FEATUREAVAILABLE_VIDEO, FEATUREAVAILABLE_FORCEINT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
