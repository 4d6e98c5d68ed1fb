/*
 * Maps the position-granularity constants reported by GotchaJNI to typed Java objects. Each
 * constant keeps its name and the int read at class load, and swigToEnum turns an int back into
 * the matching constant.
 */
package model.playernative.gotcha;

public final class GPositionGranularity {
	public final static GPositionGranularity MICROSECONDS = new GPositionGranularity("MICROSECONDS", GotchaJNI.MICROSECONDS_get());
	public final static GPositionGranularity MILLISECONDS = new GPositionGranularity("MILLISECONDS", GotchaJNI.MILLISECONDS_get());
	public final static GPositionGranularity SAMPLES = new GPositionGranularity("SAMPLES", GotchaJNI.SAMPLES_get());
	public final static GPositionGranularity GRANULARITY_FORCEINT = new GPositionGranularity("GRANULARITY_FORCEINT", GotchaJNI.GRANULARITY_FORCEINT_get());

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * Tries the value as an index into swigValues first and takes that slot only when its value
	 * matches. Otherwise it scans all constants, and it throws IllegalArgumentException when none
	 * matches.
	 */
	public static GPositionGranularity swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + GPositionGranularity.class + " with value " + swigValue);
	}

	private GPositionGranularity(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private GPositionGranularity(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue+1;
	}

	private GPositionGranularity(String swigName, GPositionGranularity swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	/**
	 * Must stay below the constants, since static fields initialize in textual order and an array
	 * declared earlier would hold nulls.
	 */
	private static GPositionGranularity[] swigValues = { MICROSECONDS, MILLISECONDS, SAMPLES, GRANULARITY_FORCEINT };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
