/*
 * Holds one audio track's file path and metadata, and formats and parses its track-number text.
 * The path is the track's identity: equals and hashCode compare it without regard to case. setPath
 * resets the cached hash, tag handler and artwork, and re-checks whether the file exists. Static
 * settings shared by every instance control track-number formatting, whether tag start and end
 * times are used, and whether constructors generate ids. Artwork is read and written through an
 * AudioTags handler that is created on first need.
 */
package telvozo;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

public class Track2
  implements Serializable, TrackInfo, TreeNode2
{
  /**
   * Cue point and loop indexes of 8 and above are refused. setCuePoint and setLoop test against
   * the literal 8, which has the same value.
   */
  public static final int MAX_CUE_POINTS = 8;
  public static final String DEFAULT_TRACK_FORMAT = TrackFormat.TRACKFORMAT_1OF20_OPTIONALLY.pattern;
  /**
   * Shared by all tracks. Change it through setTrackFormat only, because assigning it directly
   * leaves the derived patterns that formatTrackText uses unchanged.
   */
  public static String trackFormat = DEFAULT_TRACK_FORMAT;
  /**
   * When false, getStartMillis and getEndMillis ignore the stored start and end times and fall
   * back to 0 and the duration.
   */
  public static boolean useTagData = true;
  /**
   * Checked by the no-argument and File constructors. When false, those constructors leave
   * uniqueId null.
   */
  public static boolean generateIds = true;

  public Long getLastModifiedTime() { return this.lastModifiedTime; }

  public void setLastModifiedTime(Long aLastModifiedTime) {
    this.lastModifiedTime = aLastModifiedTime;
  }

  public static boolean isUseTagData() {
    return useTagData;
  }

  public static void setUseTagData(boolean aUseTagData) {
    useTagData = aUseTagData;
  }

  /**
   * Pattern taking both the track number and the total. formatTrackText uses it whenever a total
   * is printed.
   */
  private static String trackFormatPlain;

  /**
   * Pattern taking only the track number. It is used when the format has no total at all, or when
   * the total is optional and unknown.
   */
  private static String trackFormatTotal;

  private static int trackNumberDigits = 1;

  private static boolean hasNoTotalTracks = false;

  private static boolean hasOptionalTotalTracks = false;
  protected Playlist library;
  protected String trackKey = "-1";
  protected String comment = "";
  protected String uniqueId;
  protected String album = "";
  protected String artist = "";
  protected String genre = "";
  protected String composer = "";
  protected String producer = "";
  protected String publisher = "";
  protected String label = "";
  protected String key = "";
  protected MeterType meter = MeterType.METER_DEFAULT;
  protected String mood = "";

  /**
   * Offsets and the start and end times use -1 to mean "not set". Volume 999 plays the same role
   * and matches TrackInfo.NO_FLOAT_VALUE.
   */
  protected long startOffset = -1L;
  protected long endOffset = -1L;
  protected long duration = 0L;
  protected double bpm = 0.0D;
  protected int danceStyle = TrackInfo.DEFAULT_STYLE.intValue();
  protected int playCount = 0;
  protected double volume = 999.0D;
  protected int discNumber = 0;
  /**
   * Maps an Integer index to a Long time. It is created lazily by ensureCuePoints, so it stays
   * null until the first cue point is set.
   */
  protected HashMap cuePoints;
  /**
   * Maps an Integer index to a two-element long array holding start and end. It is created lazily
   * like cuePoints.
   */
  protected HashMap loops;
  private String path;
  /**
   * Cached hash of the lower-cased path, where 0 means not yet computed. setPath clears it so the
   * hash follows the new path.
   */
  private int pathHash;
  /**
   * Bound to the current path and rebuilt on first use after setPath. Being transient, it is
   * dropped on serialization.
   */
  private transient AudioTags tagHandler;
  private int rating = -1;
  private int beatStart = -1;
  private int beatEnd = -1;
  private long startTimeMillis = -1L;
  private long endTimeMillis = -1L;
  private Long lastModifiedTime = null;
  /**
   * Snapshot taken by setPath. It is not refreshed if the file appears or disappears later.
   */
  private boolean fileExists = false;
  private String sourceTag;
  private transient Image artwork;

  public static String getTrackFormat()
  {
    return trackFormat;
  }

  public static int getTrackNumberDigits()
  {
    return trackNumberDigits;
  }

  // Turns "$track"/"$totaltracks" into format specifiers; a parenthesised part holding
  // "$totaltracks" is optional and left out when the total is unknown.
  public static void setTrackFormat(String format, int digits) {
    trackFormat = format;
    trackNumberDigits = digits;

    String help = trackFormat;
    // The clamp happens after trackNumberDigits has been stored, so getTrackNumberDigits can
    // report 0 or a negative value while the patterns use at least 1 digit.
    if (digits < 1) digits = 1;

    // Example with digits 2: "$track/$totaltracks" becomes "%1$02d/%2$02d". With no parentheses,
    // only trackFormatPlain is set, and trackFormatTotal keeps whatever value it had before.
    help = help.replace("$track", "%1$0" + digits + "d");
    help = help.replace("$totaltracks", "%2$0" + digits + "d");

    hasNoTotalTracks = !trackFormat.contains("$totaltracks");
    hasOptionalTotalTracks = trackFormat.matches(".*\\(.*\\$totaltracks.*\\).*");

    if (hasNoTotalTracks) {
      trackFormatTotal = help;
    } else if (hasOptionalTotalTracks)
    {
      // Example: "%1$02d( of %2$02d)" gives the total pattern "%1$02d" and the plain pattern
      // "%1$02d of %2$02d". Every parenthesised group is removed or unwrapped, not only the one
      // holding the total.
      trackFormatTotal = help.replaceAll("\\((.*?)\\)", "");
      trackFormatPlain = help.replaceAll("\\((.*?)\\)", "$1");
    } else {
      trackFormatPlain = help;
    }
  }

  /**
   * Derives both patterns when the class loads. Without this, formatTrackText would have no
   * pattern to format with.
   */
  static
  {
    setTrackFormat(DEFAULT_TRACK_FORMAT, 2);
  }

  public static Track2 copy(Track2 aTrack)
  {
    // The new track first receives a fresh generated id, which copyFrom then replaces with the
    // source's uniqueId.
    Track2 result = new Track2();
    result.copyFrom(aTrack);
    return result;
  }

  /**
   * Copies field by field. The cuePoints and loops maps are shared by reference, not duplicated,
   * so changing one track's cue points changes the other's too. comment, sourceTag,
   * lastModifiedTime and the parent playlist are not copied. setPath re-checks file existence and
   * clears the cached artwork.
   */
  public void copyFrom(Track2 aTrack) {
    this.uniqueId = aTrack.getUniqueId();
    this.album = aTrack.getAlbum();
    this.artist = aTrack.getArtist();
    this.danceStyle = aTrack.getDanceStyle();
    this.playCount = aTrack.getPlayCount();
    this.composer = aTrack.getComposer();
    this.publisher = aTrack.getPublisher();
    this.label = aTrack.getLabel();
    this.producer = aTrack.getProducer();
    this.bpm = aTrack.getBpm();
    this.key = aTrack.getKey();
    this.cuePoints = aTrack.cuePoints;
    this.loops = aTrack.loops;
    this.duration = aTrack.getDuration();
    setPath(aTrack.path);
    this.volume = aTrack.getVolume();
    this.trackKey = aTrack.getTrackText();
    this.beatStart = aTrack.getBeatStart();
    this.beatEnd = aTrack.getBeatEnd();
    this.rating = aTrack.getRating();
    this.startTimeMillis = aTrack.getStartTimeMillis();
    this.endTimeMillis = aTrack.getEndTimeMillis();
    this.discNumber = aTrack.getDiscNumber();
    this.meter = aTrack.getMeter();
    this.mood = aTrack.getMood();
    this.startOffset = aTrack.getStartOffset();
    this.genre = aTrack.getGenre();
    this.endOffset = aTrack.getEndOffset();
  }

  public String getUniqueId() {
    return this.uniqueId;
  }

  public String getLabel()
  {
    return this.label;
  }

  public double getBpm() {
    return this.bpm;
  }

  public double getWholeBpm()
  {
    // Truncates bpm to an int before dividing by the meter's beat count, e.g. bpm 130.7 with 4
    // beats gives 130 / 4 = 32, returned as 32.0. A null meter or a bpm of zero or less gives 0.
    if ((getMeter() == null) || (getBpm() <= 0.0D)) {
      return 0.0D;
    }

    int bpm = (int)getBpm() / getMeter().beatCount;
    return bpm < 0 ? 0.0D : bpm;
  }

  public String getTrackText()
  {
    // The track number and the total are stored in beatStart and beatEnd, which parseTrackText
    // fills.
    return formatTrackText(getBeatStart(), getBeatEnd());
  }

  public static String formatTrackText(int track, int totaltracks) {
    // Both values unknown gives an empty string. Example with "$track( of $totaltracks)" and 2
    // digits: (3, -1) gives "03", and (3, 12) gives "03 of 12".
    if ((track == -1) && (totaltracks == -1)) {
      return "";
    }

    // The total is printed unless the format has none or it is optional and unknown.
    if ((!hasNoTotalTracks) && ((!hasOptionalTotalTracks) || (totaltracks != -1))) {
      // A required total that is unknown prints as zero, e.g. "$track/$totaltracks" with (3, -1)
      // gives "03/00".
      if (totaltracks == -1) {
        totaltracks = 0;
      }
      return String.format(trackFormatPlain, new Object[] { Integer.valueOf(track), 
        Integer.valueOf(totaltracks) });
    }

    return String.format(trackFormatTotal, new Object[] { Integer.valueOf(track) });
  }

  public Track2()
  {
    // The id is generated only when generateIds is on. Otherwise uniqueId stays null.
    if (generateIds)
      this.uniqueId = GuidProvider.generateId();
  }

  /**
   * Ignores generateIds. true uses the current time in milliseconds, as text, for the id, and
   * false leaves the id null.
   */
  public Track2(boolean refresh)
  {
    if (refresh)
      this.uniqueId = ("" + System.currentTimeMillis());
  }

  public Track2(String pathName)
  {
    this(new File(pathName));
  }

  public Track2(File path) {
    this(path, true);
  }

  public Track2(File path, boolean resolveShotCut)
  {
    if (generateIds) {
      this.uniqueId = GuidProvider.generateId();
    }

    // The shortcut is resolved before setPath, so the stored path and the existence check refer to
    // the resolved target.
    if (resolveShotCut)
    {
      path = FileUtils2.resolveShortcut(path);
    }
    setPath(path);
  }

  /**
   * Stores the absolute path. The String overload stores its argument as given, so equals treats a
   * relative path and its absolute form as different.
   */
  public void setPath(File path) {
    this.path = path.getAbsolutePath();
    this.pathHash = 0;
    this.tagHandler = null;
    this.artwork = null;
    this.fileExists = isAvailable();
  }

  public void setPath(String path) {
    this.path = path;
    this.pathHash = 0;
    this.tagHandler = null;
    this.artwork = null;
    this.fileExists = isAvailable();
  }

  public String getComposer()
  {
    return this.composer;
  }

  public void setComposer(String composer) {
    this.composer = composer;
  }

  public String getArtist()
  {
    return this.artist;
  }

  public void setArtist(String artist) {
    this.artist = artist;
  }

  public int getRating()
  {
    return this.rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public String getKey()
  {
    return this.key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public HashMap getCuePoints()
  {
    return this.cuePoints;
  }

  public String getMood()
  {
    return this.mood;
  }

  public void setMood(String mood) {
    this.mood = mood;
  }

  public long getStartOffset()
  {
    return this.startOffset;
  }

  public void setStartOffset(long startOffset) {
    this.startOffset = startOffset;
  }

  public long getEndOffset()
  {
    return this.endOffset;
  }

  public void setEndOffset(long endOffset) {
    this.endOffset = endOffset;
  }

  public int getPlayCount()
  {
    return this.playCount;
  }

  public void setPlayCount(int playCount)
  {
    this.playCount = playCount;
  }

  public long getDuration()
  {
    return this.duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public HashMap getLoops()
  {
    return this.loops;
  }

  public int getDiscNumber() {
    return this.discNumber;
  }

  public void setDiscNumber(int discNumber) {
    this.discNumber = discNumber;
  }

  public MeterType getMeter()
  {
    return this.meter;
  }

  public void setMeter(MeterType meter) {
    this.meter = meter;
  }

  public Integer getDanceStyle()
  {
    return Integer.valueOf(this.danceStyle);
  }

  public void setDanceStyle(int danceStyle) {
    this.danceStyle = danceStyle;
  }

  public double getVolume()
  {
    return this.volume;
  }

  public void setVolume(double volume) {
    this.volume = volume;
  }

  public long getStartTimeMillis()
  {
    return this.startTimeMillis;
  }

  /**
   * Takes an int that is widened to the long field. setEndTimeMillis does the same.
   */
  public void setStartTimeMillis(int startTimeMillis) {
    this.startTimeMillis = startTimeMillis;
  }

  public long getEndTimeMillis()
  {
    return this.endTimeMillis;
  }

  public void setEndTimeMillis(int endTimeMillis) {
    this.endTimeMillis = endTimeMillis;
  }

  public String getAlbum()
  {
    return this.album;
  }

  public void setAlbum(String album) {
    this.album = album;
  }

  public int getBeatStart()
  {
    return this.beatStart;
  }

  public void setBeatStart(int beatStart) {
    this.beatStart = beatStart;
  }

  public int getBeatEnd()
  {
    return this.beatEnd;
  }

  public void setBeatEnd(int beatEnd) {
    this.beatEnd = beatEnd;
  }

  public String getProducer()
  {
    return this.producer;
  }

  public void setProducer(String producer) {
    this.producer = producer;
  }

  public String getPublisher()
  {
    return this.publisher;
  }

  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }

  /**
   * Writes the comment field, which getName does not read. getName always reports the path.
   */
  public void setName(String name)
  {
    this.comment = name;
  }

  protected Track2 createCopy() {
    Track2 result = new Track2();
    result.copyFrom(this);
    return result;
  }

  @Override
  public boolean equals(Object other)
  {
    // Tracks with non-null paths are equal when the paths match ignoring case, consistent with
    // hashCode. Otherwise equality falls back to identity.
    if (((other instanceof Track2)) && (this.path != null)) {
      Track2 track = (Track2)other;
      if (track.path != null)
      {
        return this.path.toLowerCase().equals(track.path.toLowerCase());
      }
    }
    return super.equals(other);
  }

  @Override
  public String toString()
  {
    return "hashcode=" + hashCode() + " - Path=" + this.path + "\\n Artist=" + getArtist();
  }

  @Override
  public int hashCode()
  {
    if (this.pathHash == 0) {
      this.pathHash = this.path.toLowerCase().hashCode();
    }

    return this.pathHash;
  }

  public File getFile() {
    return new File(this.path);
  }

  public String getBpmText() {
    // Zero means no tempo and shows as empty text. Other values print in Double form, e.g. 128
    // gives "128.0".
    if (this.bpm == 0.0D) {
      return "";
    }
    return String.valueOf(this.bpm);
  }

  public void setLabel(String label) {
    this.label = label;
  }

  // Reads track number and total from text such as "3/12"; unparsable parts become -1.
  public void parseTrackText(String text) {
    int start = -1;
    int end = -1;
    // Null, empty or non-matching text leaves both values at -1, so any earlier track number is
    // cleared. A part that does not parse as an int also stays -1.
    if ((text != null) && (text.length() > 0)) {
      Matcher m = AudioTags.trackFormatPattern.matcher(text);

      if (!m.matches()) {
        Logger.getLogger(getClass().getName()).info("trackFormat wrong: " + text);
      } else
      {
        String startText = m.group(1);
        String endText = m.group(2);

        if ((startText != null) && (startText.length() > 0)) {
          try {
            start = Integer.parseInt(startText);
          } catch (NumberFormatException localNumberFormatException) {
          }
        }
        if ((endText != null) && (endText.length() > 0))
          try {
            end = Integer.parseInt(endText);
          } catch (NumberFormatException localNumberFormatException1) {
          }
      }
    }
    setBeatStart(start);
    setBeatEnd(end);
  }

  public int indexInParent() {
    // Needs a parent playlist, because getParent returns null until setParent is called. detach
    // has the same requirement.
    return getParent().indexOf(this);
  }

  public String getName()
  {
    String result = "file:";
    try
    {
      // Yields "file:" followed by the path. If building the File fails, the result is "file:no
      // title" and a warning is logged.
      result = result + getPathFile();
    } catch (Exception e) {
      Logger.getLogger(getClass().getName()).log(Level.WARNING, "", e);
      result = result + "no title";
    }

    return result;
  }

  public Playlist getParent() {
    return this.library;
  }

  public void detach()
  {
    getParent().removeChildNode(this);
  }

  public void setParent(Playlist folder) {
    this.library = folder;
  }

  public boolean addCuePoint(long time)
  {
    ensureCuePoints();
    // Uses the map size as the next index. With cue points at 0 and 5, the size is 2, so index 2
    // is written. Once the size reaches 8, the call returns false.
    return setCuePoint(this.cuePoints.size(), time);
  }

  public boolean setCuePoint(int index, long time)
  {
    if (index >= 8) {
      return false;
    }
    ensureCuePoints();
    this.cuePoints.put(Integer.valueOf(index), Long.valueOf(time));

    return true;
  }

  public void ensureCuePoints() {
    if (this.cuePoints == null)
      this.cuePoints = new HashMap(8);
  }

  public boolean isAvailable()
  {
    // CD tracks count as available without any file check. Other tracks need their file to exist
    // right now.
    if (isCdTrack())
      return true;
    return getPathFile().exists();
  }

  public boolean isCdTrack() {
    return (this.path.contains("cd://")) || (this.path.endsWith("cda"));
  }

  public String getRatingText()
  {
    // Zero shows as empty text. The default rating of -1 prints as "-1".
    if (this.rating == 0)
      return "";
    return String.valueOf(this.rating);
  }

  public long getCuePoint(int index)
  {
    // Returns -1 when no cue points exist or the index has none.
    if ((this.cuePoints == null) || (!this.cuePoints.containsKey(Integer.valueOf(index)))) {
      return -1L;
    }
    return ((Long)this.cuePoints.get(Integer.valueOf(index))).longValue();
  }

  public long getStartMillis()
  {
    // The stored start time is used only when tag data is enabled and the time is non-negative.
    // Otherwise playback starts at 0.
    if ((useTagData) && (this.startTimeMillis >= 0L)) {
      return this.startTimeMillis;
    }

    return 0L;
  }

  public long getEndMillis()
  {
    if ((useTagData) && (this.endTimeMillis >= 0L)) {
      return this.endTimeMillis;
    }

    // Falls back to the full duration when tag end times are disabled or unset.
    return this.duration;
  }

  public String getDurationText()
  {
    // Treats the duration as seconds, e.g. 245 gives "04:05". Minutes are not capped, so 3725
    // gives "62:05".
    return String.format("%02d:%02d", new Object[] {
      Long.valueOf(this.duration / 60L), 
      Long.valueOf(this.duration % 60L) });
  }

  public String getDurationTextMillis()
  {
    // Treats the duration as milliseconds, e.g. 245000 gives "04:05".
    return String.format("%02d:%02d", new Object[] {
      Long.valueOf(this.duration / 1000L / 60L), 
      Long.valueOf(this.duration / 1000L % 60L) });
  }

  public long[] getLoop(int index)
  {
    // Returns the stored start and end pair, or null when no loops exist or the index has none.
    return this.loops != null ? (long[])this.loops.get(Integer.valueOf(index)) : null;
  }

  public File getPathFile() {
    return new File(this.path);
  }

  public String getPath() {
    return this.path;
  }

  public void writeArtworkFile(File artworkFile)
  {
    // Does nothing when the file is missing or the track is a CD track. The cached artwork field
    // is left unchanged, so hasArtwork does not reflect the write.
    if ((!getPathFile().exists()) || (isCdTrack())) {
      return;
    }
    try {
      if (this.tagHandler == null) {
        this.tagHandler = new AudioTags(this.path);
      }

      // Failures are logged at INFO level and not passed on to the caller.
      this.tagHandler.setArtworkFromFile(artworkFile);
    } catch (Exception e) {
      Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
    }
  }

  public void writeArtwork(BufferedImage artworkImage)
  {
    if ((!getPathFile().getAbsoluteFile().exists()) || (isCdTrack())) {
      return;
    }
    try {
      if (this.tagHandler == null) {
        this.tagHandler = new AudioTags(this.path);
      }

      this.tagHandler.setArtworkImage(artworkImage);
    } catch (Exception e) {
      Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
    }
  }

  public boolean hasArtwork()
  {
    // Reports only the image cached by the last loadArtwork, not what the file's tags hold.
    return this.artwork != null;
  }

  public void clearArtwork() {
    this.artwork = null;
  }

  public Image loadArtwork()
  {
    // A missing file or a CD track returns the cached image, which may be null, without reading
    // tags.
    if ((!getPathFile().exists()) || (isCdTrack())) {
      return this.artwork;
    }
    try {
      if (this.tagHandler == null) {
        this.tagHandler = new AudioTags(this.path);
      }

      this.artwork = this.tagHandler.getArtworkImage();
      return this.artwork;
    }
    catch (Exception e) {
      Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
    }
    // On failure, returns null while leaving any earlier cached image in place.
    return null;
  }

  public boolean hasDanceStyle()
  {
    // Compares against DEFAULT_STYLE, 0, by Integer equality.
    return !getDanceStyle().equals(TrackInfo.DEFAULT_STYLE);
  }

  public void incrementPlayCount()
  {
    this.playCount += 1;
  }

  public void setBpmText(String bpm)
  {
    // Empty text resets the tempo to 0. Text that does not parse keeps the previous value, and a
    // null argument throws NullPointerException.
    if (bpm.equals("")) {
      setBpm(0.0D);
      return;
    }
    try
    {
      setBpm(Double.valueOf(bpm).doubleValue());
    }
    catch (NumberFormatException localNumberFormatException)
    {
    }
  }

  public void setBpm(double bpm)
  {
    this.bpm = bpm;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public boolean setLoop(int index, long startTime, long endTime)
  {
    // Rejects indexes of 8 and above. An existing loop at the same index is replaced.
    if (index >= 8) {
      return false;
    }

    ensureLoops();

    this.loops.put(Integer.valueOf(index), new long[] { startTime, endTime });
    return true;
  }

  public void ensureLoops() {
    if (this.loops == null)
      this.loops = new HashMap(8);
  }

  public void regenerateUniqueId()
  {
    this.uniqueId = GuidProvider.generateId();
  }

  public void setPathFromFile(File file) {
    // Goes through the String overload with the absolute path, so the caches are reset as in
    // setPath.
    setPath(file.getAbsolutePath());
  }

  public boolean isFileExists() {
    return this.fileExists;
  }

  public void setGenre(String genre) {
    this.genre = genre;
  }

  public String getGenre()
  {
    return this.genre;
  }

  public void setSourceTag(String sourceTag) {
    this.sourceTag = sourceTag;
  }

  public String getSourceTag()
  {
    return this.sourceTag;
  }

  @Override
  protected Object clone()
  {
    // Builds a new track through copyFrom instead of Object.clone, so the cue point and loop maps
    // are shared with the copy.
    return createCopy();
  }
}
