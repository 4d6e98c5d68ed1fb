/*
 * Gives typed constants for the sound systems known to GotchaJNI, each holding a name and the int
 * read from GotchaJNI at class load. GSoundcard.getSoundSystem passes the raw int it receives
 * through swigToEnum to get one of these back, and swigValue returns the int for the opposite
 * direction.
 */
package model.playernative.gotcha;

public final class GSoundSystem {
	public final static GSoundSystem AUTODETECT = new GSoundSystem("AUTODETECT", GotchaJNI.AUTODETECT_get());
	public final static GSoundSystem DIRECTX = new GSoundSystem("DIRECTX", GotchaJNI.DIRECTX_get());
	public final static GSoundSystem WINMM = new GSoundSystem("WINMM", GotchaJNI.WINMM_get());
	public final static GSoundSystem WASAPI = new GSoundSystem("WASAPI", GotchaJNI.WASAPI_get());
	public final static GSoundSystem ASIO = new GSoundSystem("ASIO", GotchaJNI.ASIO_get());
	public final static GSoundSystem OSS = new GSoundSystem("OSS", GotchaJNI.OSS_get());
	public final static GSoundSystem ALSA = new GSoundSystem("ALSA", GotchaJNI.ALSA_get());
	public final static GSoundSystem ESD = new GSoundSystem("ESD", GotchaJNI.ESD_get());
	public final static GSoundSystem PULSEAUDIO = new GSoundSystem("PULSEAUDIO", GotchaJNI.PULSEAUDIO_get());
	public final static GSoundSystem COREAUDIO = new GSoundSystem("COREAUDIO", GotchaJNI.COREAUDIO_get());
	public final static GSoundSystem SOUNDSYSTEM_FORCEINT = new GSoundSystem("SOUNDSYSTEM_FORCEINT", GotchaJNI.SOUNDSYSTEM_FORCEINT_get());

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * A value equal to a constant's index, where that constant's stored value also matches,
	 * returns at once. Any other value is found by the loop. A value that no constant holds ends
	 * in IllegalArgumentException, which also reaches callers of GSoundcard.getSoundSystem.
	 */
	public static GSoundSystem swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + GSoundSystem.class + " with value " + swigValue);
	}

	private GSoundSystem(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private GSoundSystem(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue+1;
	}

	private GSoundSystem(String swigName, GSoundSystem swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	/**
	 * Declared after the constants so it is filled with built objects rather than nulls; the
	 * listed order sets which index each constant occupies for the fast path.
	 */
	private static GSoundSystem[] swigValues = { AUTODETECT, DIRECTX, WINMM, WASAPI, ASIO, OSS, ALSA, ESD, PULSEAUDIO, COREAUDIO, SOUNDSYSTEM_FORCEINT };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
