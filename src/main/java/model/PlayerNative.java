/*
 * Loads a platform-specific native audio library when the class initializes, unless
 * AudioPlayer.verbose is already true, and exposes its functions as static native methods for
 * engine setup, file analysis, channel playback, effects, samplers, mixdown, video frames and
 * device queries. NotificationCallback and updateBeatList fan events out to listener sets that the
 * add and remove methods keep per channel handle, in two lazily created maps. A static initialized
 * flag guards engine setup: initAudioEngine and initPlayerOld call native setup only while it is
 * false and set it only when the native result is 1. Several Java wrappers turn native status
 * codes into booleans, catch UnsatisfiedLinkError, or send fixed query strings through the
 * synchronized Command method.
 */
package model;

import com.solvato.model.licensing.AnalysisListener;
import com.solvato.model.licensing.SampleRate;
import com.solvato.model.licensing.MixerQuality;
import com.solvato.model.licensing.ProgressCallback;
import com.solvato.model.licensing.PositionListener;
import com.solvato.model.licensing.TempoSource;
import com.solvato.model.licensing.ScratchQuality;
import com.solvato.model.licensing.TimeStretchQuality;
import com.solvato.model.licensing.StretchSettings;
import com.solvato.model.licensing.ProcessingBlock;
import com.solvato.util.HC_OS;

import java.awt.Frame;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import model.playernative.gotcha.Gotcha;

import telvozo.SystemInfo;
import telvozo.Dialogs;
import telvozo.AudioPlayer;

public class PlayerNative extends Gotcha {
    /**
     * Flag pair 1 and 0; DEVICE_ENABLED and DEVICE_DISABLED below reuse the same two values.
     */
    public final static int STATE_ON = 1;
    public final static int STATE_OFF = 0;

    /**
     * Error codes are all negative, running from -1 down to -37 without gaps, which keeps them
     * apart from the success value 1 that the wrappers below test for.
     */
    public final static int ERROR_GENERIC = -1;
    public final static int ERROR_NOT_LOADED = -2;
    public final static int ERROR_INVALID_PARAM = -3;
    public final static int ERROR_NOT_INITIALIZED = -4;
    public final static int ERROR_BUSY = -5;
    public final static int ERROR_OUT_OF_MEMORY = -6;
    public final static int ERROR_FILE_NOT_FOUND = -7;
    public final static int ERROR_UNSUPPORTED_FORMAT = -8;
    public final static int ERROR_IO = -9;
    public final static int ERROR_TIMEOUT = -10;
    public final static int ERROR_NO_DEVICE = -11;
    public final static int ERROR_DEVICE_FAILED = -12;
    public final static int ERROR_BAD_STATE = -13;
    public final static int ERROR_CANCELLED = -14;
    public final static int ERROR_ACCESS_DENIED = -15;
    public final static int ERROR_ALREADY_OPEN = -16;
    public final static int ERROR_NOT_SUPPORTED = -17;
    public final static int ERROR_OVERFLOW = -18;
    public final static int ERROR_UNDERFLOW = -19;
    public final static int ERROR_CHANNEL_COUNT = -20;
    public final static int ERROR_SAMPLE_RATE = -21;
    public final static int ERROR_BUFFER_SIZE = -22;
    public final static int ERROR_LOOP_RANGE = -23;
    public final static int ERROR_POSITION = -24;
    public final static int ERROR_GAIN_RANGE = -25;
    public final static int ERROR_PAN_RANGE = -26;
    public final static int ERROR_EQ_RANGE = -27;
    public final static int ERROR_VOLUME_RANGE = -28;
    public final static int ERROR_PITCH_RANGE = -29;
    public final static int ERROR_SAMPLE_SLOT = -30;
    public final static int ERROR_EFFECT_SLOT = -31;
    public final static int ERROR_DRIVER = -32;
    public final static int ERROR_CODEC = -33;
    public final static int ERROR_STREAM = -34;
    public final static int ERROR_FRAME = -35;
    public final static int ERROR_DECODER = -36;
    public final static int ERROR_ENCODER = -37;

    public final static int MODE_NONE = 0;
    public final static int MODE_FIRST = 1;
    public final static int MODE_SECOND = 2;

    public final static int QUALITY_LOW = 1;
    public final static int QUALITY_MEDIUM = 2;

    /**
     * Stretch codes take 1 to 6 and scratch codes continue at 7 to 10, so a value from one set
     * never equals a value from the other.
     */
    public final static int STRETCH_LOW = 1;
    public final static int STRETCH_MEDIUM = 2;
    public final static int STRETCH_HIGH = 3;
    public final static int STRETCH_VERY_HIGH = 4;
    public final static int STRETCH_ULTRA = 5;
    public final static int STRETCH_MAX = 6;

    public final static int SCRATCH_LOW = 7;
    public final static int SCRATCH_MEDIUM = 8;
    public final static int SCRATCH_HIGH = 9;
    public final static int SCRATCH_ULTRA = 10;

