/*
 * Wraps a native audio engine behind the AudioPlayer contract: static methods configure and query
 * the engine as a whole (drivers, soundcards, file analysis, sample slots, mixdown, master EQ,
 * normalizer, edition checks), while each instance drives one native player addressed by its
 * integer id. Nearly every method first checks the inherited verbose flag, which here switches the
 * native layer off so calls return neutral values instead; shutdown sets that flag for good.
 * Instances keep Java-side copies of what they last sent (loaded file, length, pitch, pause clock,
 * EQ values, filter and resonance settings) and recompute later native calls from them. The
 * song-length, ReplayGain, BPM and silence calculations are synchronized on the class because they
 * reuse static one-slot result buffers.
 */
package com.solvato.model.licensing;

import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.model.pn.mixdownformat.MixdownFormats;
import com.solvato.util.BufferUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.PlayerNative;
import model.VideoFrame;
import model.playernative.gotcha.GException;
import model.playernative.gotcha.GPlayer;
import model.playernative.gotcha.Gotcha;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import telvozo.AudioPlayer;
import telvozo.CdDiscInfo;
import telvozo.CdDrive;
import telvozo.EnabledTrack;

/**
 * Relies on fields inherited from AudioPlayer: verbose, logger, paused, muted, looping, volume,
 * startPosition and endPosition, the last five being written here to track EQ kills, monitor
 * volume and loop points.
 */
public class AudioEngine extends AudioPlayer
{
  public static final int OPTION_1 = 1;
  public static final int OPTION_2 = 2;
  public static final int OPTION_3 = 3;
  public static final int OPTION_4 = 4;
  public static final int OPTION_5 = 5;
  public static final int OPTION_6 = 6;
  /**
   * These two defaults match the literals that initAudioEngine substitutes when a latency argument
   * is -1.
   */
  public static final int DEFAULT_LATENCY_MS = 20;
  public static final int DEFAULT_INPUT_LATENCY_MS = 60;
  public static boolean shutdownRequested = false;
  private static IntBuffer songLengthBuffer = BufferUtils.createIntBuffer(1);
  private static FloatBuffer replayGainBuffer = BufferUtils.createFloatBuffer(1);
  private static FloatBuffer bpmBuffer = null;
  /**
   * Read only by initAudioEngine when it configures the engine, so a change through setBufferSize2
   * takes effect only if made before the first initialisation.
   */
  private static int bufferSizeMs = 10000;
  private static int outputLatencyMs = 20;
  private static int inputLatencyMs = 60;
  private static MixerQuality mixerQuality = MixerQuality.MIXER_QUALITY_NORMAL;
  private static TimeStretchQuality timeStretchQuality = TimeStretchQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
  private static SampleRate frequency = SampleRate.FREQUENCY_44100;
  private static ScratchQuality scratchingQuality = ScratchQuality.SCRATCHING_QUALITY_NORMAL;
  private static BpmMode bpmMode = BpmMode.BPM_STANDARD;
  private static int asioDriverIndex = 0;
  /**
   * Per-player accumulators for scheduleLoop and scheduleSeek, keyed by player id and shared by
   * all instances; setTempoRatio reseeds both, and lastVirtualTime holds the time of each player's
   * last setTempoRatio call.
   */
  private static HashMap velocityOffsets = new HashMap();
  private static HashMap velocityPositions = new HashMap();
  private static HashMap lastVirtualTime = new HashMap();
  /**
   * The 31 master EQ band frequencies in Hz, registered in this order by initMasterEqBands, so
   * band index j in setMasterEq refers to eqFrequencies[j].
   */
  private static int[] eqFrequencies = new int[] { 20, 25, 32, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600, 2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000, 20000 };
  private static boolean setupDone = true;
  private static IntBuffer positionBuffer;
  private static IntBuffer lengthBuffer;
  private static IntBuffer levelsBuffer = BufferUtils.createIntBuffer(2);
  private static IntBuffer masterLevelsBuffer = BufferUtils.createIntBuffer(2);
  /**
   * -1 means not yet fetched; measureDuration fills it lazily through getEntries, and every
   * soundcard listing call overwrites it with the count it parsed.
   */
  private static int soundcardCount = -1;
  private static AudioDriver soundSystem = AudioDriver.AUTODETECT;
  /**
   * The BPM range bounds both the native beat detection set up in setupBeatOptions and the folding
   * of reported tempos in getProgress; beatSetting is the priority value passed to
   * setupBeatOptions and calcBpm.
   */
  private static BpmRange beatMode = BpmRange.BPM_STANDARD;
  private static int beatSetting = Priority.MEDIUM.value;
  /**
   * Stays null when the constructor's lookup by id throws, in which case scheduleStop and
   * scheduleSeek have no handle to call.
   */
  private GPlayer gotchaPlayer;
  private boolean reversed = false;
  private Observer beatObserver = null;
  private String currentFile;
  private int playerId;
  private VideoFrame videoFrame;
  private boolean nudgeEnabled = true;
  /**
   * True while playback is paused or stopped; together with pauseStartTime it drives getCursor,
   * which counts milliseconds since playback last started.
   */
  private boolean paused2 = false;
  private long pauseStartTime;
  private double virtualMode = 1.0D;
  /**
   * Pitch in percent, 100 being unchanged; updated only after the native call succeeds, except
   * through setCrossfade, and used as the base for the nudges in setPitchShift and setBass.
   */
  private double pitch = 100.0D;
  private double timeStretch = 100.0D;
  private int frameSearchLength = 100;
  /**
   * Written by seek and returned by getDuration; it is plain Java state and is not sent to the
   * native engine.
   */
  private long seekOffset = 0L;
  /**
   * Device indices passed to the native Load call; measureDuration resets either one to 0 when it
   * is not below the current soundcard count.
   */
  private int fileIndex = 1;
  private int secondIndex = 1;
  private int recordChannel = 0;
  /**
   * Last requested EQ band values, kept so that a kill can be undone: the kill setters send 0
   * while these stay stored, and clearing the kill resends them.
   */
  private int eqHigh = 5000,
    eqMid = 5000,
    eqLow = 5000;
  private long songLength;
  private boolean volumeLocked = false;
  private boolean frameSearchActive;
  private IntBuffer levelBuffer;
  private FloatBuffer bpmValueBuffer;
  private IntBuffer positionOutBuffer;
  private IntBuffer lengthOutBuffer;
  private IntBuffer volumeBuffer = BufferUtils.createIntBuffer(1);
  private long savedPosition;
  private boolean echoEnabled = true;
  private boolean flangerEnabled = false;
  private boolean filterEnabled = false;
  private boolean resonanceEnabled = false;
  /**
   * cutOff holds the raw filter knob value (0 to 10000 in the arithmetic of setOffsetMs, 5000
   * being centre) and resonance the raw resonance knob value; both are recomputed into native
   * values on each change.
   */
  private int cutOff = 10000,
    resonance = 0;
  private boolean highPassOn = false,
    lowPassOn = false;

  /**
   * Setup order matters: the per-player buffers are allocated before any native query can use
   * them, and the native player handle is looked up by the same id that every PlayerNative call
   * here receives. A failed lookup is only logged.
   */
  public AudioEngine(int paramInt) {
    this.playerId = paramInt;
    logger.info("Creating new player " + paramInt);
    if (!verbose) {
      setupPlayer();
    }
    this.levelBuffer = BufferUtils.createIntBuffer(2);
    this.lengthOutBuffer = BufferUtils.createIntBuffer(1);
    this.positionOutBuffer = BufferUtils.createIntBuffer(1);
    this.bpmValueBuffer = BufferUtils.createFloatBuffer(1);
    try
    {
      this.gotchaPlayer = Gotcha.GetGotchaSystemInstance().retrievePlayerByID(this.playerId);
    } catch (GException localGException) {
      logger.log(Level.WARNING, "", localGException);
    }
  }

  /**
   * Creates the player and immediately loads the given file through measureDuration, so an empty
   * or null path gives a player with nothing loaded.
   */
  public AudioEngine(int paramInt, String paramString) {
    this(paramInt);
    measureDuration(paramString);
  }

  public static int getBufferSize()
  {
    return bufferSizeMs;
  }

  public static void setBufferSize2(int paramInt) {
    bufferSizeMs = paramInt;
  }

  public static AudioDriver getSoundSystem() { return soundSystem; }

  public static int getOutputLatency() { return outputLatencyMs; }

  public static int getInputLatency() { return inputLatencyMs;
  }

  /**
   * Parses the engine's reply as "min,max"; e.g. "0,100" gives {0, 100}. With the native layer off
   * it returns 0 to 100 without asking the engine.
   */
  private static int[] getVolumeRange()
  {
    int[] arrayOfInt = new int[2];
    if (!verbose)
    {
      String str = PlayerNative.Command("GetVolumeRange()");
      String[] arrayOfString = str.split(",");
      arrayOfInt[0] = Integer.parseInt(arrayOfString[0]);
      arrayOfInt[1] = Integer.parseInt(arrayOfString[1]);
    } else {
      arrayOfInt[0] = 0;
      arrayOfInt[1] = 100;
    }
    return arrayOfInt;
  }

  /**
   * Arguments that are null keep the stored static setting, so one option can be changed alone;
   * with the native layer off nothing is stored at all and true is returned. The extended entry
   * point also passes whether straight BPM mode is chosen.
   */
  public static boolean setupBeatOptions(BpmRange paramBpmRange, Priority paramPriority, BpmMode paramBpmMode)
  {
    if (verbose) {
      return true;
    }
    if (paramBpmRange != null) {
      beatMode = paramBpmRange;
    }
    if (paramPriority != null) {
      beatSetting = paramPriority.value;
    }
    if (paramBpmMode != null) {
      bpmMode = paramBpmMode;
    }
    try
    {
      long l = PlayerNative.setupBeatOptionsEx(beatSetting, beatMode.minBpm, beatMode.maxBpm, bpmMode == BpmMode.BPM_STRAIGHT);
      if (l == 1L)
      {
        return true;
      }

      logger.warning("Can't set beat options -> ERROR-CODE: " + l);
      return false;
    }
    catch (UnsatisfiedLinkError localUnsatisfiedLinkError1)
    {
      try {
        long l = PlayerNative.setupBeatOptions(beatSetting, beatMode.minBpm, beatMode.maxBpm);
        if (l != 1L) {
          logger.warning("Can't set beat options -> ERROR-CODE: " + l);
          return false;
        }
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError2) {
        logger.warning("PlayerNative without setupBeatOptions");
        return false;
      }

      logger.warning("PlayerNative without setupBeatOptionsEx"); }
    return false;
  }

  /**
   * Synchronized because the result comes back through the static songLengthBuffer; any code other
   * than 1 is logged and turned into 0, so 0 means both an empty and an unmeasurable file.
   */
  public static synchronized long getSongLength(String paramString)
  {
    if (verbose) {
      return 0L;
    }
    long l = PlayerNative.CalcSongLength(paramString, songLengthBuffer, 1);
    if (l != 1L) {
      logger.info("Couldn't calc song length for " + paramString + " -> ERROR-CODE: " + l);
      return 0L;
    }
    return songLengthBuffer.get(0);
  }

  /**
   * The shared result slot is zeroed before the native call so that no value from an earlier file
   * remains in it; failures are logged and reported as 0.
   */
  public static synchronized float calcReplayGain(String paramString, ProgressCallback paramProgressCallback, IntBuffer paramIntBuffer)
  {
    if (verbose) {
      return 0.0F;
    }
    logger.info("CalcReplayGain for " + paramString);
    replayGainBuffer.put(0, 0.0F);
    long l = PlayerNative.CalcReplayGainUnicode(paramString, replayGainBuffer, 1, paramProgressCallback, paramIntBuffer);
    if (l != 1L) {
      logger.warning("Couldn't calc ReplayGain for " + paramString + " -> ERROR-CODE: " + l);
      return 0.0F;
    }
    logger.fine("ReplayGain = " + replayGainBuffer.get(0));
    return replayGainBuffer.get(0);
  }

