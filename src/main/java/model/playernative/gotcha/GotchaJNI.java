/*
 * Declares the Java entry points into a native audio player library. Nearly every method is a
 * static native method with no Java body. Objects on the native side are passed around as long
 * addresses, usually together with the Java proxy object that holds that address. Methods named
 * new_ return a fresh address, and methods named delete_ take only an address. Argument-free
 * methods ending in _get read a constant value from the native library. The static initializer has
 * to finish before any native call, and the single Java-bodied method is the point where the
 * native side calls back into Java for progress reports.
 */
package model.playernative.gotcha;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class GotchaJNI {
    /**
     * Sound-system selectors are read from the native library on each call instead of being fixed
     * in Java, so Java code stays correct whatever numbers the native build uses. Every call
     * crosses into native code, so a caller that needs a value often can read it once and keep it.
     */
    public final static native int AUTODETECT_get();

    public final static native int DIRECTX_get();

    public final static native int WINMM_get();

    public final static native int WASAPI_get();

    public final static native int ASIO_get();

    public final static native int OSS_get();

    public final static native int ALSA_get();

    public final static native int ESD_get();

    public final static native int PULSEAUDIO_get();

    public final static native int COREAUDIO_get();

    public final static native int SOUNDSYSTEM_FORCEINT_get();

    /**
     * Feature flags, read the same way as the sound-system selectors above. Each getter returns
     * one int and takes no native object, so it can be called before any player or system object
     * exists, as long as class initialization has completed.
     */
    public final static native int FEATUREAVAILABLE_LOOPS_get();

    public final static native int FEATUREAVAILABLE_EFFECTS_get();

    public final static native int FEATUREAVAILABLE_NORMALIZE_BPM_CALC_get();

    public final static native int FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING_get();

    public final static native int FEATUREAVAILABLE_TOV_get();

    public final static native int FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE_get();

    public final static native int FEATUREAVAILABLE_XFADE_BUTTONS_get();

    public final static native int FEATUREAVAILABLE_MASTER_SECTION_get();

    public final static native int FEATUREAVAILABLE_BASIC_EDITION_get();

    public final static native int FEATUREAVAILABLE_PRODEMO1_get();

    public final static native int FEATUREAVAILABLE_PRODEMO2_get();

    public final static native int FEATUREAVAILABLE_PITCH_get();

    public final static native int FEATUREAVAILABLE_ASIO_get();

    public final static native int FEATUREAVAILABLE_SAMPLER_get();

    public final static native int FEATUREAVAILABLE_BPM_SILENCE_CALC_get();

    public final static native int FEATUREAVAILABLE_VIDEO_get();

    public final static native int FEATUREAVAILABLE_FORCEINT_get();

    /**
     * Another group of constants whose int values come only from the native library. Code that
     * compares against them should call these getters and never use literal numbers, because
     * nothing on the Java side fixes the values.
     */
    public final static native int MICROSECONDS_get();

    public final static native int MILLISECONDS_get();

    public final static native int SAMPLES_get();

    public final static native int GRANULARITY_FORCEINT_get();

    /**
     * Takes only the address, with no proxy argument. After this call the long held by the proxy
     * no longer refers to a live native object, so the proxy must not pass it to any other method
     * here.
     */
    public final static native void delete_GProgressInterface(long jarg1);

    /**
     * The address and the Java proxy travel together. Passing the proxy as an argument keeps it
     * reachable for as long as the native call runs, so its address stays in use while native code
     * works on it.
     */
    public final static native void GProgressInterface_setValue(long jarg1, GProgressInterface jarg1_, int jarg2);

    /**
     * This is a second entry point with the same arguments as setValue above. The two are separate
     * native functions, so a caller has to choose deliberately which one to reach.
     */
    public final static native void GProgressInterface_setValueSwigExplicitGProgressInterface(long jarg1,
            GProgressInterface jarg1_, int jarg2);

    /**
     * Returns a new native address and takes no proxy. Binding that address to a Java object is a
     * separate step, done through GProgressInterface_director_connect below.
     */
    public final static native long new_GProgressInterface();

    /**
     * Connects a Java GProgressInterface object to the native object at cptr. This is what lets
     * native code reach the Java object later, and SwigDirector_GProgressInterface_setValue at the
     * end of the class is the entry it calls. The two booleans pass the memory-ownership and
     * weak-global-reference choices straight to the native side.
     */
    public final static native void GProgressInterface_director_connect(GProgressInterface obj, long cptr,
            boolean mem_own, boolean weak_global);

    /**
     * Moves ownership of the native object at cptr to Java or away from it, depending on
     * take_or_release. This has to agree with what the Java proxy believes it owns, or the object
     * may be released twice or never.
     */
    public final static native void GProgressInterface_change_ownership(GProgressInterface obj, long cptr,
            boolean take_or_release);

    /**
     * Result codes, read from the native library. GException_getResult and many GPlayer methods
     * return an int of the same kind, so callers compare against these getters and not against
     * literal numbers.
     */
    public final static native int OK_get();

    public final static native int DUMMY_get();

    public final static native int NOINIT_get();

    public final static native int NOPLAYER_get();

    public final static native int WRONGFILENAME_get();

    public final static native int FAIL_INVALID_PARAM_get();

    public final static native int NOT_SUPPORTED_get();

    public final static native int INTERNAL_ERROR_get();

    public final static native int RECORDER_get();

    public final static native int FRAMESEARCHING_get();

    public final static native int NOCHANNELAVAIL_get();

    public final static native int WRONGLICENSE_get();

    public final static native int HACKERATTACK_get();

    public final static native int PUIDINVALID_get();

    public final static native int NOVALIDEQOBJECT_get();

    public final static native int NOTENOUGHMEMORY_get();

    public final static native int WRONGFMODVERSION_get();

    public final static native int UMREMIX_PLUGIN_NOT_FOUND_get();

    public final static native int UNSUPPORTED_FILE_FORMAT_get();

    public final static native int UMTIMESTRECH_PLUGIN_NOT_FOUND_get();

    public final static native int UMREMIX_PLUGIN_WRONG_VERSION_get();

    public final static native int UMTIMESTRECH_PLUGIN_WRONG_VERSION_get();

    public final static native int NOCDFOUND_get();

    public final static native int WRONG_BUFFER_SIZES_get();

    public final static native int BPMINVALID_get();

    public final static native int NOTENOUGHSAMPLERSLOTS_get();

    public final static native int NOSUCHSAMPLESLOT_get();

    public final static native int NOT_IMPLEMENTED_get();

    public final static native int NOREADERATTACHED_get();

    public final static native int POSSIBLE_DROPOUT_get();

    public final static native int NULLPOINTER_get();

    public final static native int CANTOPENFILE_get();

    public final static native int NOSUCHSYSTEM_get();

    public final static native int ACCELERATION_DISABLED_get();

    public final static native int QUICKTIME_MISSING_get();

    public final static native int WRONG_QUICKTIME_get();

    public final static native int QTIMAGEBUFFER_MISSING_get();

    public final static native int QTIMAGEBUFFER_SIZE_get();

    public final static native int WAVEACCESSDEACTIVATED_get();

    public final static native int VERSION_NOT_VALID_OLD_LICENSE_get();

    public final static native int FILENOTOPEN_get();

    /**
     * Builds a native exception object from an int code, the same type the result-code getters
     * above return, and returns its address. Releasing it is the job of delete_GException.
     */
    public final static native long new_GException(int jarg1);

    public final static native void delete_GException(long jarg1);

    /**
     * Both of these take the exception's address and its proxy. The first returns a message string
     * built on the native side.
     */
    public final static native String GException_what(long jarg1, GException jarg1_);

    /**
     * Two separate native getters that both return an int code. They are distinct native
     * functions, so they are not assumed here to return the same value.
     */
    public final static native int GException_getResult(long jarg1, GException jarg1_);

    public final static native int GException_getResultInt(long jarg1, GException jarg1_);

    /**
     * Analyzer option values, read from the native library. GAnalyzerOptions_activeCalcOptions and
     * the new_GAnalyzerOptions constructor both take an int of the same type.
     */
    public final static native int GAOPTIONS_WAVEDATA_get();

    public final static native int GAOPTIONS_SILENCE_get();

    public final static native int GAOPTIONS_REPLAYGAIN_get();

    public final static native int GAOPTIONS_BEATTRACK_get();

    public final static native int GAOPTIONS_BEATCALCULATION_get();

    public final static native int GAOPTIONS_FORCEINT_get();

    /**
     * Creates a native options object from one int and returns its address. Each field below is
     * then read or written through its own _set and _get pair, which always takes that address and
     * the proxy.
     */
    public final static native long new_GAnalyzerOptions(int jarg1);

    /**
     * Each _set and _get pair reaches one field of the native options object at jarg1. Nothing is
     * stored on the Java side, so a later _get returns what native code holds at that moment.
     */
    public final static native void GAnalyzerOptions_uiStartCalcPCMPosition_set(long jarg1, GAnalyzerOptions jarg1_,
            long jarg2);

    public final static native long GAnalyzerOptions_uiStartCalcPCMPosition_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void GAnalyzerOptions_uiEndCalcPCMPosition_set(long jarg1, GAnalyzerOptions jarg1_,
            long jarg2);

    public final static native long GAnalyzerOptions_uiEndCalcPCMPosition_get(long jarg1, GAnalyzerOptions jarg1_);

    /**
     * This field is a double, while the neighbouring numeric fields are long or float. A caller
     * has to pass the matching Java type, or the call will not compile against this signature.
     */
    public final static native void GAnalyzerOptions_fMsPerPixel_set(long jarg1, GAnalyzerOptions jarg1_, double jarg2);

    public final static native double GAnalyzerOptions_fMsPerPixel_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void GAnalyzerOptions_fSilenceTargetDB_set(long jarg1, GAnalyzerOptions jarg1_,
            float jarg2);

    public final static native float GAnalyzerOptions_fSilenceTargetDB_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void GAnalyzerOptions_uiBPMPrecision_set(long jarg1, GAnalyzerOptions jarg1_, long jarg2);

    public final static native long GAnalyzerOptions_uiBPMPrecision_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void GAnalyzerOptions_fMinBPM_set(long jarg1, GAnalyzerOptions jarg1_, float jarg2);

    public final static native float GAnalyzerOptions_fMinBPM_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void GAnalyzerOptions_fMaxBPM_set(long jarg1, GAnalyzerOptions jarg1_, float jarg2);

    public final static native float GAnalyzerOptions_fMaxBPM_get(long jarg1, GAnalyzerOptions jarg1_);

    /**
     * A boolean field. Like the other fields, it is read and written directly in native memory, so
     * changes made before a call to GFile_analyzeData are visible to that call.
     */
    public final static native void GAnalyzerOptions_bStraightCalculation_set(long jarg1, GAnalyzerOptions jarg1_,
            boolean jarg2);

    public final static native boolean GAnalyzerOptions_bStraightCalculation_get(long jarg1, GAnalyzerOptions jarg1_);

    /**
     * This field holds an int of the same type as the GAOPTIONS_ getters. The constructor also
     * takes such an int, so the value can be set when the object is created or changed later
     * through this setter.
     */
    public final static native void GAnalyzerOptions_activeCalcOptions_set(long jarg1, GAnalyzerOptions jarg1_,
            int jarg2);

    public final static native int GAnalyzerOptions_activeCalcOptions_get(long jarg1, GAnalyzerOptions jarg1_);

    public final static native void delete_GAnalyzerOptions(long jarg1);

    /**
     * Creates a native result object with no arguments. Its fields are grouped so that each group
     * of values has its own boolean field with a Calculated suffix next to it, for example
     * silenceCalculated alongside silenceStartPoint and silenceEndPoint.
     */
    public final static native long new_GAnalyzerResult();

    public final static native void GAnalyzerResult_waveDataCalculated_set(long jarg1, GAnalyzerResult jarg1_,
            boolean jarg2);

    public final static native boolean GAnalyzerResult_waveDataCalculated_get(long jarg1, GAnalyzerResult jarg1_);

    /**
     * The buffer and its size are separate native fields with separate setters. Setting one does
     * not change the other, so a caller that replaces the buffer must also set targetBufferSize to
     * match it.
     */
    public final static native void GAnalyzerResult_targetBuffer_set(long jarg1, GAnalyzerResult jarg1_,
            ByteBuffer jarg2);

    public final static native ByteBuffer GAnalyzerResult_targetBuffer_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_targetBufferSize_set(long jarg1, GAnalyzerResult jarg1_,
            long jarg2);

    public final static native long GAnalyzerResult_targetBufferSize_get(long jarg1, GAnalyzerResult jarg1_);

    /**
     * The silence start and end points below are long values stored beside this boolean. Both
     * points can be read whatever the flag says, so the flag has to be checked by the caller.
     */
    public final static native void GAnalyzerResult_silenceCalculated_set(long jarg1, GAnalyzerResult jarg1_,
            boolean jarg2);

    public final static native boolean GAnalyzerResult_silenceCalculated_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_silenceStartPoint_set(long jarg1, GAnalyzerResult jarg1_,
            long jarg2);

    public final static native long GAnalyzerResult_silenceStartPoint_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_silenceEndPoint_set(long jarg1, GAnalyzerResult jarg1_, long jarg2);

    public final static native long GAnalyzerResult_silenceEndPoint_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_replayGainCalculated_set(long jarg1, GAnalyzerResult jarg1_,
            boolean jarg2);

    public final static native boolean GAnalyzerResult_replayGainCalculated_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_replayGain_set(long jarg1, GAnalyzerResult jarg1_, float jarg2);

    public final static native float GAnalyzerResult_replayGain_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void GAnalyzerResult_beatTrackerCalculated_set(long jarg1, GAnalyzerResult jarg1_,
            boolean jarg2);

    public final static native boolean GAnalyzerResult_beatTrackerCalculated_get(long jarg1, GAnalyzerResult jarg1_);

    /**
     * The setter takes the address and proxy of a GBeatEventVector. The getter returns only a bare
     * address, so wrapping it in a Java object is left to the caller.
     */
    public final static native void GAnalyzerResult_beatEvents_set(long jarg1, GAnalyzerResult jarg1_, long jarg2,
            GBeatEventVector jarg2_);

    public final static native long GAnalyzerResult_beatEvents_get(long jarg1, GAnalyzerResult jarg1_);

    /**
     * bpm has no Calculated flag of its own next to it in this struct, unlike the wave data,
     * silence, replay gain and beat tracker groups.
     */
    public final static native void GAnalyzerResult_bpm_set(long jarg1, GAnalyzerResult jarg1_, float jarg2);

    public final static native float GAnalyzerResult_bpm_get(long jarg1, GAnalyzerResult jarg1_);

    public final static native void delete_GAnalyzerResult(long jarg1);

    /**
     * There are two constructors. _SWIG_0 takes no arguments, and _SWIG_1 takes the address and
     * proxy of an existing GBeatEvent and returns a new address.
     */
    public final static native long new_GBeatEvent__SWIG_0();

    public final static native long new_GBeatEvent__SWIG_1(long jarg1, GBeatEvent jarg1_);

    public final static native void delete_GBeatEvent(long jarg1);

    /**
     * The beat event fields follow the same pattern as the other structs here. keyDown, scoreBeat,
     * salience, phase and magnitude are doubles, and isInterpolated is a boolean.
     */
    public final static native void GBeatEvent_keyDown_set(long jarg1, GBeatEvent jarg1_, double jarg2);

    public final static native double GBeatEvent_keyDown_get(long jarg1, GBeatEvent jarg1_);

    public final static native void GBeatEvent_scoreBeat_set(long jarg1, GBeatEvent jarg1_, double jarg2);

    public final static native double GBeatEvent_scoreBeat_get(long jarg1, GBeatEvent jarg1_);

    public final static native void GBeatEvent_salience_set(long jarg1, GBeatEvent jarg1_, double jarg2);

    public final static native double GBeatEvent_salience_get(long jarg1, GBeatEvent jarg1_);

    public final static native void GBeatEvent_isInterpolated_set(long jarg1, GBeatEvent jarg1_, boolean jarg2);

    public final static native boolean GBeatEvent_isInterpolated_get(long jarg1, GBeatEvent jarg1_);

    public final static native void GBeatEvent_phase_set(long jarg1, GBeatEvent jarg1_, double jarg2);

    public final static native double GBeatEvent_phase_get(long jarg1, GBeatEvent jarg1_);

    public final static native void GBeatEvent_magnitude_set(long jarg1, GBeatEvent jarg1_, double jarg2);

    public final static native double GBeatEvent_magnitude_get(long jarg1, GBeatEvent jarg1_);

    /**
     * Three constructors that differ by suffix. _SWIG_0 takes nothing, _SWIG_1 takes one long, and
     * _SWIG_2 takes another vector's address and proxy. Each one returns the address of a new
     * native vector.
     */
    public final static native long new_ProxyCDDriveVector__SWIG_0();

    public final static native long new_ProxyCDDriveVector__SWIG_1(long jarg1);

    public final static native long new_ProxyCDDriveVector__SWIG_2(long jarg1, ProxyCDDriveVector jarg1_);

    /**
     * capacity and reserve use long values, while size, get, set and removeRange use int. A size
     * or index larger than an int can hold cannot be expressed through those int methods.
     */
    public final static native long ProxyCDDriveVector_capacity(long jarg1, ProxyCDDriveVector jarg1_);

    public final static native void ProxyCDDriveVector_reserve(long jarg1, ProxyCDDriveVector jarg1_, long jarg2);

    public final static native boolean ProxyCDDriveVector_isEmpty(long jarg1, ProxyCDDriveVector jarg1_);

    public final static native void ProxyCDDriveVector_clear(long jarg1, ProxyCDDriveVector jarg1_);

    /**
     * Elements go in as a GCDDrive address together with its proxy. get and set hand back
     * addresses, not Java objects.
     */
    public final static native void ProxyCDDriveVector_push_back(long jarg1, ProxyCDDriveVector jarg1_, long jarg2,
            GCDDrive jarg2_);

    public final static native long ProxyCDDriveVector_get(long jarg1, ProxyCDDriveVector jarg1_, int jarg2);

    public final static native long ProxyCDDriveVector_set(long jarg1, ProxyCDDriveVector jarg1_, int jarg2, long jarg3,
            GCDDrive jarg3_);

    public final static native int ProxyCDDriveVector_size(long jarg1, ProxyCDDriveVector jarg1_);

    /**
     * Removes elements between two int positions. How the bounds are treated and what happens when
     * they are out of range is decided on the native side.
     */
    public final static native void ProxyCDDriveVector_removeRange(long jarg1, ProxyCDDriveVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_ProxyCDDriveVector(long jarg1);

    /**
     * Creates a native file object from a path string and returns its address. Every GFile_ method
     * below then needs that address together with the proxy.
     */
    public final static native long new_GFile(String jarg1);

    public final static native String GFile_getPath(long jarg1, GFile jarg1_);

    public final static native boolean GFile_isAvailable(long jarg1, GFile jarg1_);

    public final static native boolean GFile_isSupported(long jarg1, GFile jarg1_);

    /**
     * Both length methods take an int selector and return an int. calcLength and getLength are
     * separate native functions and are not assumed here to give the same result.
     */
    public final static native int GFile_calcLength(long jarg1, GFile jarg1_, int jarg2);

    public final static native int GFile_getLength(long jarg1, GFile jarg1_, int jarg2);

    public final static native float GFile_getBaseFrequency(long jarg1, GFile jarg1_);

    /**
     * open and close return nothing, unlike most GPlayer methods, which return an int code. A
     * failure in these two cannot show up as a return value.
     */
    public final static native void GFile_open(long jarg1, GFile jarg1_);

    public final static native void GFile_close(long jarg1, GFile jarg1_);

    /**
     * The arguments in order are a progress object (address and proxy), an IntBuffer, analyzer
     * options (address and proxy), a result object (address and proxy), and a boolean. Results are
     * written into the native GAnalyzerResult rather than returned, and the progress object lets
     * native code report back through SwigDirector_GProgressInterface_setValue while the call
     * runs.
     */
    public final static native void GFile_analyzeData(long jarg1, GFile jarg1_, long jarg2, GProgressInterface jarg2_,
            IntBuffer jarg3, long jarg4, GAnalyzerOptions jarg4_, long jarg5, GAnalyzerResult jarg5_,
            boolean jarg6);

    public final static native void delete_GFile(long jarg1);

    /**
     * Looks up a drive by a path string and returns an address. The bare long is returned
     * unwrapped, so checking it and wrapping it is up to the caller.
     */
    public final static native long GCDDriveVector_getCDDriveByPath(long jarg1, GCDDriveVector jarg1_, String jarg2);

    public final static native void delete_GCDDriveVector(long jarg1);

    public final static native long new_GCDDriveVector();

    /**
     * Drive accessors. They return strings for the name, path, disc id and lookup query, and a
     * long for the track count.
     */
    public final static native String GCDDrive_getName(long jarg1, GCDDrive jarg1_);

    public final static native String GCDDrive_getPathName(long jarg1, GCDDrive jarg1_);

    public final static native long GCDDrive_getTrackCount(long jarg1, GCDDrive jarg1_);

    public final static native String GCDDrive_getDiscID(long jarg1, GCDDrive jarg1_);

    public final static native String GCDDrive_getCDDBQuery(long jarg1, GCDDrive jarg1_);

    public final static native void delete_GCDDrive(long jarg1);

    /**
     * Left and right levels are float fields read through _get and written through _set.
     * GPlayer_getLevels returns an address to an object of this kind.
     */
    public final static native void GPlayerLevels_left_set(long jarg1, GPlayerLevels jarg1_, float jarg2);

    public final static native float GPlayerLevels_left_get(long jarg1, GPlayerLevels jarg1_);

    public final static native void GPlayerLevels_right_set(long jarg1, GPlayerLevels jarg1_, float jarg2);

    public final static native float GPlayerLevels_right_get(long jarg1, GPlayerLevels jarg1_);

    public final static native long new_GPlayerLevels();

    public final static native void delete_GPlayerLevels(long jarg1);

    /**
     * Player methods. Most of them return an int of the same type as the result-code getters
     * above, while getName, isPlaying, the getters and a few setters return other types.
     */
    public final static native String GPlayer_getName(long jarg1, GPlayer jarg1_);

    public final static native int GPlayer_setName(long jarg1, GPlayer jarg1_, String jarg2);

    public final static native int GPlayer_getId(long jarg1, GPlayer jarg1_);

    public final static native boolean GPlayer_isPlaying(long jarg1, GPlayer jarg1_);

    /**
     * Channels are passed as an address with its proxy. Main and monitor outputs are set through
     * separate calls, and each returns its own int result.
     */
    public final static native int GPlayer_setMainChannel(long jarg1, GPlayer jarg1_, long jarg2,
            GSoundcardChannel jarg2_);

    public final static native int GPlayer_setMonitorChannel(long jarg1, GPlayer jarg1_, long jarg2,
            GSoundcardChannel jarg2_);

    /**
     * load takes a GFile address and proxy and returns nothing. getFile returns only a bare
     * address.
     */
    public final static native void GPlayer_load(long jarg1, GPlayer jarg1_, long jarg2, GFile jarg2_);

    public final static native long GPlayer_getFile(long jarg1, GPlayer jarg1_);

    public final static native int GPlayer_stop(long jarg1, GPlayer jarg1_);

    public final static native int GPlayer_unload(long jarg1, GPlayer jarg1_);

    /**
     * play takes one boolean. stop and unload above take no extra argument, and all three return
     * an int.
     */
    public final static native int GPlayer_play(long jarg1, GPlayer jarg1_, boolean jarg2);

    public final static native int GPlayer_setVolume(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setVolumeMonitor(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native float GPlayer_getVolume(long jarg1, GPlayer jarg1_);

    public final static native float GPlayer_getVolumeMonitor(long jarg1, GPlayer jarg1_);

    public final static native int GPlayer_setMute(long jarg1, GPlayer jarg1_, boolean jarg2);

    public final static native int GPlayer_setMuteMonitor(long jarg1, GPlayer jarg1_, boolean jarg2);

    public final static native int GPlayer_setEqHigh(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setEqMid(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setEqLow(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setEqBandWidth(long jarg1, GPlayer jarg1_, float jarg2);

    /**
     * setPitch and setTimePitch return void, unlike the other setters here, which return an int. A
     * caller cannot learn from these two whether the call worked.
     */
    public final static native void GPlayer_setPitch(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native float GPlayer_getPitch(long jarg1, GPlayer jarg1_);

    public final static native void GPlayer_setTimePitch(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native float GPlayer_getTimePitch(long jarg1, GPlayer jarg1_);

    public final static native int GPlayer_getLength(long jarg1, GPlayer jarg1_, int jarg2);

    public final static native long GPlayer_getLevels(long jarg1, GPlayer jarg1_);

    /**
     * setPosition takes two ints, and getPosition takes an int and a boolean. Both return an int.
     */
    public final static native int GPlayer_setPosition(long jarg1, GPlayer jarg1_, int jarg2, int jarg3);

    public final static native int GPlayer_getPosition(long jarg1, GPlayer jarg1_, int jarg2, boolean jarg3);

    public final static native int GPlayer_setGain(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setPan(long jarg1, GPlayer jarg1_, float jarg2);

    public final static native int GPlayer_setLoop(long jarg1, GPlayer jarg1_, boolean jarg2, boolean jarg3);

    public final static native int GPlayer_setLoopPoints(long jarg1, GPlayer jarg1_, int jarg2, int jarg3);

    /**
     * Both values are passed as raw longs. Java does no checking on them, so their meaning and
     * validity are decided only by the native side.
     */
    public final static native int GPlayer_addPlaybackSnippet(long jarg1, GPlayer jarg1_, long jarg2,
            long jarg3);

    public final static native int GPlayer_setVirtualVelocity(long jarg1, GPlayer jarg1_, long jarg2, double jarg3);

    public final static native int GPlayer_enableVirtualVinyl(long jarg1, GPlayer jarg1_, boolean jarg2);

    public final static native int GPlayer_setVirtualVTMode(long jarg1, GPlayer jarg1_, double jarg2);

    public final static native double GPlayer_getVirtualVTMode(long jarg1, GPlayer jarg1_);

    /**
     * These video methods take several raw longs along with the player address. Nothing here
     * checks them before they reach native code.
     */
    public final static native int GPlayer_addImageBuffer(long jarg1, GPlayer jarg1_, int jarg2, long jarg3,
            long jarg4);

    public final static native int GPlayer_getCurrentVideoFrame(long jarg1, GPlayer jarg1_, long jarg2, long jarg3,
            long jarg4, long jarg5);

    public final static native void delete_GPlayer(long jarg1);

    /**
     * A group receives a player as an address with its proxy. getPlayerList returns the address of
     * a native list, and getPositions returns an address after taking an int selector.
     */
    public final static native void GPlayerGroup_addPlayer(long jarg1, GPlayerGroup jarg1_, long jarg2,
            GPlayer jarg2_);

    public final static native long GPlayerGroup_getPlayerList(long jarg1, GPlayerGroup jarg1_);

    public final static native long GPlayerGroup_getPositions(long jarg1, GPlayerGroup jarg1_, int jarg2);

    public final static native void delete_GPlayerGroup(long jarg1);

    /**
     * Each channel exposes a name and an int id. Channels are reached through
     * GSoundcard_getChannels, which returns a vector address.
     */
    public final static native String GSoundcardChannel_getName(long jarg1, GSoundcardChannel jarg1_);

    public final static native int GSoundcardChannel_getId(long jarg1, GSoundcardChannel jarg1_);

    public final static native void delete_GSoundcardChannel(long jarg1);

    public final static native String GSoundcard_getName(long jarg1, GSoundcard jarg1_);

    public final static native int GSoundcard_getId(long jarg1, GSoundcard jarg1_);

    /**
     * getSoundSystem returns an int of the same type as the sound-system getters at the top of the
     * class, so the two can be compared directly.
     */
    public final static native int GSoundcard_getSoundSystem(long jarg1, GSoundcard jarg1_);

    public final static native long GSoundcard_getChannels(long jarg1, GSoundcard jarg1_);

    public final static native int GSoundcard_getChannelCount(long jarg1, GSoundcard jarg1_);

    public final static native int GSoundcard_getFrequency(long jarg1, GSoundcard jarg1_);

    public final static native void delete_GSoundcard(long jarg1);

    /**
     * This class holds no GMaster methods apart from delete. GSystem_retrieveGlobalMaster returns
     * a bare address that refers to such an object.
     */
    public final static native void delete_GMaster(long jarg1);

    /**
     * System methods, each taking the address returned by GetGotchaSystemInstance (or one from
     * elsewhere) and its proxy.
     */
    public final static native String GSystem_getVersion(long jarg1, GSystem jarg1_);

    public final static native String GSystem_getUUID(long jarg1, GSystem jarg1_);

    public final static native long GSystem_enumerateCDDrives(long jarg1, GSystem jarg1_);

    /**
     * Takes two ints and returns an int result code. getSoundcards and enumerateCDDrives return
     * vector addresses.
     */
    public final static native int GSystem_forceSoundcardChannels(long jarg1, GSystem jarg1_, int jarg2,
            int jarg3);

    public final static native long GSystem_getSoundcards(long jarg1, GSystem jarg1_);

    public final static native long GSystem_retrievePlayerByID(long jarg1, GSystem jarg1_, int jarg2);

    public final static native long GSystem_retrieveGlobalMaster(long jarg1, GSystem jarg1_);

    public final static native long GSystem_createPlayerGroup(long jarg1, GSystem jarg1_);

    /**
     * Sets the video image buffer size as a long and returns an int. The two getters that follow
     * return the minimal size and the current size as longs.
     */
    public final static native int GSystem_setVideoImageBufferSize(long jarg1, GSystem jarg1_, long jarg2);

    public final static native long GSystem_getMinimalVideoImageBufferSize(long jarg1, GSystem jarg1_);

    public final static native long GSystem_getVideoImageBufferSize(long jarg1, GSystem jarg1_);

    public final static native void delete_GSystem(long jarg1);

    /**
     * Takes no arguments and returns the address of the system object. DestroyGotchaSystemInstance
     * also takes none, so it acts on whatever instance the native side holds.
     */
    public final static native long GetGotchaSystemInstance();

    public final static native void DestroyGotchaSystemInstance();

    /**
     * The vector methods here follow the same layout as ProxyCDDriveVector. The elements are Java
     * ints passed by value, so push_back, get and set move ints, not addresses.
     */
    public final static native long new_GLongVector__SWIG_0();

    public final static native long new_GLongVector__SWIG_1(long jarg1);

    public final static native long new_GLongVector__SWIG_2(long jarg1, GLongVector jarg1_);

    public final static native long GLongVector_capacity(long jarg1, GLongVector jarg1_);

    public final static native void GLongVector_reserve(long jarg1, GLongVector jarg1_, long jarg2);

    public final static native boolean GLongVector_isEmpty(long jarg1, GLongVector jarg1_);

    public final static native void GLongVector_clear(long jarg1, GLongVector jarg1_);

    public final static native void GLongVector_push_back(long jarg1, GLongVector jarg1_, int jarg2);

    public final static native int GLongVector_get(long jarg1, GLongVector jarg1_, int jarg2);

    public final static native int GLongVector_set(long jarg1, GLongVector jarg1_, int jarg2, int jarg3);

    public final static native int GLongVector_size(long jarg1, GLongVector jarg1_);

    public final static native void GLongVector_removeRange(long jarg1, GLongVector jarg1_, int jarg2, int jarg3);

    public final static native void delete_GLongVector(long jarg1);

    /**
     * Same vector layout with double elements. get returns the element itself instead of an
     * address, so no wrapping is needed.
     */
    public final static native long new_GDoubleVector__SWIG_0();

    public final static native long new_GDoubleVector__SWIG_1(long jarg1);

    public final static native long new_GDoubleVector__SWIG_2(long jarg1, GDoubleVector jarg1_);

    public final static native long GDoubleVector_capacity(long jarg1, GDoubleVector jarg1_);

    public final static native void GDoubleVector_reserve(long jarg1, GDoubleVector jarg1_, long jarg2);

    public final static native boolean GDoubleVector_isEmpty(long jarg1, GDoubleVector jarg1_);

    public final static native void GDoubleVector_clear(long jarg1, GDoubleVector jarg1_);

    public final static native void GDoubleVector_push_back(long jarg1, GDoubleVector jarg1_, double jarg2);

    public final static native double GDoubleVector_get(long jarg1, GDoubleVector jarg1_, int jarg2);

    public final static native double GDoubleVector_set(long jarg1, GDoubleVector jarg1_, int jarg2, double jarg3);

    public final static native int GDoubleVector_size(long jarg1, GDoubleVector jarg1_);

    public final static native void GDoubleVector_removeRange(long jarg1, GDoubleVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_GDoubleVector(long jarg1);

    /**
     * Same vector layout with byte elements. get and set move single bytes, so copying a large
     * buffer this way costs one native call per byte.
     */
    public final static native long new_GByteVector__SWIG_0();

    public final static native long new_GByteVector__SWIG_1(long jarg1);

    public final static native long new_GByteVector__SWIG_2(long jarg1, GByteVector jarg1_);

    public final static native long GByteVector_capacity(long jarg1, GByteVector jarg1_);

    public final static native void GByteVector_reserve(long jarg1, GByteVector jarg1_, long jarg2);

    public final static native boolean GByteVector_isEmpty(long jarg1, GByteVector jarg1_);

    public final static native void GByteVector_clear(long jarg1, GByteVector jarg1_);

    public final static native void GByteVector_push_back(long jarg1, GByteVector jarg1_, byte jarg2);

    public final static native byte GByteVector_get(long jarg1, GByteVector jarg1_, int jarg2);

    public final static native byte GByteVector_set(long jarg1, GByteVector jarg1_, int jarg2, byte jarg3);

    public final static native int GByteVector_size(long jarg1, GByteVector jarg1_);

    public final static native void GByteVector_removeRange(long jarg1, GByteVector jarg1_, int jarg2, int jarg3);

    public final static native void delete_GByteVector(long jarg1);

    /**
     * Same vector layout with String elements. Strings are converted across the native boundary on
     * each push_back, get and set.
     */
    public final static native long new_GStringVector__SWIG_0();

    public final static native long new_GStringVector__SWIG_1(long jarg1);

    public final static native long new_GStringVector__SWIG_2(long jarg1, GStringVector jarg1_);

    public final static native long GStringVector_capacity(long jarg1, GStringVector jarg1_);

    public final static native void GStringVector_reserve(long jarg1, GStringVector jarg1_, long jarg2);

    public final static native boolean GStringVector_isEmpty(long jarg1, GStringVector jarg1_);

    public final static native void GStringVector_clear(long jarg1, GStringVector jarg1_);

    public final static native void GStringVector_push_back(long jarg1, GStringVector jarg1_, String jarg2);

    public final static native String GStringVector_get(long jarg1, GStringVector jarg1_, int jarg2);

    public final static native String GStringVector_set(long jarg1, GStringVector jarg1_, int jarg2, String jarg3);

    public final static native int GStringVector_size(long jarg1, GStringVector jarg1_);

    public final static native void GStringVector_removeRange(long jarg1, GStringVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_GStringVector(long jarg1);

    /**
     * Same vector layout, but the elements are soundcard objects. push_back and set take an
     * address and proxy, and get returns a bare address.
     */
    public final static native long new_GSoundcardVector__SWIG_0();

    public final static native long new_GSoundcardVector__SWIG_1(long jarg1);

    public final static native long new_GSoundcardVector__SWIG_2(long jarg1, GSoundcardVector jarg1_);

    public final static native long GSoundcardVector_capacity(long jarg1, GSoundcardVector jarg1_);

    public final static native void GSoundcardVector_reserve(long jarg1, GSoundcardVector jarg1_, long jarg2);

    public final static native boolean GSoundcardVector_isEmpty(long jarg1, GSoundcardVector jarg1_);

    public final static native void GSoundcardVector_clear(long jarg1, GSoundcardVector jarg1_);

    public final static native void GSoundcardVector_push_back(long jarg1, GSoundcardVector jarg1_, long jarg2,
            GSoundcard jarg2_);

    public final static native long GSoundcardVector_get(long jarg1, GSoundcardVector jarg1_, int jarg2);

    public final static native long GSoundcardVector_set(long jarg1, GSoundcardVector jarg1_, int jarg2,
            long jarg3, GSoundcard jarg3_);

    public final static native int GSoundcardVector_size(long jarg1, GSoundcardVector jarg1_);

    public final static native void GSoundcardVector_removeRange(long jarg1, GSoundcardVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_GSoundcardVector(long jarg1);

    /**
     * Same vector layout for soundcard channels, as returned by GSoundcard_getChannels. Elements
     * cross the boundary as addresses.
     */
    public final static native long new_GSoundcardChannelVector__SWIG_0();

    public final static native long new_GSoundcardChannelVector__SWIG_1(long jarg1);

    public final static native long new_GSoundcardChannelVector__SWIG_2(long jarg1, GSoundcardChannelVector jarg1_);

    public final static native long GSoundcardChannelVector_capacity(long jarg1, GSoundcardChannelVector jarg1_);

    public final static native void GSoundcardChannelVector_reserve(long jarg1, GSoundcardChannelVector jarg1_,
            long jarg2);

    public final static native boolean GSoundcardChannelVector_isEmpty(long jarg1, GSoundcardChannelVector jarg1_);

    public final static native void GSoundcardChannelVector_clear(long jarg1, GSoundcardChannelVector jarg1_);

    public final static native void GSoundcardChannelVector_push_back(long jarg1, GSoundcardChannelVector jarg1_,
            long jarg2, GSoundcardChannel jarg2_);

    public final static native long GSoundcardChannelVector_get(long jarg1, GSoundcardChannelVector jarg1_, int jarg2);

    public final static native long GSoundcardChannelVector_set(long jarg1, GSoundcardChannelVector jarg1_,
            int jarg2, long jarg3, GSoundcardChannel jarg3_);

    public final static native int GSoundcardChannelVector_size(long jarg1, GSoundcardChannelVector jarg1_);

    public final static native void GSoundcardChannelVector_removeRange(long jarg1, GSoundcardChannelVector jarg1_,
            int jarg2, int jarg3);

    public final static native void delete_GSoundcardChannelVector(long jarg1);

    /**
     * Same vector layout for beat events. An object of this kind is what
     * GAnalyzerResult_beatEvents_get returns the address of.
     */
    public final static native long new_GBeatEventVector__SWIG_0();

    public final static native long new_GBeatEventVector__SWIG_1(long jarg1);

    public final static native long new_GBeatEventVector__SWIG_2(long jarg1, GBeatEventVector jarg1_);

    public final static native long GBeatEventVector_capacity(long jarg1, GBeatEventVector jarg1_);

    public final static native void GBeatEventVector_reserve(long jarg1, GBeatEventVector jarg1_, long jarg2);

    public final static native boolean GBeatEventVector_isEmpty(long jarg1, GBeatEventVector jarg1_);

    public final static native void GBeatEventVector_clear(long jarg1, GBeatEventVector jarg1_);

    public final static native void GBeatEventVector_push_back(long jarg1, GBeatEventVector jarg1_, long jarg2,
            GBeatEvent jarg2_);

    public final static native long GBeatEventVector_get(long jarg1, GBeatEventVector jarg1_, int jarg2);

    public final static native long GBeatEventVector_set(long jarg1, GBeatEventVector jarg1_, int jarg2, long jarg3,
            GBeatEvent jarg3_);

    public final static native int GBeatEventVector_size(long jarg1, GBeatEventVector jarg1_);

    public final static native void GBeatEventVector_removeRange(long jarg1, GBeatEventVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_GBeatEventVector(long jarg1);

    /**
     * Same vector layout for players. GPlayerGroup_getPlayerList returns the address of a native
     * list of players.
     */
    public final static native long new_GPlayerVector__SWIG_0();

    public final static native long new_GPlayerVector__SWIG_1(long jarg1);

    public final static native long new_GPlayerVector__SWIG_2(long jarg1, GPlayerVector jarg1_);

    public final static native long GPlayerVector_capacity(long jarg1, GPlayerVector jarg1_);

    public final static native void GPlayerVector_reserve(long jarg1, GPlayerVector jarg1_, long jarg2);

    public final static native boolean GPlayerVector_isEmpty(long jarg1, GPlayerVector jarg1_);

    public final static native void GPlayerVector_clear(long jarg1, GPlayerVector jarg1_);

    public final static native void GPlayerVector_push_back(long jarg1, GPlayerVector jarg1_, long jarg2,
            GPlayer jarg2_);

    public final static native long GPlayerVector_get(long jarg1, GPlayerVector jarg1_, int jarg2);

    public final static native long GPlayerVector_set(long jarg1, GPlayerVector jarg1_, int jarg2, long jarg3,
            GPlayer jarg3_);

    public final static native int GPlayerVector_size(long jarg1, GPlayerVector jarg1_);

    public final static native void GPlayerVector_removeRange(long jarg1, GPlayerVector jarg1_, int jarg2,
            int jarg3);

    public final static native void delete_GPlayerVector(long jarg1);

    /**
     * Takes a GCDDriveVector address and returns another long address. This is the form to use
     * wherever that vector must be handed to code that expects its base type, instead of reusing
     * the original address.
     */
    public final static native long GCDDriveVector_SWIGUpcast(long jarg1);

    /**
     * Static entry point that native code calls with the Java object linked through
     * GProgressInterface_director_connect. Because it calls self.setValue, a Java subclass
     * override receives the value. A null self throws a NullPointerException in Java.
     */
    public static void SwigDirector_GProgressInterface_setValue(GProgressInterface self,
            int completedPromille) {
        self.setValue(completedPromille);
    }

    /**
     * Private, so it is reached only from the static initializer below.
     */
    private final static native void swig_module_init();

    static {
        // Runs once when the class is initialized, before any native method here is used. It
        // registers the native side of the callback bridge, so callbacks into setValue below only
        // work after it has run. PlayerNative's initialization loads the native library first.
        model.PlayerNative.isInitialized();
        swig_module_init();
    }
}