    public final static int DRIVER_TYPE_NONE = 0;
    public final static int DRIVER_TYPE_WAVE = 1;
    public final static int DRIVER_TYPE_ASIO = 2;
    public final static int DRIVER_TYPE_WDM = 3;
    public final static int DRIVER_TYPE_DIRECTSOUND = 4;
    public final static int DRIVER_TYPE_CORE = 5;

    public final static int OUTPUT_MODE_STEREO = 0;
    public final static int OUTPUT_MODE_MONO = 1;
    public final static int OUTPUT_MODE_QUAD = 2;
    public final static int OUTPUT_MODE_SURROUND = 3;

    public final static int DEVICE_ENABLED = 1;
    public final static int DEVICE_DISABLED = 0;

    public final static int CHANNEL_LEFT = 1;
    public final static int CHANNEL_RIGHT = 2;

    public final static int PLAYBACK_STOPPED = 0;
    public final static int PLAYBACK_PLAYING = 1;
    public final static int PLAYBACK_PAUSED = 2;
    public final static int PLAYBACK_CUE = 3;
    public final static int PLAYBACK_LOOP = 4;

    public final static int REVERSE_OFF = 0;
    public final static int REVERSE_ON = 1;
    public final static int REVERSE_AUTO = 2;

    /**
     * 0x80000000 is Integer.MIN_VALUE, -2147483648; the three constants below add 1, 2 and 3 to
     * it, e.g. 0x80000001 is -2147483647.
     */
    public final static int INT_MIN_VALUE = 0x80000000;

    public final static int INT_MIN_VALUE_PLUS_1 = 0x80000001;
    public final static int INT_MIN_VALUE_PLUS_2 = 0x80000002;
    public final static int INT_MIN_VALUE_PLUS_3 = 0x80000003;

    /**
     * These defaults are static but not final, so any code may reassign them at runtime and every
     * later read sees the new value.
     */
    public static int DEFAULT_SCRATCH_QUALITY = 1;
    public static int DEFAULT_PITCH_MODE = 2;
    public static int DEFAULT_EQ_MODE = 3;
    public static int DEFAULT_FILTER_MODE = 4;
    public static int DEFAULT_BUFFER_MODE = 0;
    public static int DEFAULT_LOOP_MODE = 1;
    public static int DEFAULT_STRETCH_MODE = 2;

    /**
     * Becomes true only after a System.loadLibrary call in the static initializer returns; it
     * stays false when loading is skipped, fails, or no platform branch matches.
     */
    static public boolean nativeLibraryLoaded = false;

    private static Logger logger = Logger.getLogger(PlayerNative.class.getName());
    /**
     * Setup guard: initAudioEngine and initPlayerOld set it only on a native result of 1, and
     * setInitialized can change it directly.
     */
    private static boolean initialized = false;

    private static boolean debugEnabled = false;
    /**
     * Created by the first addNotifyCallbackListener call, with autoboxed int handles as keys;
     * NotificationCallback and removeNotifyListener read it and expect it to exist by then.
     */
    private static HashMap notifyCallbacks = null; // Handle/HashSet<PositionListener>

