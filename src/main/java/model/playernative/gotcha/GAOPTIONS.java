/*
 * A fixed set of six named option constants, in the typesafe-enum style. Each pairs a name with an
 * integer fetched from GotchaJNI when the class initializes. swigToEnum maps an integer back to
 * its constant through the swigValues table, and toString gives the constant's name.
 */
package model.playernative.gotcha;

public final class GAOPTIONS {
  /**
   * Each constant's integer comes from a GotchaJNI getter, so the numbers are whatever that call
   * returns and do not follow declaration order.
   */
  public final static GAOPTIONS GAOPTIONS_WAVEDATA = new GAOPTIONS("GAOPTIONS_WAVEDATA", GotchaJNI.GAOPTIONS_WAVEDATA_get());
  public final static GAOPTIONS GAOPTIONS_SILENCE = new GAOPTIONS("GAOPTIONS_SILENCE", GotchaJNI.GAOPTIONS_SILENCE_get());
  public final static GAOPTIONS GAOPTIONS_REPLAYGAIN = new GAOPTIONS("GAOPTIONS_REPLAYGAIN", GotchaJNI.GAOPTIONS_REPLAYGAIN_get());
  public final static GAOPTIONS GAOPTIONS_BEATTRACK = new GAOPTIONS("GAOPTIONS_BEATTRACK", GotchaJNI.GAOPTIONS_BEATTRACK_get());
  public final static GAOPTIONS GAOPTIONS_BEATCALCULATION = new GAOPTIONS("GAOPTIONS_BEATCALCULATION", GotchaJNI.GAOPTIONS_BEATCALCULATION_get());
  public final static GAOPTIONS GAOPTIONS_FORCEINT = new GAOPTIONS("GAOPTIONS_FORCEINT", GotchaJNI.GAOPTIONS_FORCEINT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an index first and accepts it only if the constant there carries that same
   * value; otherwise it scans all entries. For example, with six entries a value of 7 or -1 fails
   * the bounds check, matches nothing in the scan and throws.
   */
  public static GAOPTIONS swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GAOPTIONS.class + " with value " + swigValue);
  }

  private GAOPTIONS(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GAOPTIONS(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GAOPTIONS(String swigName, GAOPTIONS swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize top to bottom, so this table is built only after the six constants
   * above exist; moved above them, it would hold nulls.
   */
  private static GAOPTIONS[] swigValues = { GAOPTIONS_WAVEDATA, GAOPTIONS_SILENCE, GAOPTIONS_REPLAYGAIN, GAOPTIONS_BEATTRACK, GAOPTIONS_BEATCALCULATION, GAOPTIONS_FORCEINT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