  /**
   * Unlike calcBpmWithList, a failure here throws PlayerException carrying the native error code
   * instead of returning a marker value; the shared buffer is created on first use.
   */
  public static synchronized float calcBpm(String paramString, ProgressCallback paramProgressCallback, IntBuffer paramIntBuffer)
    throws PlayerException
  {
    if (verbose) {
      return 0.0F;
    }
    logger.info("CalcBPM for " + paramString);
    if (bpmBuffer == null) {
      bpmBuffer = BufferUtils.createFloatBuffer(1);
    }
    bpmBuffer.put(0, 0.0F);
    long l = PlayerNative.CalcBPMUnicode(paramString, bpmBuffer, 1, paramProgressCallback, paramIntBuffer, beatSetting, null);
    if (l != 1L) {
      logger.warning("Couldn't calc bpm value for file " + paramString + " -> ERROR-CODE: " + l);
      throw new PlayerException(l);
    }
    return bpmBuffer.get(0);
  }

  /**
   * Same calculation as calcBpm, but also hands the list to the native call and reports failure as
   * -1 rather than throwing.
   */
  public static synchronized float calcBpmWithList(String paramString, ProgressCallback paramProgressCallback, IntBuffer paramIntBuffer, ArrayList paramArrayList)
  {
    if (verbose) {
      return 0.0F;
    }
    logger.info("CalcBPM for " + paramString);
    if (bpmBuffer == null) {
      bpmBuffer = BufferUtils.createFloatBuffer(1);
    }
    bpmBuffer.put(0, 0.0F);
    long l = PlayerNative.CalcBPMUnicode(paramString, bpmBuffer, 1, paramProgressCallback, paramIntBuffer, beatSetting, paramArrayList);
    if (l != 1L) {
      logger.warning("Couldn't calc bpm value for file " + paramString + " -> ERROR-CODE: " + l);
      return -1.0F;
    }
    return bpmBuffer.get(0);
  }

  /**
   * Only the first slot is filled, from the numeric reply of a text command; the second stays -1.
   * If the reply is not a number the failure is logged and the first slot also stays -1.
   */
  public static synchronized IntBuffer calcSilence(String paramString, float paramFloat)
  {
    IntBuffer localIntBuffer = BufferUtils.createIntBuffer(2);
    if (verbose)
    {
        return localIntBuffer;
    }
    logger.info("CalcSilence for " + paramString);
    localIntBuffer.put(0, -1);
    localIntBuffer.put(1, -1);
    String str = PlayerNative.Command("CalcSilence(" + paramString + "," + paramFloat + ")");
    try {
      localIntBuffer.put(0, Integer.valueOf(str).intValue());
    } catch (NumberFormatException localNumberFormatException) {
      logger.log(Level.WARNING, "Couldn't calc silence. silence=" + str + " - file=" + paramString, localNumberFormatException);
    }
    return localIntBuffer;
  }

  /**
   * Merges video extensions into the audio set; the TreeSet keeps them sorted and removes
   * duplicates such as "lnk", which both lists add.
   */
  public static AbstractSet getSupportedFiles() {
    AbstractSet localTreeSet = getSupportedAudioFiles();
    localTreeSet.addAll(getSupportedVideoFiles());
    return localTreeSet;
  }

  /**
   * Extensions arrive as one string separated by "|"; "lnk" and "m3u" are appended only when the
   * native list is non-empty, so an empty reply yields an empty set.
   */
  public static AbstractSet getSupportedAudioFiles() {
    TreeSet localTreeSet = new TreeSet();
    if (!verbose) {
      String str1 = model.PlayerNative.GetSupportedAudioFiles();
      if ((str1 != null) && (str1.length() > 0)) {
        String[] arrayOfString = str1.split("\\|");
        localTreeSet.addAll(Arrays.asList(arrayOfString));
        localTreeSet.add("lnk");
        localTreeSet.add("m3u");
      }
    }
    return localTreeSet;
  }

  public static AbstractSet getSupportedVideoFiles() {
    TreeSet localTreeSet = new TreeSet();
    if (!verbose) {
      String str1 = model.PlayerNative.GetSupportedVideoFiles();
      if ((str1 != null) && (str1.length() > 0)) {
        String[] arrayOfString = str1.split("\\|");
        localTreeSet.addAll(Arrays.asList(arrayOfString));
        localTreeSet.add("lnk");
      }
    }
    return localTreeSet;
  }

  public static boolean setDebug(boolean paramBoolean) {
    return (!verbose) && (model.PlayerNative.SetDebug(paramBoolean) == 1L);
  }

  public static String command(String paramString) {
    if (!verbose) {
      return model.PlayerNative.Command(paramString);
    }
    return "MODEL OFF!";
  }

  @Override
  public boolean hasSource() { return getFileName() != null; }

  @Override
  @Deprecated
  public void reset() {}

  /**
   * Stops playback before unloading, so getSampleCount finds the player halted and, on success,
   * clears the file, the seek offset and the length.
   */
  public void unloadAndStop() {
    if (verbose)
      return;
    dispose();
    getSampleCount();
  }

  /**
   * Reads len bytes starting offset bytes past the buffer's current position, then puts the
   * position back so callers can read again from where they were; the bytes are decoded with the
   * platform default charset.
   */
  public static String readBufferString(ByteBuffer paramByteBuffer, int paramInt1, int paramInt2) {
    byte[] arrayOfByte = new byte[paramInt2];
    int i = paramByteBuffer.position();
    paramByteBuffer.position(i + paramInt1);
    paramByteBuffer.get(arrayOfByte, 0, paramInt2);
    paramByteBuffer.rewind();
    paramByteBuffer.position(i);
    return new String(arrayOfByte);
  }

  /**
   * A null reply falls back to the base class device list; otherwise each comma-separated name
   * becomes a drive with an empty second field. This method calls the native layer without
   * checking verbose.
   */
  public static Vector getCdDrives() {
    Vector localVector = new Vector(2);
    String str = PlayerNative.Command("GetCDDrives()");
    if (str == null) {
      return AudioPlayer.getAvailableDevices();
    }
    String[] arrayOfString = str.split(",");
    for (String s : arrayOfString) {
      CdDrive localCdDrive = new CdDrive(s, "");
      localVector.add(localCdDrive);
    }
    return localVector;
  }

  public static String[] getAsioDrivers() {
    if (verbose)
    {
      return new String[] { "AutoDetect - No ASIO Drivers" };
    }
    String str = model.PlayerNative.GetASIODrivers();
    logger.info("Soundcards " + str);
    return str.split(",");
  }

  public static boolean isAsioSupported() {
    try {
      return model.PlayerNative.IsASIOSupported();
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      logger.log(Level.WARNING, "", localUnsatisfiedLinkError);
    }
    return false;
  }

  public static void setPreferredAsioDriver(int paramInt) {
    try {
      model.PlayerNative.SetPreferredASIODriver(paramInt);
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      logger.log(Level.WARNING, "", localUnsatisfiedLinkError);
    }
  }

  /**
   * Soundcard names may themselves contain commas, escaped with a backslash. For the reply
   * "A\,B,C" the first pattern finds "A\,B" and "C", and the second strips the escapes, giving
   * "A,B" and "C"; consecutive commas produce no empty entries. The parsed count replaces
   * soundcardCount.
   */
  public static String[] getSoundcards() {
    if (verbose)
    {
      return new String[] { "AutoDetect - No Sound" };
    }
    String str = model.PlayerNative.GetSoundcards();
    ArrayList localArrayList = new ArrayList();
    // Split on unescaped commas, then drop the escape backslashes
    Pattern localPattern1 = Pattern.compile("([^,\\\\]|\\\\.)+");
    Pattern localPattern2 = Pattern.compile("\\\\(.)");
    Matcher localMatcher = localPattern1.matcher(str);
    while (localMatcher.find()) {
      localArrayList.add(localPattern2.matcher(localMatcher.group()).replaceAll("$1"));
    }
    String[] arrayOfString = new String[localArrayList.size()];
    for (int i = 0; i < localArrayList.size(); i++) {
      arrayOfString[i] = ((String)localArrayList.get(i));
    }
    soundcardCount = arrayOfString.length;
    return arrayOfString;
  }

  /**
   * The reply is a comma-separated list of "key|value" pairs of integers; e.g. "0|1,2|3" gives
   * {0=1, 2=3}. An entry without "|" makes substring throw and a non-numeric part makes valueOf
   * throw; each is logged and only that entry is skipped, and a repeated key keeps its last value.
   */
  public static HashMap getSoundcardIndex()
  {
    HashMap localHashMap = new HashMap();
    if (verbose)
    {
      return localHashMap;
    }
    String str = model.PlayerNative.GetSoundcardsIndex();
    logger.info("Soundcards " + str);
    if ((str != null) && (str.length() > 0)) {
      String[] arrayOfString = str.split(",");
      for (String s : arrayOfString) {
        int i = s.indexOf("|");
        try {
          String str1 = s.substring(0, i);
          String str2 = s.substring(i + 1);
          try {
            localHashMap.put(Integer.valueOf(str1), Integer.valueOf(str2));
          } catch (NumberFormatException localNumberFormatException) {
            logger.log(Level.WARNING, "", localNumberFormatException);
          }
        } catch (StringIndexOutOfBoundsException localStringIndexOutOfBoundsException) {
          logger.log(Level.WARNING, "", localStringIndexOutOfBoundsException);
        }
      }
      return localHashMap;
    }
    return localHashMap;
  }

  /**
   * Walks the index map keeping the previous key in k and its value in i. In the basic editions a
   * key is kept only when the next key's value differs, so of each run of equal values only the
   * last key survives; otherwise every key is kept. Visiting keys 0→0, 1→0, 2→1 in that order
   * gives [1, 2] in the basic editions and [0, 1, 2] otherwise.
   */
  public static Integer[] getUniqueSoundcardIndices()
  {
    if (verbose)
    {
      return new Integer[] { Integer.valueOf(0) };
    }
    HashMap localHashMap = getSoundcardIndex();
    ArrayList localArrayList = new ArrayList();
    int i = 0;
    int k = -1;
    for (Integer localInteger : (Set<Integer>) localHashMap.keySet()) { int m = localInteger.intValue();
      int j = ((Integer)localHashMap.get(Integer.valueOf(m))).intValue();
      if ((isBasic()) || (isBasicDemo())) {
        if ((i != j) && (k != -1)) {
          localArrayList.add(Integer.valueOf(k));
        }
      }
      else if (k != -1) {
        localArrayList.add(Integer.valueOf(k));
      }

      i = j;
      k = m;
    }

    // The loop only adds a key once it sees the following one, so the last key visited is added
    // here; an empty map gives an empty array.
    if (k != -1) {
      localArrayList.add(Integer.valueOf(k));
    }
    return (Integer[])localArrayList.toArray(new Integer[0]);
  }

  /**
   * After cleanup the verbose flag is set, so from then on every method that checks it skips the
   * native layer and returns its fallback value.
   */
  public static void shutdown() {
    if (!verbose)
      try {
        PlayerNative.cleanupPlayer();
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.log(Level.WARNING, "", localUnsatisfiedLinkError);
      }
    shutdownRequested = true;
    verbose = true;
  }

  /**
   * Returns an empty string for a key that is not present.
   */
  public static String getSetting(String paramString) {
    return getSettings().getProperty(paramString, "");
  }