    static {

        // Boolean.valueOf gives true only for the text true in any letter case, so a value such as
        // yes or 1 also leaves debug off.
        try {
            // Reads the system property solvato.pn.debug; a missing property gives "false", so
            // debug stays off.
            debugEnabled = Boolean.valueOf(System.getProperty("solvato.pn.debug", "false"));
        } catch (Exception e) {
            // A failure while reading the property, such as a SecurityException from
            // System.getProperty, is only logged and debug stays off.
            logger.log(Level.WARNING, "", e);
        }
        // Loading is skipped entirely while AudioPlayer.verbose is true; the catch below sets that
        // same flag after a failed load.
        if (!AudioPlayer.verbose)
        {
            try {
                // Library choice depends on the bit model and, on macOS, on the CPU arch
                // index and OS version; each branch passes a bare name that System.loadLibrary
                // maps to the platform file name.
                if (SystemInfo.getBitModel() == SystemInfo.BIT_MODEL_32) {
                    // On macOS the x86 arch index chooses between two names by
                    // isMacOSX108OrHigher, e.g. x86 with that check true loads
                    // PlayerNativeVideoIntel; any other arch index loads the plain PlayerNative
                    // name.
                    if (HC_OS.isMacOSX()) {
                        String libraryName = "PlayerNativeIntel";
                        if (SystemInfo.getCpuArchIndex() == SystemInfo.CPU_ARCH_X86) {
                            if (HC_OS.isMacOSX108OrHigher()) {
                                libraryName = "PlayerNativeVideoIntel";
                            } else {
                                libraryName = "PlayerNativeIntel";
                            }
                        } else {
                            libraryName = "PlayerNative";
                        }
                        logger.info(String.format("Loading lib %s", libraryName));
                        System.loadLibrary(libraryName);
                        nativeLibraryLoaded = true;
                    } else if (HC_OS.isIOS()) {
                        System.out.println("iOS: libPlayerNative (32bit) laden...");
                        System.load("libPlayerNative.a");
                    } else {
                        // 32-bit systems that are neither macOS nor iOS all load the single name
                        // PlayerNative.
                        logger.info("load lib PlayerNative");
                        System.loadLibrary("PlayerNative");
                        nativeLibraryLoaded = true;
                    }
                } else {
                    // The 64-bit path mirrors the 32-bit one with 64-suffixed names; when the bit
                    // model is neither 32 nor 64 this block is skipped and no library loads.
                    if (SystemInfo.getBitModel() == SystemInfo.BIT_MODEL_64) {
                        if (HC_OS.isMacOSX()) {
                            String libraryName = "PlayerNativeIntel64";
                            // Same arch and OS-version choice as the 32-bit macOS branch, e.g. x86
                            // with the version check false loads PlayerNativeIntel64.
                            if (SystemInfo.getCpuArchIndex() == SystemInfo.CPU_ARCH_X86) {
                                if (HC_OS.isMacOSX108OrHigher()) {
                                    libraryName = "PlayerNativeVideoIntel64";
                                } else {
                                    libraryName = "PlayerNativeIntel64";
                                }
                            } else {
                                libraryName = "PlayerNative";
                            }
                            logger.info(String.format("Loading lib %s", libraryName));
                            System.loadLibrary(libraryName);
                            nativeLibraryLoaded = true;
                        } else if (HC_OS.isWindows() || HC_OS.isLinux()) {
                            // Windows and Linux share the one name PlayerNative64, and the log
                            // line and flag are reached only after the load returns.
                            String libraryName = "PlayerNative64";
                            System.loadLibrary(libraryName);
                            logger.info("PlayerNative64 lib loaded.");
                            nativeLibraryLoaded = true;
                        } else if (HC_OS.isIOS()) {
                            System.out.println("iOS lib laden...");
                            System.load("libPlayerNative.a");
                        } else {
                            // Any other 64-bit OS loads nothing and shows the error dialog without
                            // cause text, since null is passed.
                            showUnspportedArchitectureMessage(null);
                        }
                    }
                }


            } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                // Only UnsatisfiedLinkError is caught here; any other throwable from a load
                // escapes the initializer and fails class initialization.
                logger.log(Level.WARNING, "Couldn't load native library! Switch off backend (MODEL_OFF=true)", unsatisfiedLinkError);

                AudioPlayer.verbose = true;

                // Passing the error makes its message part of the dialog text.
                showUnspportedArchitectureMessage(unsatisfiedLinkError);
            }
        }

    }

    /*
        Wenn ein Kanal eine Motion-Callback besitzt wird es hier reingereicht
     */
    public static synchronized int NotificationCallback(int handle, int mode, long position) {
        // Holds the PlayerNative class lock because it is static synchronized, the same lock that
        // updateBeatList and Command take, so none of them run at once. A handle with no
        // registered set is ignored; otherwise every listener in the set receives the same mode,
        // converted through TempoSource.fromCode, and the same position.
        HashSet<PositionListener> list = (HashSet<PositionListener>) notifyCallbacks.get(handle);
        if (list != null) {
            for (Iterator<PositionListener> iterator = list.iterator(); iterator.hasNext(); ) {
                PositionListener positionListener = iterator.next();
                positionListener.onPosition(TempoSource.fromCode(mode), position);
            }
        }

        // The result is 1 whether or not any listener was found.
        return 1;
    }

    /**
     * Registers a position listener for a handle, creating the map and the handle's set on first
     * use; adding the same listener twice keeps one entry because a HashSet holds each element
     * once by equals. The result is always 1.
     */
    public static long addNotifyCallbackListener(int handle, final PositionListener ul) {
        if (notifyCallbacks == null) {
            // Initial capacity 2; the map grows as more handles register.
            notifyCallbacks = new HashMap(2);
        }

        if (notifyCallbacks.get(handle) == null) {
            notifyCallbacks.put(handle, new HashSet(3));
        }

        ((HashSet<PositionListener>) notifyCallbacks.get(handle)).add(ul);
        return 1;
    }

    /**
     * @param handle
     * @param ul
     * @return true wenn UpdateListener vorhanden war
     */
    public static boolean removeNotifyListener(int handle, PositionListener ul) {
        // True only when the handle has a set and that set held the listener, e.g. removing the
        // same listener twice gives true, then false. A set left empty stays in the map.
        HashSet<PositionListener> set = (HashSet<PositionListener>) notifyCallbacks.get(handle);
        return set != null && set.remove(ul);
    }

    /**
     * Builds the error text, appending the link error's message after two br breaks when one is
     * given, and shows it through Dialogs over the first existing frame or a new one.
     */
    private static void showUnspportedArchitectureMessage(UnsatisfiedLinkError unsatisfiedLinkError) {
        final String title = "Error";
        String message = "Couldn't initialising audio engine...";

        if (unsatisfiedLinkError != null) {
            message += "<br><br>" + unsatisfiedLinkError.getMessage();
        }

        Frame parentFrame = null;
        try {
            // Frame.getFrames returns the frames this application has created; with none, index 0
            // throws and the empty catch leaves parentFrame null.
            parentFrame = JFrame.getFrames()[0];
        } catch (Exception e) {
            // Nixe
        }

        if (parentFrame == null) {
            // Fallback owner for the dialog; closing this frame exits the JVM through
            // EXIT_ON_CLOSE.
            parentFrame = new JFrame("");
            ((JFrame) parentFrame).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
        Dialogs.showWrappedDialog(parentFrame, 300, message, title);
    }


    public static boolean isInitialized() {
        return initialized;
    }


    /**
     * Created by the first addBeatTrackQueueListener call and keyed by boxed channel handle, in
     * the same two-level shape as notifyCallbacks.
     */
    private static HashMap beatTrackListeners = null; // handle --> Hashset

    /**
     * Delivers one analysis result to every listener registered for the handle, passing the
     * arguments as list, bpm, ok; a handle without a set is skipped. It shares the class lock with
     * NotificationCallback and Command, and the result is always 1.
     */
    public static synchronized int updateBeatList(int handle, boolean ok, ArrayList list, double bpm) {
        HashSet<AnalysisListener> listeners = (HashSet<AnalysisListener>) beatTrackListeners.get(handle);
        if (listeners != null) {
            for (Iterator<AnalysisListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                AnalysisListener listener = iterator.next();
                listener.onAnalysis(list, bpm, ok);
            }
        }
        return 1;
    }

    /**
     * Same lazy two-level setup as addNotifyCallbackListener, keyed by channel handle; a listener
     * already present is held once and the result is always 1.
     */
    public static long addBeatTrackQueueListener(int channelHandle, AnalysisListener ul) {
        if (beatTrackListeners == null) {
            beatTrackListeners = new HashMap(2);
        }

        if (beatTrackListeners.get(channelHandle) == null) {
            beatTrackListeners.put(channelHandle, new HashSet(3));
        }

        ((HashSet<AnalysisListener>) beatTrackListeners.get(channelHandle)).add(ul);
        return 1;
    }

    /**
     * True only when the channel had a set containing the listener; the map must have been created
     * by an earlier add.
     */
    public static boolean removeBeatTrackQueueListener(int channelHandle, AnalysisListener ul) {
        HashSet<AnalysisListener> analysisListeners = (HashSet<AnalysisListener>) beatTrackListeners.get(channelHandle);
        return analysisListeners != null && analysisListeners.remove(ul);
    }

    /**
     * Native declarations resolve against whichever library the static initializer loaded; with
     * none loaded, calling any of them throws UnsatisfiedLinkError.
     */
    public static native long setupBeatOptions(int channelHandle, float minTempo, float maxTempo);

    public static native long setupBeatOptionsEx(int channelHandle, float minTempo, float maxTempo, boolean throughStemSeparation);

    public static native long startBeatTracking(int channelHandle, boolean alsoOnStopped);

    /**
     * Converts the enum settings to ints through getLevel, getHz and getId and calls InitPlayer4
     * only while not initialized; a null setting then throws NullPointerException before the
     * native call. A NoClassDefFoundError is printed and leaves ret at 0. Once initialized, later
     * calls return 1 without native work, so new settings have no effect until
     * setInitialized(false).
     */
    public static long initAudioEngine(final int soundSystem, final MixerQuality mixerQuality, final TimeStretchQuality timeStretchingQuality, final SampleRate sampleRate) {
        if (!initialized) {
            logger.info(String.format("Init AudioEngine: SoundSystem:%s, Mixer-Quality:%s, Frequency:%s TimeStretchingQuality:%s", soundSystem, mixerQuality, sampleRate, timeStretchingQuality));
            long ret = 0;
            try {
                ret = PlayerNative.InitPlayer4(soundSystem, mixerQuality.getLevel(), sampleRate.getHz(), timeStretchingQuality.getId());
            } catch (NoClassDefFoundError ex) {
                ex.printStackTrace();
            }
            // Only the exact value 1 counts as success; 0 or a negative code leaves the flag false
            // and is returned as is, e.g. -11 comes back and the next call tries setup again.
            if (ret == 1) {
                initialized = true;
            }
            return ret;
        } else {
            // schon initialisiert
            return 1;
        }
    }

    /**
     * Clearing the flag makes initAudioEngine and initPlayerOld run native setup again; setting it
     * makes both skip setup.
     */
    public static void setInitialized(boolean initialized) {
        PlayerNative.initialized = initialized;
    }

    /**
     * Receives the int forms that initAudioEngine derives from its enum arguments.
     */
    public static native long InitPlayer4(int soundSystem, int mixerQuality, int sampleRate, int TimeStretchingQuality);

    public static native long InitPlayer3(int soundSystem, int bufferMS, int SRC);

    /**
     * Init audio engine with default values.
     * @deprecated use PlayerNative.initAudioEngine()
     */
    @Deprecated
    public static boolean initPlayerOld() {
        long result = 0;
        // Native setup runs only while not initialized; when the flag is already set the method
        // returns true without calling InitPlayer. A result other than 1 is logged with its code
        // and leaves the flag false.
        if (!initialized) {
            result = InitPlayer();
            if (result == 1) {
                logger.config("PlayerNative Library initialized.");
                initialized = true;
            } else {
                logger.warning("PlayerNative Library couldn't be initialized. ERROR-CODE=" + result);
                initialized = false;
            }
        }
        return initialized;
    }

    public static boolean setDumpFolder(String path) {
        try {
            // Exactly 1 maps to true; any other native status maps to false.
            long res = SetDumpFolder(path);
            if (res != 1) {
                return false;
            } else {
                return true;
            }
        } catch (UnsatisfiedLinkError er) {
            // A missing native symbol or library is logged at info level and reported as false
            // instead of propagating.
            logger.info("setDumpFolder = " + er);
        }
        return false;
    }

    public static native long SetDebug(boolean on);

    private static native long InitPlayer();

    private static native long SetDumpFolder(String folder);

    public static void cleanupPlayer() {
        // free native ressources
        CleanupPlayer();
        // The native status is discarded and the initialized flag is left as it was, so
        // initAudioEngine keeps returning 1 afterwards unless setInitialized(false) is called.
        logger.info("CleanUp Player...");
    }

    private static native long CleanupPlayer();

    public static native long InitPlayer2(int winHandle);

    private static native long CalcSongLength(final byte[] mp3FileUTF8, IntBuffer lengthMS, final int sampleRate);

    /**
     * Public String form of the length call; it forwards to the Unicode native, while the byte[]
     * overload above is private and chosen only by argument type.
     */
    public static long CalcSongLength(final String mp3FileUnicode, IntBuffer lengthMS, final int sampleRate) {
        return CalcSongLengthUnicode(mp3FileUnicode, lengthMS, sampleRate);
    }

    private static native long CalcSongLengthUnicode(final String mp3FileUnicode, IntBuffer lengthMS, final int sampleRate);

    /**
     * Analyse SongFile for replay gain
     * @param mp3File  filename
     * @param gain    reference to gain value
     * @param sampleRate samplerate of file
     * @param cb      Update callback for progressmonitor----
     * @return state (see defines)
     * @deprecated
     */
    @Deprecated
    public static native long CalcReplayGain(final byte[] mp3File, FloatBuffer gain, final int sampleRate, final ProgressCallback cb);

    /**
     * @param mp3FileUnicode
     * @param replayGainLeft
     * @param sampleRate
     * @param cb
     * @param samplesDone
     * @return
     * @deprecated
     */
    @Deprecated
    public static native long CalcReplayGainUnicode(String mp3FileUnicode, FloatBuffer replayGainLeft, int sampleRate, ProgressCallback cb, IntBuffer samplesDone);

    /**
     * Analyse SongFile for BPM
     * @param mp3File  filename
     * @param bpm    reference to bpm value
     * @param sampleRate samplerate of file
     * @param cb      Update callback for progressmonitor----
     * @return state (see defines)
     * @deprecated
     */
    @Deprecated
    public static native long CalcBPM(final byte[] mp3File, FloatBuffer bpm, final int sampleRate, final ProgressCallback cb);

    /**
     * @param mp3FileUnicode
     * @param bpm
     * @param sampleRate
     * @param cb
     * @param samplesDone
     * @param tracks
     * @return
     * @deprecated
     */
    @Deprecated
    public static native long CalcBPMUnicode(String mp3FileUnicode, FloatBuffer bpm, int sampleRate, ProgressCallback cb, IntBuffer samplesDone, int tracks, final ArrayList sampleShuffle);

    @Deprecated
    public static native long CalcSilenceDBUnicode(String mp3FileUnicode, IntBuffer milliSecs, int sampleRate, float dbThreshold);

    /**
     * Returns the cd tracks of a drive
     */
    public static native String[] getCDTracks(String drive, boolean extra);

    public static native long CalcSongLengthRaw(final int fd, IntBuffer lengthMS, final int sampleRate);

    @Deprecated
    public static native long CalcWaveForm(long mp3Data, long length, ByteBuffer waveForm, int sampleRate, double windowInMS);

    /**
     * OpenFileUnicode returns a long, the same type that CloseFile, GetSongLength and AnalyzeData
     * take as fd, while CalcSongLengthRaw takes an int fd.
     */
    public static native long OpenFileUnicode(final String mp3FileUnicode);

    public static native long CloseFile(final long fd);

    public static native long GetSongLength(final long fd, IntBuffer lengthMS);


    /* @param fd file id
 * @param cb progress callback
 * @return
 */
    public static native long AnalyzeData(ProgressCallback cb, IntBuffer samplesDone, final long fd, StretchSettings analyseSettings, ProcessingBlock block, final boolean isMono);


    public static native long GetLength(final int channel, IntBuffer numFrames, final int numChannels);

    public static native long GetLevels(final int addr, IntBuffer levels, final int length);

    public static native long GetBPM(final int channel, FloatBuffer bpm, final int numChannels);

    public static native long GetPosition(int channel, IntBuffer position, final int numChannels);

    public static native long SetPosition(int channel, final int position);

    public static native long SetGain(int channel, final int gain);

    public static native long SetPan(int channel, final int pan);
    // Recommended to use SetFrequencyPitchEx

    @Deprecated
    public static native long SetFrequencyPitch(int channel, final int gain);

    public static native long SetFrequencyPitchEx(int channel, final double pitchFactor);

    /**
     * Enter/Exit ScratchMode
     * @param chan
     * @return
     */
    public static native long SetScratchMode(int chan, boolean on);

    /**
     * Public Load always goes through LoadUnicode with a Java String; the byte[] Load below is
     * private and chosen only by argument type.
     */
    public static long Load(int channel, final String fileUnicode, int mode, int buffer) {
        return LoadUnicode(channel, fileUnicode, mode, buffer);
    }

    public static native long LoadUnicode(int channel, final String fileUnicode, int mode, int buffer);

    private static native long Load(int channel, final byte[] file, int mode, int buffer);

    public static native long SetLoopPoints(int channel, final long p1, final long p2);

    public static native long SetLoop(int channel, final boolean on, final boolean smart);

    public static native long GetCDInfo(byte[] drive, IntBuffer sectors, int info, ByteBuffer artist, int artistLength, ByteBuffer album, int albumLength);

    public static native long SetPitchShifter(int chan, float val);

    public static native String GetVersion();


    public static native long SetMute(int channel, final boolean mute);

    public static native long SetMuteMonitor(int chan, boolean flag);

    public static native long SetVolume(int chan, int volume);

    public static native long FrameSearchForward(final int addr, final int audioFrames);

    public static native long FrameSearchBackward(final int addr, final int audioFrames);

    public static native long Play(final int addr, final boolean addToMixBus);

    public static native long Stop(final int addr);

    public static native boolean IsPlaying(int addr);

    public static native long SetEqHigh(final int addr, final int value);

    public static native long SetEqMid(final int addr, final int value);

    public static native long SetEqLow(final int addr, final int value);

    public static native long SetVolumeMonitor(int chan, int volume);

    public static native long SetReverse(int channel, boolean on);

    public static native long GetVolume(final int chan, IntBuffer levels, final int length);

    public static native long SetCutOff(final int chan, final int cutoff);

    public static native long SetResonance(final int chan, final int cutoff);

    public static native long SetFrameSearchLength(final int length, final int numBuffers);

    public static native long GetVolumeMonitor(final int chan, IntBuffer levels, final int length);

    public static native long SetMasterVolume(final int volume);

    public static native long SetMasterGain(final int gain);

    /**
     * @return (MM;YY;DD) string
     */
    public static native String GD();

    public static native boolean ISFA(final int sourceFrequency);

    public static native long SKF(final byte[] skin, final byte[] key);

    public static native long SKFU(final String skinFileUnicode, final long state);

    public static native long TKF(final byte[] tool, final byte[] time);

    public static native long TKFU(final String tool, final long state);

    public static native long SetFlanger(final int chan, final boolean on, final float speed, final float separation, final float mix, final float threshold);

    public static native long SetMasterEq(final int bandNum, final int value, final boolean master);

    public static native long AddMasterEq(final float gain, final float freq);

    public static native long SetBufferSizesMS(final int buffer, final int sampleRate);

    public static native long SetRecordBufferSizesMS(final int sampleRate);


    public static native long SetTimeStretcher(final int id, final int id2);

    public static native boolean IsLooping(final int channel);

    public static native long ASIOControlPanel();

    public static String GetSoundcards() {
        // Each of these four queries sends a fixed command string through Command, so they share
        // its class lock and return whatever string the native side gives back.
        return Command("GetSoundcards()");
    }

    public static String GetFirstOutputSoundcards() {
        return Command("GetFirstOutputSoundcards()");
    }

    public static String GetSoundcardsIndex() {
        return Command("GetSoundcardsIndex()");
    }

    public static String GetASIODrivers() {
        return Command("GetASIODrivers()");
    }

    /**
     * Static synchronized native: calls are serialized on the PlayerNative class lock, which
     * NotificationCallback and updateBeatList also hold.
     */
    public static synchronized native String Command(final String cmd);

    public static native long EnableLowPass(final int chan, final boolean enable);

    public static native long EnableHighPass(final int chan, final boolean enable);

    public static native long SetHighPassCutOff(final int chan, final int cutoff);

    public static native long SetHighPassResonance(final int chan, final int cutoff);

    public static native long Unload(final int addr);

    public static native long SetupSampler(final int numSamplers);

    public static native long LoadSample(final int sampleNum, final byte[] file);

    public static native long LoadSampleUnicode(final int sampleNum, final String file);

    public static native long LoadSampleAdvanced(int sampleNum, final String file, final boolean doFill);

    public static native long PlaySample(final int sampleNum, final boolean rampedPlay);

    public static native long UnloadSample(final int sampleNum);

    public static native long SetSampleVolume(final int sampleNum, int volume);

    public static native long SetSampleMode(final int sampleNum, boolean responsiveMode);

    public static native long SetSampleModeEx(final int sampleNum, boolean responsiveMode, int resopnsiveFilterLength, int crossFadeFactor);

    public static native long SetSamplePosition(int sampleNum, int position);

    public static native long GetSamplePosition(int sampleNum, IntBuffer position, int length);

    public static native long GetSampleLength(int sampleNum, IntBuffer channels);

    //return 0 in Fehlerfall else echoHandle
    //echoHandle>0 slot in der der echo vewaltet wird
    //echoModulation 0 < echoModulation <=1
    public static native int SetEcho(final int echoHandle, final boolean on, final double echoDelay, final double echoDecay, final double echoMix, final double echoModulation);

    public static native long SetMemDumpDirectory(final byte[] str);

    public static native long DFN(String fileName);

    public static native long DDN(String fileName);

    /**
     * These runnables run on whichever thread calls the two methods below, and those methods
     * dereference them without a null check.
     */
    private static Runnable demoPhase0Runnable;
    private static Runnable demoPhase2Runnable;
    private static Runnable demoPhase1Runnable;

    // Runs the demo phase 0 runnable
    public static int rgjkh454dsg(int phase) {
        // The phase argument is not consulted, so every value runs the same runnable, and the
        // result is always 1.
        demoPhase0Runnable.run();
        return 1;
    }

    public static Runnable getDemoPhase1Runnable() {
        return demoPhase1Runnable;
    }

    public static void setDemoPhase1Runnable(Runnable demoPhase1Runnable) {
        PlayerNative.demoPhase1Runnable = demoPhase1Runnable;
    }

    public static Runnable getDemoPhase2Runnable() {
        return demoPhase2Runnable;
    }

    public static void setDemoPhase2Runnable(Runnable demoPhase2Runnable) {
        PlayerNative.demoPhase2Runnable = demoPhase2Runnable;
    }

    // Runs the demo phase 1 runnable for phase 1, else the phase 2 runnable
    public static int fgj4i94p05(int phase) {
        // Any phase other than 1 takes the else branch, e.g. 0 or 3 also run the phase 2 runnable.
        if (phase == 1) {
            demoPhase1Runnable.run();
        } else {
            demoPhase2Runnable.run();
        }
        return 1;
    }

    public static native long SetJava(String java);

    public static native String GetTone(final int v);

    /**
     * The MixDown functions take no channel handle, whereas the PlayerMixDown functions further
     * down take one per call.
     */
    public static native long MixDownsetup(int sampleRate, int enableRealtime);

    public static native String MixDownqueryFormats();

    public static native String MixDownqueryBitrates();

    public static native String MixDownqueryXMLDescription();

    public static native long MixDownopenFileURL(final String key, final int mode, final int bitrate, final String host, final String port, final int protocol, final int direction, final String path, final String ac, final String ah, final String filename, final boolean streaming);

    public static native long MixDownsetGain(final float monitor, final float gain);

    public static native long MixDownstart();

    public static native long MixDownpause();

    public static native long MixDownclose();


    public static native long MixDowngetLevels(IntBuffer levels, final int length);

    // unterscheide mehrere downmixvorgaenge
    public static native long PlayerMixDownopenFile(final int channelHandle, final String filepathUnicode, final int fileFormat, int numChannels);

    public static native long PlayerMixDownstart(final int channelHandle);

    public static native long PlayerMixDownclose(final int channelHandle);

    /**
     * aktiviere automatische levelskalierung
     * @param channelHandle
     * @param enable
     * @return
     */
    public static native long AGCenable(int channelHandle, boolean enable);

    public static native long AGCsetOutputLevel(int channelHandle, float outputLevel);


    /**
     * if a = 0 use default attack delay
     * if r = 0 use default recovery delay
     * r is in multiples of a
     * @param channelHandle  unterscheidung mehrerer player moeglich
     * @param a = attack delay
     * @param r =  recovery delay
     * @return
     */
    public static native long AGCsetAttackDelay(int channelHandle, int a, int r);


    /**
     * for realTime pitch Shifting
     * @param chan
     * @param pitch
     * @return
     */
    public static native long SetPitch(int chan, float pitch);

    // for idle and Undock which channelHandle is the selected one
    public static native long GetChannelHandle(int stereoar_chan);

    public static native long SKK(final byte[] key, final byte[] time);

    /**
     * read NT-Registry Keys
     * @param rootIndex (1-5) sonst Fehler
     * @param startPath
     * @param key
     * @return
     */
    public static native String getReg(int rootIndex, String startPath, String key);


    public static native String getRegSubKey(int rootKeyIndex, String path, int num);

    /**
     * enable normalizer. Normalizer gain can be changed before PlayerNative was initialized
     * @param doCompression
     * @return <1 für error
     */
    public static native long EnableNormalizer(boolean doCompression);

    /**
     * set normalizer compressor parameters <br>
     * normalizer must be initialize bevor SetNormalizer can be used
     * normalizer is used if EnableNormalizer is called
     * @param targetLevel track is gained up to target level
     * @param g          =  dyn. spread
     * @param gateFactor
     * @return
     */
    public static native long SetNormalizerCompressor(float targetLevel, float g, float gateFactor, float lookAheadMS);


    /**
     * set fixed gain factor for Normalizer
     * @param chanId
     * @param nChannels number of channels. works ony for firsr call (music-) player objekt must be destroyed to change number of channels
     * @param gain
     * @return
     */
    public static native long SetNormalizer(float chanId, float nChannels, float gain);

    public static native long SetNormalizerGain(float gain);

    /**
     * get current master output level
     * @param addr1
     * @param length
     * @return
     */
    public static native long GetMasterLevels(IntBuffer addr1, int length);


    /**
     * getVideoFrame is the only call here that takes a VideoFrame object; enterVideoFrame and
     * leaveVideoFrame take only the channel handle.
     */
    public static native long getVideoFrame(int channelHandle, VideoFrame vf);

    public static native long setImageBuffer(int channelHandle, int addr, ByteBuffer bb);

    public static native long enterVideoFrame(int channelHandle);

    public static native long leaveVideoFrame(int channelHandle);

    public static native String GetSupportedAudioFiles();

    public static native String GetSupportedVideoFiles();

    public static native long enableVirtualVinyl(int channelHandle, boolean enable);

    /**
     * neue geschwindigkeit
     * die mitgelieferte usecs muessen einen Monoton wachsenden Wert enthalten
     * @param channelHandle
     * @param usecs
     * @param velocity
     * @return
     */
    public static native long setVirtualVelocity(int channelHandle, long usecs, double velocity);

    public static native long setVirtualVTMode(int channelHandle, double vTMode);

    public static native long SetEqBandWidth(int channelHandle, float bandWidth);

    public static native long SetSampleFrequencyPitch(int channelHandle, float frequencyPitch);

    public static native long setVirtualVTIntertia(int channelHandle, double vTInertia);

    public static native long addVSTMasterEffect(String effectPath, int mode, long ctrl);

    public static native long enableVSTMasterEffect(boolean b);

    public static boolean isVSTSupported() {
        // A missing native symbol or an unloaded library makes this report false instead of
        // throwing.
        try {
            return isVSTNativeSupported();
        } catch (UnsatisfiedLinkError ulr) {
            return false;
        }
    }

    public static boolean setScratchingQuality(ScratchQuality scratchQuality) {
        try {
            // The enum's code is passed to the native call; only 1 gives true, and any other
            // result is logged with its value, e.g. -17 is logged and false is returned.
            final long result = SetScratchQuality(scratchQuality.getCode());
            if (result == 1) {
                return true;
            }
            logger.warning("SetScratchQuality failed: " + result);
        } catch (UnsatisfiedLinkError e) {
            // A missing native symbol is logged as a warning and also gives false.
            logger.log(Level.WARNING, "", e);
        }
        return false;

    }

    public static native boolean isVSTNativeSupported();

    public static native long SetPreferredASIODriver(int driverIndex);

    public static native boolean IsASIOSupported();

    public static native long SetScratchQuality(int scratchingLevel);

    // Instance wrapper for Command
    public String command(String cmd) {
        // Delegates to the static Command, so it takes the class lock, not this instance's.
        return Command(cmd);
    }

    public static native long AddPlaybackSnippet(int channelID, long from, long length);

    public static native long isVideoFileDecoderWorking();

    /**
     * Takes the same ProgressCallback and IntBuffer pair as AnalyzeData and the deprecated Calc
     * methods.
     */
    public static native long ConvertFile(String sourceFile, String targetFile, ProgressCallback cb, IntBuffer samplesDone, final int startSecond, final int durationSeconds);


}