  /**
   * The engine returns its settings as "key=value" pairs separated by ";", which are turned into
   * lines so Properties can parse them; e.g. "A=1;B=2" yields A and B. The text is encoded as
   * windows-1252, with the platform default if that charset is unavailable. A missing native entry
   * point gives null, not an empty Properties.
   */
  public static Properties getSettings() {
    if (verbose)
    {
      return new Properties();
    }
    try
    {
      String str = model.PlayerNative.GD().replaceAll(";", "\n");
      ByteArrayInputStream localObject = null;
      try {
        localObject = new ByteArrayInputStream(str.getBytes("windows-1252"));
      } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
        logger.log(Level.WARNING, "", localUnsupportedEncodingException);
        localObject = new ByteArrayInputStream(str.getBytes());
      }
      Properties localProperties = new Properties();
      try {
        localProperties.load(localObject);
      } catch (IOException localIOException) {
        logger.log(Level.WARNING, "", localIOException);
      }

      return localProperties;
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      logger.log(Level.WARNING, "", localUnsatisfiedLinkError);
    }
    return null;
  }

  /**
   * The checks run in this order and the first match wins, each one being a separate native query;
   * both isHome and isProDemo lead to a demo name, chosen by whether feature 31 is available.
   */
  public static String getProductName()
  {
    if (verbose)
    {
      return "?";
    }

    if (isBasic())
      return "SolvaTo Basic";
    if (isBasicDemo())
      return "SolvaTo Basic Demo";
    if (isProfessional())
      return "SolvaTo Professional";
    if (isProVideo())
      return "SolvaTo Pro Video";
    if ((isHome()) || (isProDemo())) {
      if (isFeatureAvailable(31)) {
        return "SolvaTo Pro Video Demo";
      }
      return "SolvaTo Pro Demo";
    }
    if (isHomeEdition())
      return "SolvaTo Home";
    if (isHomeDemo())
      return "SolvaTo Home Demo";
    if (isFree())
      return "SolvaTo Free";
    return "?";
  }

  public static boolean isBasic()
  {
    return checkJava("1.3", 1);
  }

  public static boolean isBasicDemo()
  {
    return checkJava("1.3", 9);
  }

  /**
   * Asks the native layer for a code and compares it with the expected one; the edition checks
   * below differ only in that expected code. With the native layer off every edition check is
   * false.
   */
  public static boolean checkJava(String paramString, int paramInt)
  {
    return verbose ? false : model.PlayerNative.SetJava(paramString) == paramInt;
  }

  public static boolean isProfessional()
  {
    return checkJava("1.3", 2);
  }

  public static boolean isProVideo()
  {
    return checkJava("1.3", 7);
  }

  public static boolean isProDemo()
  {
    return checkJava("1.3", 8);
  }

  public static boolean isHome()
  {
    return checkJava("1.3", 4);
  }

  public static boolean isHomeEdition()
  {
    return checkJava("1.3", 5);
  }

  public static boolean isHomeDemo()
  {
    return checkJava("1.3", 10);
  }

  public static boolean isFree()
  {
    return checkJava("1.3", 3);
  }

  /**
   * The native code is returned unchanged; only the log message differs on failure.
   */
  public static long setMasterEq(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.SetMasterEq(paramInt1, paramInt2, paramBoolean);
    if (l != 1L) {
      logger.warning("Couldn't set master gain to " + paramInt2 + ". error-code=" + l);
    }
    return l;
  }

  public static void setMasterVolume(int paramInt) {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetMasterVolume(paramInt);
    if (l != 1L)
      logger.warning("Couldn't set master gain to " + paramInt + ". error-code=" + l);
  }

  public static void setMasterGain(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetMasterGain(paramInt);
    if (l != 1L)
      logger.warning("Couldn't set master gain to " + paramInt + ". error-code=" + l);
  }

  public static boolean isSetupDone()
  {
    return setupDone;
  }

  /**
   * Starts from 1 and multiplies in the band setup result only when feature 11 is available, so
   * without that feature it reports 1 without touching the bands.
   */
  public static long initMasterEq()
  {
    long l = 1L;
    if (verbose)
    {
      return l;
    }
    if (isFeatureAvailable(11)) {
      l *= initMasterEqBands();
    }
    return l;
  }

  /**
   * Feature 18 is reported available without asking the native layer; for any other id a missing
   * native entry point counts as unavailable.
   */
  public static boolean isFeatureAvailable(int paramInt)
  {
    if (paramInt == 18)
      return true;
    try {
      boolean bool = model.PlayerNative.ISFA(paramInt);
      return bool;
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
    }
    return false;
  }

  /**
   * Registers each of the 31 bands at its frequency and then sets it to 5000. Result codes are
   * multiplied into l1, so when each call returns 1 the method returns 1; each failing call is
   * logged but the loop carries on through all bands.
   */
  public static long initMasterEqBands()
  {
    long l1 = 1L;
    if (AudioPlayer.verbose)
    {
      return l1;
    }
    int i = 31;
    for (int j = 0; j < i; j++) {
      long l2 = l1 * PlayerNative.AddMasterEq(eqFrequencies[j], 0.15F);
      if (l2 != 1L) {
        logger.warning("Couldn't add master eq. freq=" + eqFrequencies[j] + ". error-code=" + l2);
      }
      l1 = l2 * PlayerNative.SetMasterEq(j, 5000, false);
      if (l1 != 1L) {
        logger.warning("Couldn't set master eq. band " + j + ". error-code=" + l1);
      }
    }
    return l1;
  }

  public static void openAsioControlPanel()
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.ASIOControlPanel();
    if (l != 1L)
      logger.warning("Error while opening ASIOControlPanel...errorCode=" + l);
  }

  /**
   * The threshold is clamped to -95..-10 dB before use; on failure both slots are set to -1 again
   * in case the native call wrote into them.
   */
  public static synchronized IntBuffer calcSilenceDb(String paramString, double paramDouble)
  {
    IntBuffer localIntBuffer = BufferUtils.createIntBuffer(2);
    paramDouble = clampDb(paramDouble);
    if (verbose)
    {
      return localIntBuffer;
    }
    logger.info("CalcSilence for " + paramString);
    localIntBuffer.put(0, -1);
    localIntBuffer.put(1, -1);
    long l = PlayerNative.CalcSilenceDBUnicode(paramString, localIntBuffer, localIntBuffer.capacity(), (float)paramDouble);
    if (l == 1L) {
      logger.fine("SilencePoint start= " + localIntBuffer.get(0) + " end=" + localIntBuffer.get(1));
    } else {
      logger.warning("Couldn't calc silence of file " + paramString + " ERROR-CODE: " + l);
      localIntBuffer.put(0, -1);
      localIntBuffer.put(1, -1);
    }
    return localIntBuffer;
  }

  /**
   * Keeps the silence threshold within -95 and -10 dB: -100 becomes -95, -5 becomes -10, and -40
   * is returned as is.
   */
  public static double clampDb(double paramDouble)
  {
    if (paramDouble < -95.0D)
      paramDouble = -95.0D;
    else if (paramDouble > -10.0D) {
      paramDouble = -10.0D;
    }
    return paramDouble;
  }

  public static long setupSampler(int paramInt)
  {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.SetupSampler(paramInt);
    if (l != 1L) {
      logger.warning("Error while setting up sampler. Error-Code=" + l);
    } else {
      logger.info("SetupSampler: deviceID=" + paramInt);
    }
    return l;
  }

  /**
   * Codes 1 and -3 are both logged as a normal load, -24 is logged at info level and anything else
   * as a warning; the code itself is passed back unchanged, so callers decide what -3 and -24
   * mean.
   */
  public static long loadSample(int paramInt, String paramString)
  {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.LoadSampleUnicode(paramInt, paramString);

    if ((l == 1L) || (l == -3L))
    {
      logger.info("slotNr=" + paramInt + " - file=" + paramString);
    }
    else
      if (l == -24L)
    {
      logger.info("Error while load sample. slotNr=" + paramInt + ", file=" + paramString + ". Error-Code=" + l);
    }
    else
    {
      logger.warning("Error while load sample. slotNr=" + paramInt + ", file=" + paramString + ". Error-Code=" + l);
    }

    return l;
  }

  public static long loadSampleAdvanced(int paramInt, String paramString, boolean paramBoolean) {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.LoadSampleAdvanced(paramInt, paramString, paramBoolean);

    if ((l == 1L) || (l == -3L))
    {
      logger.info("slotNr=" + paramInt + " - file=" + paramString);
    }
    else
      if (l == -24L)
    {
      logger.info("Error while load sample. slotNr=" + paramInt + ", file=" + paramString + ". Error-Code=" + l);
    }
    else
    {
      logger.warning("Error while load sample. slotNr=" + paramInt + ", file=" + paramString + ". Error-Code=" + l);
    }

    return l;
  }

  /**
   * Unlike the other sample methods this one calls the native layer even when verbose is set.
   */
  public static long playSample(int paramInt, boolean paramBoolean) {
    long l = PlayerNative.PlaySample(paramInt, paramBoolean);
    if (l == 1L)
    {
      logger.info("slotNr=" + paramInt + " - pause=" + paramBoolean);
    }
    else
    {
      logger.warning("Error while playing sample. slotNr=" + paramInt + ", pause=" + paramBoolean + ". Error-Code=" + l);
    }

    return l;
  }

  /**
   * -24 is treated like success for logging, as in loadSample.
   */
  public static long unloadSample(int paramInt) {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.UnloadSample(paramInt);
    if ((l == 1L) || (l == -24L)) {
      logger.info("slotNr=" + paramInt);
    } else {
      logger.warning("Error while unloading sample " + paramInt + ". error-code=" + l);
    }
    return l;
  }

  public static long setSampleVolume(int paramInt1, int paramInt2) {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.SetSampleVolume(paramInt1, paramInt2);
    if (l == 1L)
      logger.fine("slotNr=" + paramInt1 + ", volume=" + paramInt2);
    else
      logger.warning("Error while setting sample volume. slotNr=" + paramInt1 + ", volume=" + paramInt2 + ". error-code=" + l);
    return l;
  }

  public static long setSamplePosition(int paramInt1, int paramInt2) {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.SetSamplePosition(paramInt1, paramInt2);
    if (l == 1L)
      logger.info("slotNr=" + paramInt1 + ", position=" + paramInt2);
    else
      logger.warning("Error while setting sample position. error-code=" + l);
    return l;
  }

  public static long setSampleLoop(int paramInt, boolean paramBoolean) {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.SetSampleMode(paramInt, paramBoolean);
    if (l == 1L)
      logger.info("slotNr=" + paramInt + ", loop=" + paramBoolean);
    else
      logger.warning("Error while setting sample mode. error-code=" + l);
    return l;
  }

  /**
   * If the native library lacks this entry point the error is logged at info level and 0 is
   * returned.
   */
  public static long setSampleModeEx(int paramInt, boolean paramBoolean, int paramInt2, int paramInt3)
  {
    long l = 0L;
    if (verbose)
      return 1L;
    try
    {
      l = PlayerNative.SetSampleModeEx(paramInt, paramBoolean, paramInt2, paramInt3);
      if (l == 1L)
        logger.info("slotNr=" + paramInt + ", loop=" + paramBoolean);
      else
        logger.warning("Error while setting sample mode. error-code=" + l);
    }
    catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      logger.log(Level.INFO, localUnsatisfiedLinkError.toString());
      return l;
    }
    return l;
  }

  /**
   * The shared buffer is created on first use; -1 is returned both with the native layer off and
   * when the native call does not report 1.
   */
  public static int getSamplePosition(int paramInt) {
    if (!verbose) {
      if (positionBuffer == null) {
        positionBuffer = BufferUtils.createIntBuffer(1);
      }
      if (PlayerNative.GetSamplePosition(paramInt, positionBuffer, 1) == 1L) {
        return positionBuffer.get(0);
      }
    }
    return -1;
  }

  public static long getSampleLength(int paramInt) {
    if (!verbose) {
      if (lengthBuffer == null) {
        lengthBuffer = BufferUtils.createIntBuffer(1);
      }
      long l = PlayerNative.GetSampleLength(paramInt, lengthBuffer);
      if (l == 1L)
        return lengthBuffer.get(0);
      logger.warning("Error while getting sample length. error-code=" + l);
    }
    return -1L;
  }

  public static boolean isDemoOrUnlicensed() {
    if (verbose)
    {
      return true;
    }
    return (isFree()) || (isHomeEdition()) | (isHomeDemo()) || (isBasic()) || (isBasicDemo()) || (isProfessional()) || (isHome()) || (isProVideo()) || (isProDemo());
  }

  /**
   * Registers the callback with the native layer and then triggers it with a fixed argument;
   * setDemoPhase2 does the same for the second callback.
   */
  public static long setDemoPhase1(Runnable paramRunnable)
  {
    if (verbose)
    {
      return 1L;
    }
    PlayerNative.setDemoPhase1Runnable(paramRunnable);
    return PlayerNative.DDN("fgj4i94p05");
  }

  public static long setDemoPhase2(Runnable paramRunnable)
  {
    if (verbose)
    {
      return 1L;
    }
    PlayerNative.setDemoPhase2Runnable(paramRunnable);
    return PlayerNative.DDN("fgj4i94p05");
  }

  public static String getVersionString() {
    if (verbose) {
      return "Model off";
    }
    return "PN " + PlayerNative.GetVersion();
  }

  public static String getTone(int paramInt) {
    return PlayerNative.GetTone(paramInt);
  }

  public static long mixdownSetup(int paramInt1, int paramInt2) {
    if (verbose)
    {
      return 1L;
    }
    return PlayerNative.MixDownsetup(paramInt1, paramInt2);
  }

  /**
   * With the native layer off a built-in XML description of a single format is parsed instead. The
   * XML is mapped onto MixdownFormats by the Simple XML Persister; any parse error is logged and
   * null is returned.
   */
  public static MixdownFormats getMixdownFormats2() {
    Object localObject1 = null;
    String str;
    if (verbose)
      str = "<mixdownformats><mixdownformat id=\"1\" default=\"false\"><name>wavs</name><bitrates/><defaultbitrate>-1</defaultbitrate></mixdownformat></mixdownformats>";
    else
      str = model.PlayerNative.MixDownqueryXMLDescription();
    MixdownFormats localMixdownFormats = null;
    try {
      Serializer localSerializer = new Persister();
      localMixdownFormats = (MixdownFormats)localSerializer.read(MixdownFormats.class, str);
    } catch (Exception localException) {
      logger.log(Level.WARNING, "", localException);
    }
    return localMixdownFormats;
  }

  public static long mixdownOpenFile(String paramString1, int paramInt1, int paramInt2, String paramString2, String paramString3, int paramInt3, int paramInt4, String paramString4, String paramString5, String paramString6, String paramString7, boolean paramBoolean)
  {
    return model.PlayerNative.MixDownopenFileURL(paramString1, paramInt1, paramInt2, paramString2, paramString3, paramInt3, paramInt4, paramString4, paramString5, paramString6, paramString7, paramBoolean);
  }

  public static long setMixdownGain(float paramFloat1, float paramFloat2) {
    if (verbose)
    {
      return 1L;
    }
    return PlayerNative.MixDownsetGain(paramFloat1, paramFloat2);
  }

  public static long startMixdown() {
    return PlayerNative.MixDownstart();
  }

  public static long pauseMixdown() {
    return PlayerNative.MixDownpause();
  }

  public static long closeMixdown() {
    return PlayerNative.MixDownclose();
  }

  /**
   * Fills the shared static two-slot buffer and returns that same buffer each time, so a caller
   * holding it sees it overwritten by the next call; a failure reports 0 for both channels.
   */
  public static IntBuffer getMixdownLevels() {
    if (verbose)
    {
      levelsBuffer.put(0, 0);
      levelsBuffer.put(1, 0);
      return levelsBuffer;
    }
    long l = PlayerNative.MixDowngetLevels(levelsBuffer, 2);
    if (l != 1L) {
      levelsBuffer.put(0, 0);
      levelsBuffer.put(1, 0);
    }
    return levelsBuffer;
  }

  public void setBeatObserver(Observer paramObserver) { this.beatObserver = paramObserver; }

  /**
   * Forwards the beat to the observer set through setBeatObserver, passing the player id as the
   * argument.
   */
  public void onBeatDetected()
  {
    System.out.println("Beat detected on channel " + this.playerId);
    this.beatObserver.update(this, this.playerId);
  }

  public static Priority[] getBeatModes()
  {
    return Priority.getAll();
  }

  public static long openFile(String paramString)
  {
    return PlayerNative.OpenFileUnicode(paramString);
  }

  public static long closeFile(long paramLong)
  {
    return PlayerNative.CloseFile(paramLong);
  }

  /**
   * Shares songLengthBuffer with getSongLength; 0 is returned when the native layer is off or the
   * call fails.
   */
  public static long getFileLength(long paramLong)
  {
    if (!verbose) {
      long l = PlayerNative.GetSongLength(paramLong, songLengthBuffer);
      if (l == 1L) {
        return songLengthBuffer.get(0);
      }
    }
    return 0L;
  }

  public static long calcWaveForm(long paramLong1, long paramLong2, ByteBuffer paramByteBuffer, int paramInt, double paramDouble) {
    if (!verbose) {
      return PlayerNative.CalcWaveForm(paramLong1, paramLong2, paramByteBuffer, paramInt, paramDouble);
    }
    return 1L;
  }

  public static long analyzeData(ProgressCallback paramProgressCallback, IntBuffer paramIntBuffer, long paramLong, StretchSettings paramStretchSettings, ProcessingBlock paramProcessingBlock, boolean paramBoolean)
  {
    if (!verbose) {
      return PlayerNative.AnalyzeData(paramProgressCallback, paramIntBuffer, paramLong, paramStretchSettings, paramProcessingBlock, paramBoolean);
    }
    return 1L;
  }

  /**
   * Each normalizer setter reports true only when the native code is exactly 1 and logs the values
   * it tried to set otherwise.
   */
  public static boolean enableNormalizer(boolean paramBoolean)
  {
    long l = PlayerNative.EnableNormalizer(paramBoolean);
    if (l != 1L) {
      logger.warning("Failed enabling normalizer. error-code:" + l);
    }
    return l == 1L;
  }

  public static boolean setNormalizerCompressor(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
    long l = PlayerNative.SetNormalizerCompressor(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
    if (l != 1L) {
      logger.warning("Failed setting normalizer compressor. error-code:" + l + " => attack:" + paramFloat1 + " - release:" + paramFloat2 + " - " + "threshold:" + paramFloat3 + " - gainMakeup:" + paramFloat4);
    }

    return l == 1L;
  }

  public static boolean setNormalizer(float paramFloat1, float paramFloat2, float paramFloat3) {
    long l = PlayerNative.SetNormalizer(paramFloat1, paramFloat2, paramFloat3);
    if (l != 1L) {
      logger.warning("Failed setting normalizer. error-code:" + l + " => fadeTime:" + paramFloat1 + " - threshold:" + paramFloat2 + " - maxamp:" + paramFloat3);
    }

    return l == 1L;
  }

  public static boolean setNormalizerGain(float paramFloat) {
    long l = PlayerNative.SetNormalizerGain(paramFloat);
    if (l != 1L) {
      logger.warning("Failed setting normalizer gain. error-code:" + l + " => target:" + paramFloat);
    }
    return l == 1L;
  }

  /**
   * Fills and returns the shared static buffer without checking the native result code.
   */
  public static IntBuffer getMasterLevels()
  {
    if (!verbose)
    {
      PlayerNative.GetMasterLevels(masterLevelsBuffer, 2);
    }
    return masterLevelsBuffer;
  }

  public static String[] getRecorderDevices() {
    if (!verbose)
    {
      return PlayerNative.Command("GetRecorderDevices").split(",");
    }
    return new String[0];
  }

  /**
   * The first string is sent as ISO-8859-1 bytes and the second in the platform default charset;
   * -9 is returned if the first charset cannot be used, and 1 with the native layer off.
   */
  public static int applyKey(String paramString1, String paramString2) {
    if (verbose)
    {
      return 1;
    }
    try {
      byte[] serialisiert = paramString1.getBytes("ISO-8859-1");
      return (int)model.PlayerNative.SKF(serialisiert, paramString2.getBytes());
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
      return -9;
    }
  }

  /**
   * Any exception from the native call is swallowed and reported as -9.
   */
  public static int applyKeyUnicode(String paramString, long paramLong) {
    if (verbose)
    {
      return 1;
    }
    try {
      return (int)model.PlayerNative.SKFU(paramString, paramLong);
    } catch (Exception localException) {
    }
    return -9;
  }

  public static int applyTrialKey(String paramString1, String paramString2)
  {
    if (verbose)
    {
      return 1;
    }
    try {
      return (int)model.PlayerNative.TKF(paramString1.getBytes("ISO-8859-1"), paramString2.getBytes());
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
    }
    return -9;
  }

  public static int applyTrialKeyUnicode(String paramString, long paramLong)
  {
    if (verbose)
    {
      return 1;
    }
    return (int)PlayerNative.TKFU(paramString, paramLong);
  }

  @Override
  public long getDuration() { return this.seekOffset; }

  @Override
  public void seek(long paramLong) { this.seekOffset = paramLong;
  }

  /**
   * Null arguments fall back to normal mixer quality, 44100 Hz and compromise time stretching, and
   * a latency of -1 to 20 ms output or 60 ms input. The choices are stored in the static fields
   * even when the engine is already running; only the first initialisation sends them to the
   * native layer.
   */
  public static long initAudioEngine(AudioDriver paramAudioDriver, MixerQuality paramMixerQuality, TimeStretchQuality paramTimeStretchQuality, SampleRate paramSampleRate, int paramInt1, int paramInt2, int paramInt3)
  {
    if (verbose)
    {
      return 1L;
    }
    if (paramMixerQuality == null) {
      paramMixerQuality = MixerQuality.MIXER_QUALITY_NORMAL;
    }
    if (paramSampleRate == null) {
      paramSampleRate = SampleRate.FREQUENCY_44100;
    }
    if (paramTimeStretchQuality == null) {
      paramTimeStretchQuality = TimeStretchQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
    }
    if (paramInt2 == -1) {
      paramInt2 = 20;
    }
    if (paramInt3 == -1) {
      paramInt3 = 60;
    }
    soundSystem = paramAudioDriver;
    mixerQuality = paramMixerQuality;
    timeStretchQuality = paramTimeStretchQuality;
    frequency = paramSampleRate;
    outputLatencyMs = paramInt2;
    inputLatencyMs = paramInt3;
    asioDriverIndex = paramInt1;
    long l = 1L;
    // Buffer sizes, record latency and the preferred ASIO driver are set before the engine starts.
    // A missing native entry point is turned into -25 and logged, and the start still proceeds;
    // only the start's own code reaches the result, while an already running engine yields 1.
    if (!PlayerNative.isInitialized()) {
      long l1 = 0L;
      try {
        l1 = PlayerNative.SetBufferSizesMS(bufferSizeMs, outputLatencyMs);
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError1) {
        l1 = -25L;
      }
      if (l1 == 1L) {
        logger.info("Setting latency to: " + outputLatencyMs);
      } else {
        logger.warning("Couldn't set latency. error-code=" + l1 + ". " + "Latency=" + outputLatencyMs);
      }

      l1 = 0L;
      try {
        l1 = PlayerNative.SetRecordBufferSizesMS(inputLatencyMs);
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError2) {
        l1 = -25L;
      }

      if (l1 == 1L) {
        logger.info("Setting latency_oudio_in to: " + inputLatencyMs);
      } else {
        logger.warning("Couldn't set latency_audio_in. error-code=" + l1 + ". " + "Latency=" + inputLatencyMs);
      }

      l1 = 0L;
      try {
        l1 = PlayerNative.SetPreferredASIODriver(asioDriverIndex);
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError3) {
        l1 = -25L;
      }
      if (l1 == 1L) {
        logger.info(String.format("Setting prefered ASIO device to %d", new Object[] { Integer.valueOf(asioDriverIndex) }));
      } else {
        logger.warning(String.format("Couldn't set prefered ASIO device to %d. Error-code=%d", new Object[] { Integer.valueOf(asioDriverIndex), Long.valueOf(l1) }));
      }

      l1 = PlayerNative.initAudioEngine(soundSystem.getCode(), mixerQuality, timeStretchQuality, frequency);
      if (l1 == 1L) {
        logger.info(String.format("AudioEngine successfully initialized. SoundSystem:%s - MixerQuality:%s - Frequency: %s - ouputLatecy: %d ms - inputLatency: %d ms", new Object[] { paramAudioDriver + "", paramMixerQuality, paramSampleRate, Integer.valueOf(paramInt2), Integer.valueOf(paramInt3) }));
        logger.info("Soundcards=" + model.PlayerNative.GetSoundcards());
      } else {
        logger.warning("AudioEngine couldn't be initialized. error-code=" + l1);
      }
      l *= l1;
    }
    return l;
  }

  public static int applyKeyBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    // Without the native engine no key can be checked, so none is accepted.
    if (verbose)
    {
      return -9;
    }
    try
    {
      long l = model.PlayerNative.SKK(paramArrayOfByte1, paramArrayOfByte2);
      return (int)l;
    } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
      localUnsatisfiedLinkError.printStackTrace();
    }
    return -9;
  }

  /**
   * Removes dashes and lowercases before converting with the platform default charset; e.g.
   * "AB-CD" gives the bytes of "abcd".
   */
  public static byte[] toKeyBytes(String paramString)
  {
    return paramString.replace("-", "").toLowerCase().getBytes();
  }

  public static byte[] purchaseIdBytes(String paramString)
  {
    return ("PURCHASE_ID=" + paramString).getBytes();
  }

  /**
   * Converts a percentage into a factor: 100 becomes 1.0 and 150 becomes 1.5.
   */
  public static void setSampleFrequencyPitch(int paramInt, double paramDouble)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetSampleFrequencyPitch(paramInt, (float)(paramDouble / 100.0D));
    if (l != 1L)
      logger.warning("Error while setting sample frequency pitch. error-code=" + l);
  }

  /**
   * Looks a format up by id; when none matches and the flag is set, the first listed format is
   * returned as a fallback, otherwise null.
   */
  public static MixdownFormat getMixdownFormat(int paramInt, boolean paramBoolean)
  {
    ArrayList localArrayList = getMixdownFormats2().getMixdownFormats();
    if (localArrayList == null) {
      return null;
    }
    for (MixdownFormat localMixdownFormat : (ArrayList<MixdownFormat>) localArrayList) {
      if (localMixdownFormat.getId() == paramInt) {
        return localMixdownFormat;
      }
    }
    if (paramBoolean == true)
      return (MixdownFormat)localArrayList.get(0);
    return null;
  }

  public static long isVideoFileDecoderWorking()
  {
    if (verbose)
    {
      return 1L;
    }
    return PlayerNative.isVideoFileDecoderWorking();
  }

  /**
   * Queries the drive for its track count, title and disc id, the latter two read from 256-byte
   * native buffers and trimmed; a failed query returns null. No verbose check is made here.
   */
  @Override
  public CdDiscInfo loadSong(String paramString)
  {
    CdDiscInfo localCdDiscInfo = new CdDiscInfo();
    IntBuffer localIntBuffer = BufferUtils.createIntBuffer(1);
    ByteBuffer localByteBuffer1 = BufferUtils.allocateNativeBuffer(256);
    ByteBuffer localByteBuffer2 = BufferUtils.allocateNativeBuffer(256);
    if (PlayerNative.GetCDInfo(paramString.getBytes(), localIntBuffer, 1, localByteBuffer1, 1, localByteBuffer2, 1) != 1L) {
      return null;
    }
    String str1 = BufferUtils.readString(localByteBuffer1, 0, 256).trim();
    String str2 = BufferUtils.readString(localByteBuffer2, 0, 256).trim();
    localCdDiscInfo.setTitle1(str1);
    localCdDiscInfo.setDiscId(str2);
    int i = localIntBuffer.get(0);
    ArrayList localArrayList = new ArrayList();
    for (int j = 1; j <= i; j++) {
      EnabledTrack localTrack = new EnabledTrack();
      localTrack.setBeatStart(j);
      localTrack.setBeatEnd(i);
      localTrack.setName("Track " + j);
      localTrack.setAlbum("Unknown CD");
      localTrack.setAlbum(localCdDiscInfo.getAlbum());
      localTrack.setPath("cd://" + paramString + "/" + localCdDiscInfo.getDiscId() + "/" + j);
      localArrayList.add(localTrack);
    }
    localCdDiscInfo.setTracks(localArrayList);
    return localCdDiscInfo;
  }

  /**
   * Loads the file into this player on the two selected devices. A null or empty path loads
   * nothing and returns 1. On success the file and its native length are recorded; on failure both
   * are cleared, with -3 (file not found) logged at info level.
   */
  @Override
  public long measureDuration(String paramString) { long l = 1L; if (verbose) {
      return 1L;
    }
    // The soundcard count is fetched once and then reused, and a device index at or beyond it is
    // reset to 0; e.g. with 2 cards an index of 2 becomes 0.
    if (soundcardCount == -1) {
      soundcardCount = getEntries().length;
    }
    if (this.fileIndex >= soundcardCount)
      this.fileIndex = 0;
    if (this.secondIndex >= soundcardCount) {
      this.secondIndex = 0;
    }
    if ((paramString != null) && (paramString.length() > 0)) {
      logger.info(String.format("Loading file %s", new Object[] { paramString }));
      l = PlayerNative.Load(this.playerId, paramString, this.fileIndex, this.secondIndex);
      if (l == 1L) {
        this.currentFile = paramString;
        this.songLength = getLength2();
        logger.info("Player " + this.playerId + ": File " + paramString + " loaded. " + "Length=" + this.songLength);

        if (System.getProperty("solvato.beatbuttons", "false").equals("true"))
        {
        }
      } else {
        if (l == -3L)
        {
          logger.info("Player " + this.playerId + ": File " + paramString + " couldn't be loaded because it doesn't exist -> Error-Code: " + l);
        } else
        {
          logger.warning("Player " + this.playerId + ": File " + paramString + " couldn't be loaded -> Error-Code: " + l);
        }

        this.currentFile = null;
        this.songLength = 0L;
      }
    }

    return l; }

  /**
   * Splits on every comma, unlike getSoundcards, which honours escaped commas; getEntries below
   * does the same, and both update soundcardCount.
   */
  public String[] getSoundcardNames()
  {
    if (verbose)
    {
      return new String[] { "AutoDetect - No Sound" };
    }
    String str = model.PlayerNative.GetSoundcards();
    logger.info("Soundcards " + str);
    String[] arrayOfString = str.split(",");
    soundcardCount = arrayOfString.length;
    return arrayOfString;
  }

  @Override
  public String[] getEntries()
  {
    if (verbose)
    {
      return new String[] { "AutoDetect - No Sound" };
    }
    String str = model.PlayerNative.GetSoundcards();
    logger.info("Soundcards " + str);
    String[] arrayOfString = str.split(",");
    soundcardCount = arrayOfString.length;
    return arrayOfString;
  }

  /**
   * Reads the length of the file loaded into this player; -1 means unknown or native layer off.
   */
  private long getLength2()
  {
    if (!verbose) {
      long l = PlayerNative.GetLength(this.playerId, this.lengthOutBuffer, 1);
      if (l == 1L) {
        return this.lengthOutBuffer.get(0);
      }
    }
    return -1L;
  }

  /**
   * Starts playback; on success the pause flag is cleared and the clock read by getCursor restarts
   * from now. With the native layer off the state is updated as if the start succeeded.
   */
  @Override
  public long getBufferedFrames()
  {
    long l = 1L;
    if (!verbose) {
      l = PlayerNative.Play(this.playerId, true);
      logger.info("Player " + this.playerId + ": Play. ERROR-CODE=" + l);
    }
    if (l == 1L) {
      this.paused2 = false;
      this.pauseStartTime = System.currentTimeMillis();
    }
    return l;
  }

  /**
   * Does nothing unless the engine is initialised and a file is loaded. The value is clamped to
   * 0..200 percent first, so 250 is sent as 200, and pitch is stored only when the native call
   * reports 1.
   */
  @Override
  public void setRate(double paramDouble)
  {
    if (!verbose)
    {
      if ((!PlayerNative.isInitialized()) || (this.currentFile == null)) {
        return;
      }
      paramDouble = Math.max(0.0D, Math.min(200.0D, paramDouble));
      long l = PlayerNative.SetFrequencyPitchEx(this.playerId, paramDouble);
      if (l == 1L)
        this.pitch = paramDouble;
      else
        logger.warning("Player " + this.playerId + ": Couldn't pitch to " + paramDouble + "%, ERROR-CODE: " + l);
    }
  }

  @Override
  public void play() {
    if (verbose)
    {
      return;
    }

    if (!shutdownRequested)
      shutdown();
  }

  /**
   * These three methods open, start and close a mixdown of this single player and turn the native
   * code into a boolean.
   */
  @Override
  public boolean openSource(String paramString, int paramInt1, int paramInt2)
  {
    if (model.PlayerNative.PlayerMixDownopenFile(this.playerId, paramString, paramInt1, paramInt2) == 1L) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isRecording()
  {
    if (model.PlayerNative.PlayerMixDownstart(this.playerId) == 1L) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isFinished()
  {
    if (model.PlayerNative.PlayerMixDownclose(this.playerId) == 1L) {
      return true;
    }
    return false;
  }

  private void setupPlayer()
  {
  }

  public int getAudioFileIndex() { return this.fileIndex; }

  @Override
  public int getId() { return this.playerId;
  }

  public int getRecordChannel() {
    return this.recordChannel;
  }

  @Override
  public void setBitDepth(int paramInt)
  {
    this.recordChannel = paramInt;
  }

  @Override
  public boolean isSoloed()
  {
    return this.filterEnabled;
  }

  @Override
  public boolean isMonitoring()
  {
    return this.resonanceEnabled;
  }

  /**
   * One VideoFrame is reused across calls; when the native layer has no frame its pending state is
   * cleared and the same object is still returned.
   */
  @Override
  public VideoFrame getVideoFrame()
  {
    if (this.videoFrame == null) {
      this.videoFrame = new VideoFrame();
    }
    if (PlayerNative.getVideoFrame(this.playerId, this.videoFrame) != 1L) {
      this.videoFrame.clearPending();
    }
    return this.videoFrame;
  }

  @Override
  public long readInto(int paramInt, ByteBuffer paramByteBuffer) {
    return PlayerNative.setImageBuffer(this.playerId, paramInt, paramByteBuffer);
  }

  /**
   * Enters and leaves the player's video frame on the native side; these two calls are meant to be
   * used as a pair.
   */
  @Override
  public void startRecording() {
    PlayerNative.enterVideoFrame(this.playerId);
  }

  @Override
  public void stopRecording() {
    PlayerNative.leaveVideoFrame(this.playerId);
  }

  public int getSongLengthRaw()
  {
    if (verbose)
    {
      return 0;
    }
    IntBuffer localIntBuffer = BufferUtils.createIntBuffer(1);
    long l = PlayerNative.CalcSongLengthRaw(this.playerId, localIntBuffer, 1);
    if (l == 1L) {
      return localIntBuffer.get(0);
    }
    return 0;
  }

  /**
   * Maps the flag to a frame-search step: true steps 10 backward, false 100 backward; setPaused
   * does the same forward.
   */
  @Override
  public void setLooping(boolean paramBoolean)
  {
    setVolume(paramBoolean ? -10 : -100);
  }

  @Override
  public void setPaused(boolean paramBoolean)
  {
    setVolume(paramBoolean ? 10 : 100);
  }

  /**
   * Frame search needs a loaded file. It marks the search active (read by isBuffering and cleared
   * by stop), starts playback if the engine reports the player not playing, searches backward by
   * the magnitude of a negative step or forward otherwise, then stores the new position for pause
   * to use.
   */
  @Override
  public void setVolume(int paramInt)
  {
    if (!hasSource()) {
      return;
    }
    this.frameSearchActive = true;
    if (!isClosed())
      getBufferedFrames();
    long l = paramInt < 0 ? PlayerNative.FrameSearchBackward(this.playerId, -paramInt) : PlayerNative.FrameSearchForward(this.playerId, paramInt);
    if (l != 1L) {
      logger.warning("Error while doing frame search. playerID=" + this.playerId + ", stepsize=" + paramInt);
    }
    this.savedPosition = ((int)getPosition());
  }

  @Override
  public boolean isBuffering()
  {
    return this.frameSearchActive;
  }

  /**
   * Returns the native playing state of this player.
   */
  @Override
  public boolean isClosed()
  {
    return (!verbose) && (PlayerNative.IsPlaying(this.playerId));
  }

  /**
   * The native result code is not checked, so a failed call returns whatever the buffer held from
   * the previous read.
   */
  @Override
  public long getPosition()
  {
    if (!verbose) {
      PlayerNative.GetPosition(this.playerId, this.positionOutBuffer, 1);
      return this.positionOutBuffer.get(0);
    }
    return -1L;
  }

  @Override
  public void setMarker(long paramLong)
  {
    if (!verbose) {
      long l = PlayerNative.SetPosition(this.playerId, (int)paramLong);
      if (l != 1L)
        logger.warning("Player " + this.playerId + ": Couldn't set time to " + paramLong + "ms -> " + "Error-Code=" + l);
    }
  }

  /**
   * Milliseconds since playback last started; 0 while paused.
   */
  @Override
  public long getCursor()
  {
    if (this.paused2) {
      return 0L;
    }
    return System.currentTimeMillis() - this.pauseStartTime;
  }

  @Override
  public boolean setNormalize(boolean paramBoolean) {
    if ((!verbose) && 
      (PlayerNative.enableVirtualVinyl(this.playerId, paramBoolean) == 1L)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean scheduleFade(long paramLong, double paramDouble)
  {
    if (!verbose) {
      try {
        long l = PlayerNative.setVirtualVelocity(this.playerId, paramLong, paramDouble);
        if (l != 1L) {
          return false;
        }
        return true;
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    }
    return false;
  }

  /**
   * Unlike scheduleFade this goes through the native player handle; a GException from it is logged
   * and false returned.
   */
  @Override
  public boolean scheduleStop(long paramLong, double paramDouble)
  {
    if (!verbose) {
      try {
        try {
          this.gotchaPlayer.setVirtualVelocity(paramLong, paramDouble);
          return true;
        } catch (GException localGException) {
          logger.log(Level.WARNING, "", localGException);
        }
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    }
    return false;
  }

  /**
   * Keeps a running position per player in velocityPositions, seeded from the current position
   * times 1000 and increased by each call's offset before the total is sent. E.g. at position 2000
   * the seed is 2000000, and an offset of 500 sends 2000500.
   */
  @Override
  public boolean scheduleSeek(long paramLong, double paramDouble) {
    if (!verbose)
      try {
        if (velocityPositions.get(Integer.valueOf(this.playerId)) == null) {
          velocityPositions.put(Integer.valueOf(this.playerId), Long.valueOf(getPosition() * 1000L));
        }
        velocityPositions.put(Integer.valueOf(this.playerId), Long.valueOf(((Long)velocityPositions.get(Integer.valueOf(this.playerId))).longValue() + paramLong));
        try
        {
          this.gotchaPlayer.setVirtualVelocity(((Long)velocityPositions.get(Integer.valueOf(this.playerId))).longValue(), paramDouble);
          return true;
        } catch (GException localGException) {
          logger.log(Level.WARNING, String.format("VirtualVelocity: %d - Exception: %s", new Object[] { velocityPositions.get(Integer.valueOf(this.playerId)), localGException.what() }), localGException);
        }
        return false;
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    return false;
  }

  /**
   * Same accumulation as scheduleSeek but in velocityOffsets, seeded with the plain position and
   * sent through PlayerNative directly.
   */
  @Override
  @Deprecated
  public boolean scheduleLoop(long paramLong, double paramDouble) {
    if (!verbose)
      try {
        if (velocityOffsets.get(Integer.valueOf(this.playerId)) == null)
        {
          velocityOffsets.put(Integer.valueOf(this.playerId), Long.valueOf(getPosition()));
        }
        velocityOffsets.put(Integer.valueOf(this.playerId), Long.valueOf(((Long)velocityOffsets.get(Integer.valueOf(this.playerId))).longValue() + paramLong));

        if (PlayerNative.setVirtualVelocity(this.playerId, ((Long)velocityOffsets.get(Integer.valueOf(this.playerId))).longValue(), paramDouble) != 1L) {
          return false;
        }
        return true;
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    return false;
  }

  @Override
  public double getPeakLevel() {
    return this.virtualMode;
  }

  /**
   * A ratio of 0 reseeds both accumulators from the current position, but only when this player's
   * previous call was at least 10 ms ago; e.g. two calls with 0 at t=0 and t=5 ms reseed only
   * once. The call time is always recorded, and the ratio is kept for getPeakLevel only after the
   * native call succeeds.
   */
  @Override
  public boolean setTempoRatio(double paramDouble) {
    if (!verbose)
      try {
        boolean bool = true;
        // Calls less than 10 ms apart do not reset the stored positions
        if ((lastVirtualTime.get(Integer.valueOf(this.playerId)) != null) && (System.currentTimeMillis() - ((Long)lastVirtualTime.get(Integer.valueOf(this.playerId))).longValue() < 10L))
        {
          bool = false;
        }
        if ((paramDouble == 0.0D) && (bool)) {
          velocityOffsets.put(Integer.valueOf(this.playerId), Long.valueOf(getPosition()));
          velocityPositions.put(Integer.valueOf(this.playerId), Long.valueOf(getPosition() * 1000L));
        }
        lastVirtualTime.put(Integer.valueOf(this.playerId), Long.valueOf(System.currentTimeMillis()));
        if (PlayerNative.setVirtualVTMode(this.playerId, paramDouble) != 1L) {
          return false;
        }
        this.virtualMode = paramDouble;
        return true;
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    return false;
  }

  public boolean setVirtualInertia(double paramDouble) {
    if (!verbose)
      try {
        long l = PlayerNative.setVirtualVTIntertia(this.playerId, paramDouble);
        if (l != 1L) {
          return false;
        }
        return true;
      } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        logger.warning("PlayerNative without setVirtualVelocity");
        return false;
      }
    return false;
  }

  /**
   * Sets the loop points natively and records them in the inherited start and end fields only on
   * success.
   */
  @Override
  public boolean isInRange(long paramLong1, long paramLong2) {
    long l = PlayerNative.SetLoopPoints(this.playerId, paramLong1, paramLong2);
    if (l != 1L) {
      logger.warning("Player " + this.playerId + ": Couldn't" + " set loop points to " + paramLong1 + "-" + paramLong2 + " -> Error-Code=" + l);

      return false;
    }

    this.startPosition = paramLong1;
    this.endPosition = paramLong2;
    return true;
  }

  /**
   * When looping is switched on and no end point is set yet, the loop is first stretched from the
   * current start to the song length.
   */
  @Override
  public boolean applyOptions(boolean paramBoolean1, boolean paramBoolean2) {
    if ((paramBoolean1) && (this.endPosition == 0L)) {
      isInRange(this.startPosition, getLength());
    }
    return setLoopFlags(paramBoolean1, paramBoolean2);
  }

  public boolean setLoopFlags(boolean paramBoolean1, boolean paramBoolean2) {
    long l = PlayerNative.SetLoop(this.playerId, paramBoolean1, paramBoolean2);
    if (l != 1L) {
      logger.warning("Player " + this.playerId + ": Couldn't switch loop to " + paramBoolean1 + " -> ERROR_CODE=" + l);

      return false;
    }
    return true;
  }

  /**
   * Returns the length cached by measureDuration, which getSampleCount resets to 0 after
   * unloading.
   */
  @Override
  public long getLength()
  {
    if (!verbose) {
      return this.songLength;
    }
    return 0L;
  }

  @Override
  public void stop()
  {
    this.frameSearchActive = false;
  }

  @Override
  public File getFile()
  {
    if (this.currentFile != null) {
      return new File(this.currentFile);
    }
    return null;
  }

  @Override
  public String getFileName()
  {
    return this.currentFile;
  }

  /**
   * Fills this player's two-slot buffer with its levels and returns that same buffer each time;
   * the native result code is ignored.
   */
  @Override
  public IntBuffer getSamples()
  {
    if (!verbose) {
      PlayerNative.GetLevels(this.playerId, this.levelBuffer, 2);
    }
    return this.levelBuffer;
  }

  @Override
  public int getChannels()
  {
    if (!verbose) {
      long l = PlayerNative.GetVolume(this.playerId, this.volumeBuffer, 1);
      if (l == 1L) {
        return this.volumeBuffer.get(0);
      }
    }
    return -1;
  }

  /**
   * The volume is sent only while volumeLocked is false; the result code is only logged.
   */
  @Override
  public void setOffset(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    if (!this.volumeLocked) {
      long l = PlayerNative.SetVolume(this.playerId, paramInt);
      logger.fine("Player " + this.playerId + ": volume=" + paramInt + " ERROR-CODE=" + l);
    }
  }

  @Override
  public int getSampleRate()
  {
    if (!verbose) {
      long l = PlayerNative.GetVolumeMonitor(this.playerId, this.volumeBuffer, 1);
      if (l == 1L) {
        return this.volumeBuffer.get(0);
      }
    }
    return -1;
  }

  /**
   * The inherited volume field is updated with the monitor volume whatever the native call
   * returns.
   */
  @Override
  public void setMixBus(int paramInt)
  {
    if (!verbose) {
      long l = PlayerNative.SetVolumeMonitor(this.playerId, paramInt);
      logger.fine("Player " + this.playerId + ": SetVolumeMonitor=" + paramInt + ". ERROR-CODE=" + l);

      this.volume = paramInt;
    }
  }

  @Override
  public double getTempo()
  {
    if (!verbose) {
      return this.pitch;
    }
    return 0.0D;
  }

  /**
   * Changes only the stored pitch value, with no native call.
   */
  @Override
  public void setCrossfade(double paramDouble)
  {
    this.pitch = paramDouble;
  }

  /**
   * Converts the position into a percentage of the cached length; e.g. 30000 of 120000 gives 25.0.
   * A zero length gives 0 and a failed read -1.
   */
  @Override
  public float getPitch()
  {
    if (!verbose)
    {
      long l = PlayerNative.GetPosition(this.playerId, this.positionOutBuffer, 1);
      if (l == 1L) {
        if (getLength() > 0L) {
          return this.positionOutBuffer.get(0) * 100.0F / (float)getLength();
        }
        return 0.0F;
      }
    }
    return -1.0F;
  }

  /**
   * Inverse of getPitch: 25 percent of a 120000 length seeks to 30000.
   */
  @Override
  public void setVolumeFloat(float paramFloat)
  {
    if (verbose)
    {
      return;
    }
    setMarker((long)(paramFloat * getLength() / 100.0D));
  }

  @Override
  public double getTimeStretch()
  {
    if (!verbose) {
      return this.timeStretch;
    }
    return 0.0D;
  }

  @Override
  public String getTitle()
  {
    return getVersionString();
  }

  @Override
  public boolean isSeekable() {
    return false;
  }

  @Override
  public boolean isReady()
  {
    return (!verbose) && (PlayerNative.IsLooping(this.playerId));
  }

  /**
   * Kills the high band by sending 0 while keeping eqHigh, so switching the kill off resends the
   * stored value; setShuffle and setMonitoring do the same for the low and mid bands.
   */
  @Override
  public void setRecording(boolean paramBoolean)
  {
    if (verbose) {
      return;
    }
    this.paused = paramBoolean;
    if (paramBoolean)
      applyEqHigh(0);
    else
      setLatency(this.eqHigh);
  }

  private boolean applyEqHigh(int paramInt)
  {
    return PlayerNative.SetEqHigh(this.playerId, paramInt) == 1L;
  }

  /**
   * The new value is always stored but only sent while the band is not killed, so a change during
   * a kill applies when the kill is lifted.
   */
  @Override
  public void setLatency(int paramInt)
  {
    if (!verbose) {
      this.eqHigh = paramInt;
      if (!this.paused)
        applyEqHigh(paramInt);
    }
  }

  @Override
  public void setShuffle(boolean paramBoolean)
  {
    if (verbose) {
      return;
    }
    this.muted = paramBoolean;
    if (paramBoolean)
      applyEqLow(0);
    else
      setBufferSize(this.eqLow);
  }

  private boolean applyEqLow(int paramInt)
  {
    return PlayerNative.SetEqLow(this.playerId, paramInt) == 1L;
  }

  @Override
  public void setBufferSize(int paramInt)
  {
    if (!verbose) {
      this.eqLow = paramInt;
      if (!this.muted)
        applyEqLow(paramInt);
    }
  }

  @Override
  public void setMonitoring(boolean paramBoolean)
  {
    if (verbose) {
      return;
    }
    this.looping = paramBoolean;
    if (paramBoolean)
      applyEqMid(0);
    else
      setQuality(this.eqMid);
  }

  private boolean applyEqMid(int paramInt)
  {
    return PlayerNative.SetEqMid(this.playerId, paramInt) == 1L;
  }

  @Override
  public void setQuality(int paramInt)
  {
    if (!verbose) {
      this.eqMid = paramInt;
      if (!this.looping)
        applyEqMid(paramInt);
    }
  }

  /**
   * A null file is passed on as a null path, which measureDuration treats as nothing to load.
   */
  @Override
  public long measureFile(File paramFile)
  {
    return measureDuration(paramFile != null ? paramFile.getAbsolutePath() : null);
  }

  @Override
  public void setEnabled(boolean paramBoolean)
  {
    if (!verbose) {
      long l = PlayerNative.SetMute(this.playerId, paramBoolean);
      if (l != 1L)
        logger.warning("Error while muting player " + this.playerId + " - ERROR-CODE:" + l);
    }
  }

  @Override
  public void setRepeat(boolean paramBoolean)
  {
    if (verbose) {
      return;
    }
    long l = PlayerNative.SetMuteMonitor(this.playerId, paramBoolean);
    if (l == 1L)
      logger.info("Player " + this.playerId + ": " + "muteMonitor: " + paramBoolean + " -> = " + l);
  }

  /**
   * Toggles between paused and playing based on the stored pause flag.
   */
  @Override
  public void rewind()
  {
    if (!verbose)
      setSnap(!isLoaded());
  }

  @Override
  public boolean isLoaded()
  {
    return this.paused2;
  }

  /**
   * The reverse flag is kept only when the native switch succeeds; with the native layer off
   * setAutoPlay reports success.
   */
  public void setReverse(boolean paramBoolean) {
    if (setAutoPlay(paramBoolean)) {
      this.reversed = paramBoolean;
    }
  }

  /**
   * A true argument pauses, since the native call receives the negation. The pause flag and the
   * cursor clock are updated even when the native call fails or the native layer is off.
   */
  @Override
  public void setSnap(boolean paramBoolean)
  {
    if (!verbose) {
      long l = PlayerNative.Play(this.playerId, !paramBoolean);
      if (l != 1L) {
        logger.warning("Error whiling pausing(" + paramBoolean + ") player " + this.playerId + "" + ". Error-Code=" + l);
      }
    }

    this.paused2 = paramBoolean;
    this.pauseStartTime = (paramBoolean ? 0L : System.currentTimeMillis());
  }

  /**
   * Nudges the current pitch down, or up in setBass, by the given amount while nudging is enabled;
   * e.g. pitch 100 and setBass(2) calls setRate(102), which still clamps to 0..200.
   */
  @Override
  public void setPitchShift(double paramDouble)
  {
    if ((!verbose) && (this.nudgeEnabled))
      setRate(this.pitch - paramDouble);
  }

  @Override
  public void setBass(double paramDouble)
  {
    if ((!verbose) && (this.nudgeEnabled))
      setRate(this.pitch + paramDouble);
  }

  /**
   * Like setRate but without clamping the value.
   */
  @Override
  @Deprecated
  public void setPan(double paramDouble)
  {
    if (!verbose)
    {
      if ((!PlayerNative.isInitialized()) || (this.currentFile == null)) {
        return;
      }
      long l = PlayerNative.SetFrequencyPitchEx(this.playerId, paramDouble);
      if (l == 1L)
        this.pitch = paramDouble;
      else
        logger.warning("Player " + this.playerId + ": Couldn't pitchex to " + paramDouble + "% (" + this.pitch + ") " + "-> ERROR-CODE: " + l);
    }
  }

  @Override
  public boolean setAutoPlay(boolean paramBoolean)
  {
    if (!verbose) {
      long l = PlayerNative.SetReverse(this.playerId, paramBoolean);
      if (l != 1L) {
        logger.warning("Player " + this.playerId + ": Play reverse " + paramBoolean + " -> " + l);

        return false;
      }
    }
    return true;
  }

  /**
   * Reloads the current file while keeping the listening position: position and playing state are
   * read before the stop, because stopping and reloading reset both; the file is then reloaded,
   * the position restored and playback resumed only if it was running.
   */
  @Override
  public void flush()
  {
    long l = getPosition();
    boolean bool = isClosed();
    dispose();
    logger.info("Player " + this.playerId + ": " + "Actual Time = " + l);

    measureDuration(this.currentFile);
    setMarker(l);
    if (bool)
      getBufferedFrames();
  }

  /**
   * Marks the player paused even when the native stop is skipped because the native layer is off.
   */
  @Override
  public void dispose()
  {
    if (!verbose) {
      long l = PlayerNative.Stop(this.playerId);
      logger.info("Player " + this.playerId + ": stop. ERROR-CODE=" + l);
    }

    this.paused2 = true;
    this.pauseStartTime = 0L;
  }

  /**
   * Builds a text command of the form "SetCompressor(<id>,<flag>,...)" using Java's string forms
   * of the values, e.g. "true" and "0.5".
   */
  public void setCompressorSettings(boolean paramBoolean1, float paramFloat1, double paramDouble, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    if (!verbose) {
      String str = "SetCompressor(" + this.playerId + ",";

      str+=  paramBoolean1 + ",";
      str+= paramFloat1 + ",";
      str+= paramDouble + ",";
      str+= paramInt1 + ",";
      str+= paramInt2 + ",";
      str+= paramInt3 + ",";
      str+= paramInt4 + ")";

      PlayerNative.Command(str);
    }
  }

  @Override
  public void setEqualizer(boolean paramBoolean, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6)
  {
    if (!verbose) {
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("SetCompressor(");
      localStringBuffer.append(this.playerId);
      localStringBuffer.append(",");

      localStringBuffer.append(paramBoolean);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat1);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat2);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat3);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat4);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat5);
      localStringBuffer.append(",");
      localStringBuffer.append(paramFloat6);
      localStringBuffer.append(")");

      PlayerNative.Command(localStringBuffer.toString());
    }
  }

  @Override
  @Deprecated
  public void clearBuffers()
  {
    if (!verbose);
  }

  @Override
  public void pause()
  {
    seek(this.savedPosition);
  }

  public void seekToCurrent() {
    seek(getPosition());
  }

  public void startRecord(boolean paramBoolean)
  {
    if (verbose)
    {
      return;
    }
    measureDuration("record://" + getRecordChannel());
    if (paramBoolean)
      getBufferedFrames();
  }

  /**
   * The stored cut-off is sent inverted as 10000 - value, e.g. 3000 as 7000. Without the filter
   * but with resonance, the cut-off is derived from the resonance instead; with neither, resonance
   * 0 and cut-off 10000 are sent.
   */
  public void setFilterCutOff(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    this.cutOff = paramInt;
    if (this.filterEnabled) {
      applyCutOff(10000 - paramInt);
      if (this.resonanceEnabled)
        applyResonance(this.resonance);
      else
        applyResonance(0);
    }
    else if (this.resonanceEnabled) {
      applyResonance(this.resonance);
      applyCutOff(10000 - this.resonance);
    } else {
      applyResonance(0);
      applyCutOff(10000);
    }
  }

  private void applyResonance(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetResonance(this.playerId, paramInt);
    logger.fine("setResonance=" + paramInt + ". ERROR-CODE:" + l);
  }

  private void applyCutOff(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetCutOff(this.playerId, paramInt);
    logger.fine("cut off =" + paramInt + ". ERROR-CODE:" + l);
  }

  /**
   * Switching the filter off disables both passes; switching it on enables both and applies the
   * given knob value.
   */
  @Override
  public void setMarkerIndex(boolean paramBoolean, int paramInt)
  {
    this.filterEnabled = paramBoolean;
    if (!this.filterEnabled) {
      getElapsedTime(false);
      getRemainingTime(false);
    } else {
      getElapsedTime(true);
      getRemainingTime(true);
      setOffsetMs(paramInt);
    }
  }

  /**
   * The high-pass flag follows the native result, so highPassOn only changes when the call
   * succeeds; getRemainingTime does the same for the low pass.
   */
  @Override
  public long getElapsedTime(boolean paramBoolean)
  {
    long l = PlayerNative.EnableHighPass(this.playerId, paramBoolean);
    if (l != 1L)
      logger.warning("Couldn't enable high pass! error-code=" + l);
    else
      this.highPassOn = paramBoolean;
    return l;
  }

  @Override
  public long getRemainingTime(boolean paramBoolean)
  {
    long l = PlayerNative.EnableLowPass(this.playerId, paramBoolean);
    if (l != 1L)
      logger.warning("Couldn't enable low pass! error-code=" + l);
    else
      this.lowPassOn = paramBoolean;
    return l;
  }

  /**
   * The knob value (0..10000) is divided by 50 into steps 0..200, with 100 as centre. At centre
   * both passes are disabled. Below centre the low-pass cut-off is the step squared: 4000 gives
   * step 80 and cut-off 6400. Above centre it is half of (100 - step) squared: 6000 gives 120,
   * then -20, then 200 for the high pass.
   */
  @Override
  public void setOffsetMs(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    if (!this.filterEnabled) {
      return;
    }
    // Without resonance enabled, both resonances are zeroed before the cut-off changes.
    if (!this.resonanceEnabled) {
      applyResonance(0);
      applyHighPassResonance(0);
    }
    this.cutOff = paramInt;
    paramInt /= 50;
    if (paramInt == 100) {
      getElapsedTime(false);
      getRemainingTime(false);
    } else if ((this.highPassOn) && (this.lowPassOn)) {
      int i; if (paramInt < 100) {
        i = (int)Math.pow(paramInt, 2.0D);
        PlayerNative.SetCutOff(getId(), i);
      } else {
        paramInt = 200 - paramInt;
        paramInt -= 100;
        i = (int)(Math.pow(paramInt, 2.0D) * 0.5D);
        PlayerNative.SetHighPassCutOff(getId(), i);
      }
    } else {
      // At least one filter is off, so both are switched on here. If both are then on, the call is
      // repeated with the stored value so that it takes the squared-cutoff branch.
      if (!this.highPassOn) {
        getElapsedTime(true);
      }
      if (!this.lowPassOn) {
        getRemainingTime(true);
      }
      if ((this.highPassOn) && (this.lowPassOn))
        setOffsetMs(this.cutOff);
    }
  }

  private void applyHighPassResonance(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetHighPassResonance(this.playerId, paramInt);
    logger.fine("setHighPassResonance=" + paramInt + ". ERROR-CODE:" + l);
  }

  @Override
  public void setCueCount(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    applyEcho(this.echoEnabled, paramInt);
  }

  /**
   * The delay is computed in integer arithmetic before becoming a float, so 5000 gives 150 and
   * values below 34 give 0; the remaining echo parameters are fixed.
   */
  private void applyEcho(boolean paramBoolean1, int paramInt) {
    if (verbose)
    {
      return;
    }
    float f1 = 0.5F;
    float f2 = 0.5F;
    float f3 = paramInt * 300 / 10000;
    int i = PlayerNative.SetEcho(this.playerId, paramBoolean1, f3, 0.5F, f1, f2);
    if (i != 1)
      logger.warning("Couldn't set delay. ERROR-CODE=" + i);
    else
      logger.fine("delayValue-value =" + paramInt + ". ERROR-CODE:" + i);
  }

  /**
   * The last two echo parameters are given as complementary shares, e.g. 0.3 and 0.7.
   */
  @Override
  public void setReverb(boolean paramBoolean, double paramDouble1, double paramDouble2, double paramDouble3)
  {
    if (!verbose)
      PlayerNative.SetEcho(this.playerId, paramBoolean, paramDouble1, paramDouble2, paramDouble3, 1.0D - paramDouble3);
  }

  /**
   * Stores the flanger on/off flag and reapplies the effect with the new value.
   */
  @Override
  public void setTrackIndex(boolean paramBoolean, int paramInt)
  {
    this.flangerEnabled = paramBoolean;
    setSpeedIndex(paramInt);
  }

  @Override
  public void setSpeedIndex(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    applyFlanger(this.flangerEnabled, paramInt);
  }

  /**
   * The value is scaled by 1/10000 as a float, so 5000 becomes 0.5; the other flanger parameters
   * are fixed.
   */
  private void applyFlanger(boolean paramBoolean, int paramInt) {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetFlanger(this.playerId, paramBoolean, 1.0F, paramInt / 10000.0F, 0.91F, 0.44F);
    logger.fine("flanger-value =" + paramInt + ". ERROR-CODE:" + l);
  }

  public int getFrameSearchLength() {
    return this.frameSearchLength;
  }

  public void setFrameSearchLength(int paramInt)
  {
    if (!verbose) {
      this.frameSearchLength = paramInt;
      PlayerNative.SetFrameSearchLength(this.playerId, this.frameSearchLength);
    }
  }

  @Override
  public void setFadeTime(int paramInt)
  {
    if (!verbose) {
      long l = PlayerNative.SetGain(this.playerId, paramInt);
      if (l == 1L)
        logger.fine("Player " + this.playerId + ": set gain =" + paramInt + " -> " + l);
      else
        logger.warning("Player " + this.playerId + ": Couldn't set gain =" + paramInt + " -> Error-Code=" + l);
    }
  }

  /**
   * This method and getSampleOffset set the high-pass cut-off and resonance directly and return
   * the native code.
   */
  @Override
  public long getSampleAt(int paramInt)
  {
    long l = PlayerNative.SetHighPassCutOff(this.playerId, paramInt);
    if (l != 1L)
      logger.warning("Couldn't set high pass cut off! error-code=" + l);
    return l;
  }

  @Override
  public long getSampleOffset(int paramInt)
  {
    long l = PlayerNative.SetHighPassResonance(this.playerId, paramInt);
    if (l != 1L)
      logger.warning("Couldn't set high pass resonance! error-code=" + l);
    return l;
  }

  @Deprecated
  public boolean setLoopEnabled(boolean paramBoolean)
  {
    return setLoopFlags(paramBoolean, true);
  }

  /**
   * Scales a 0..100 value to 0..127 with integer arithmetic, so 50 becomes 63, and only when the
   * loaded file exists on disk.
   */
  @Override
  public void setVolumeMidi(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    if (isFileReady())
      setOffset(paramInt * 127 / 100);
  }

  public boolean isFileReady()
  {
    return (!verbose) && (this.currentFile != null) && (new File(this.currentFile).exists());
  }

  @Override
  public void setFilterOrder(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    long l = PlayerNative.SetPan(this.playerId, paramInt);
    if (l == 1L)
      logger.info("Player " + this.playerId + ": set pan =" + paramInt);
    else
      logger.warning("Player " + this.playerId + ": Couldn't set pan =" + paramInt + " -> Error-Code=" + l);
  }

  /**
   * Enables or disables the pitch nudges of setPitchShift and setBass.
   */
  @Override
  public void setDithering(boolean paramBoolean)
  {
    if (!verbose)
      this.nudgeEnabled = paramBoolean;
  }

  /**
   * Maps a percentage to a pitch-shift factor: 100 or more is divided by 100, so 150 gives 1.5,
   * while 0..100 maps linearly onto 0.5..1.0, so 50 gives 0.75.
   */
  @Override
  public void setGain(double paramDouble)
  {
    if (verbose)
    {
      return;
    }
    float f = 0.0F;
    if (paramDouble >= 100.0D) {
      f = (float)paramDouble / 100.0F;
    } else {
      f = 0.5F + (float)(paramDouble / 2.0D / 100.0D);
    }
    long l = PlayerNative.SetPitchShifter(this.playerId, f);
    if (l == 1L)
      logger.finest("Player " + this.playerId + ": shift pitch to  " + paramDouble + "% (" + f + ")");
    else
      logger.warning("Player " + this.playerId + ": Couldn't shift pitch to " + paramDouble + "% (" + f + ") -> ERROR-CODE: " + l);
  }

  public void setPitch(float paramFloat)
  {
    PlayerNative.SetPitch(this.playerId, paramFloat);
  }

  /**
   * Does nothing but store the value unless resonance is enabled. The value is divided by 50; up
   * to step 100 the low-pass resonance is 10000 minus twice the truncated half-square, e.g. 3000
   * gives step 60, 1800, 3600 and resonance 6400, with the low pass on and the high pass off.
   * Above 100 the excess drives the high-pass resonance, e.g. 7500 gives step 150, then 50, 1250
   * and 2500.
   */
  public void setResonanceLevel(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    this.resonance = paramInt;
    if (!this.resonanceEnabled) {
      return;
    }
    int i = this.resonance / 50;
    if (i <= 100) {
      paramInt = (int)(Math.pow(i, 2.0D) * 0.5D);
      paramInt *= 2;
      paramInt = 10000 - paramInt;
      applyResonance(paramInt);
      getRemainingTime(true);
      getElapsedTime(false);
      // With the filter on, the cut-off is sent as the complement of the resonance value;
      // otherwise the resonance value itself becomes the cut-off.
      if (this.filterEnabled)
        applyCutOff(10000 - paramInt);
      else
        PlayerNative.SetCutOff(getId(), paramInt);
    } else {
      paramInt = i - 100;
      paramInt = (int)(Math.pow(paramInt, 2.0D) * 0.5D);
      paramInt *= 2;
      applyHighPassResonance(paramInt);
    }
  }

  /**
   * Unlike setResonanceLevel, this sends the raw value as resonance. The cut-off comes from the
   * filter knob when the filter is on, otherwise from the resonance, and neither active leaves
   * resonance 0 and cut-off 10000.
   */
  public void setResonanceSetting(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    this.resonance = paramInt;
    if (this.resonanceEnabled) {
      applyResonance(paramInt);
      if (this.filterEnabled)
        applyCutOff(10000 - this.cutOff);
      else
        applyCutOff(10000 - paramInt);
    }
    else if (this.filterEnabled) {
      applyCutOff(10000 - this.cutOff);
      applyResonance(0);
    } else {
      applyCutOff(10000);
      applyResonance(0);
    }
  }

  /**
   * Switching resonance on applies the given value through setLoopIndex; switching it off zeroes
   * only the low-pass resonance.
   */
  @Override
  public void setSeekMode(boolean paramBoolean, int paramInt)
  {
    this.resonanceEnabled = paramBoolean;
    if (paramBoolean)
      setLoopIndex(paramInt);
    else
      applyResonance(0);
  }

  /**
   * Sends a quarter of the squared step to both resonances: 5000 gives step 100 and 2500.
   */
  @Override
  public void setLoopIndex(int paramInt)
  {
    if (verbose)
    {
      return;
    }
    this.resonance = paramInt;
    if (!this.resonanceEnabled) {
      return;
    }
    int i = this.resonance / 50;
    int j = 5000;
    j = (int)(Math.pow(i, 2.0D) * 0.25D);

    applyResonance(j);
    applyHighPassResonance(j);
  }

  public void setScratchMode(boolean paramBoolean)
  {
    long l = PlayerNative.SetScratchMode(this.playerId, paramBoolean);
    if (l != 1L)
      logger.warning("Failed to set scratch mode to " + paramBoolean + " - error-code:" + l);
  }

  /**
   * The native value falls by 50 per unit, e.g. 10 gives 9500 and 0 gives 10000. Code -17 is
   * accepted like success, and the value is stored for getTimeStretch in both cases.
   */
  @Override
  public void setTimeStretch(double paramDouble)
  {
    if (verbose)
    {
      return;
    }
    long l = 0L;
    int i = 10000;
    int j = i - (int)Math.round(paramDouble * 50.0D);
    l = PlayerNative.SetTimeStretcher(this.playerId, j);
    if ((l == 1L) || (l == -17L))
      this.timeStretch = paramDouble;
    else
      logger.warning("Error while setting time stretching...error-code=" + l);
  }

  /**
   * The value sent is the percentage times 50, e.g. 100 gives 5000, with the result code ignored.
   */
  public void setTimeStretchPercent(double paramDouble)
  {
    int i = 10000;
    double d1 = 100.0D;
    double d2 = 0.0D;
    double d3 = (paramDouble - d1) * 12.0D / d1 + 1.0D;
    d3 *= -1.0D;
    i = (int)(5000.0D * Math.pow(2.0D, (float)d3 / 12.0F));
    i = (int)(paramDouble * 50.0D);
    PlayerNative.SetTimeStretcher(this.playerId, i);
  }

  /**
   * At 100 the speed factor is reset to 1. Otherwise the percent offset is turned into semitones
   * with the sign reversed and then into a factor: 110 gives -1.2 semitones and a factor of
   * 2^(-0.1), about 0.933. Rate is then set to the percentage in both cases.
   */
  public void setPitchPercent(double paramDouble)
  {
    double d1 = 100.0D;
    double d2 = 0.0D;
    if (paramDouble == 100.0D) {
      setSpeedFactor(1.0F);
      setRate(100.0D);
    } else {
      double d3 = (paramDouble - d1) * 12.0D / d1 + d2;
      d3 *= -1.0D;
      setSpeedFactor((float)Math.pow(2.0D, (float)d3 / 12.0F));
    }
    setRate(paramDouble);
  }

  @Override
  public void setSpeedFactor(float paramFloat) {
    PlayerNative.SetPitchShifter(this.playerId, paramFloat);
  }

  /**
   * Unloads the player's file; on success it clears the file name, the seek offset and the cached
   * length so getLength and hasSource report nothing loaded.
   */
  @Override
  public long getSampleCount()
  {
    if (verbose)
    {
      return 1L;
    }
    long l = PlayerNative.Unload(this.playerId);
    if (l != 1L) {
      logger.info("Couldn't unload song " + this.currentFile + " => error-code: " + l);
    } else {
      logger.info("Unload track " + this.currentFile);
      this.currentFile = null;
      seek(0L);
      this.songLength = 0L;
    }
    return l;
  }

  /**
   * Folds the native tempo into the configured BPM range by halving or doubling; with a 70..140
   * range, 180 becomes 90 and 50 becomes 100. A zero value skips folding, since doubling would
   * never reach the lower bound.
   */
  @Override
  public double getProgress() {
    if (!verbose) {
      PlayerNative.GetBPM(this.playerId, this.bpmValueBuffer, 1);
      double d = this.bpmValueBuffer.get(0);
      // Fold the detected BPM into the configured range
      if (d != 0.0D) {
        while (d > beatMode.maxBpm)
          d /= 2.0D;
        while (d < beatMode.minBpm)
          d *= 2.0D;
      }
      return d;
    }
    return -1.0D;
  }

  /**
   * These two setters only store the device indices; they take effect on the next load through
   * measureDuration.
   */
  @Override
  public void setPriority(int paramInt)
  {
    this.fileIndex = paramInt;
  }

  @Override
  public void setCueIndex(int paramInt)
  {
    this.secondIndex = paramInt;
  }

  /**
   * Collects the distinct bracketed prefixes of the soundcard names in first-seen order; e.g. "[X]
   * Card" gives "X". The greedy group takes everything up to the last "]" followed by more text.
   */
  @Override
  public String[] getCategories() {
    ArrayList localArrayList = new ArrayList();
    Pattern localPattern = Pattern.compile("\\[(.*)\\].*");
    String[] arrayOfString = getEntries();
    for (String s : arrayOfString) {
      Matcher localMatcher = localPattern.matcher(s);
      if (localMatcher.matches()) {
        String str = localMatcher.group(1);
        if (!localArrayList.contains(str)) {
          localArrayList.add(str);
        }
      }
    }
    return (String[])localArrayList.toArray(new String[0]);
  }

  public long getSavedPosition()
  {
    return this.savedPosition;
  }

  public void setSavedPosition(long paramLong)
  {
    this.savedPosition = paramLong;
  }

  /**
   * Returns 0 with the native layer off.
   */
  public long getChannelHandle() {
    if (!verbose) {
      return PlayerNative.GetChannelHandle(this.playerId);
    }
    return 0L;
  }

  public void setEqBandWidth(float paramFloat)
  {
    if (verbose)
    {
      return;
    }
    PlayerNative.SetEqBandWidth(this.playerId, paramFloat);
  }

  public long addSnippet(long paramLong1, long paramLong2) {
    if (verbose)
    {
      return 1L;
    }
    return PlayerNative.AddPlaybackSnippet(this.playerId, paramLong1, paramLong2);
  }
}
