/*
 * Contract for a track's tag metadata, such as composer, artist, tempo, key, album, rating, dance
 * style, meter, offsets, genre and source tag, plus shared sentinel constants. Track2 implements
 * it and uses the same sentinel values as its field defaults.
 */
package telvozo;

import java.io.File;

public abstract interface TrackInfo
{
  public static final long NO_LONG_VALUE = -1L;
  /**
   * Same value as the default volume in Track2, marking a volume that has not been set.
   */
  public static final float NO_FLOAT_VALUE = 999.0F;
  public static final MeterType NO_METER = null;
  public static final String NO_STRING = null;
  public static final long NO_START = -1L;
  public static final long NO_END = -1L;
  /**
   * Same value as the default trackKey in Track2.
   */
  public static final String NO_KEY = "-1";
  public static final int NO_INDEX = -1;
  public static final int ZERO_INT = 0;
  public static final int ONE_INT = 1;
  public static final double ZERO_DOUBLE = 0.0D;
  public static final int ZERO_RATING = 0;
  /**
   * Track2 starts with this style, and hasDanceStyle tests against it. It equals the id of
   * DANCE_STYLES_DEFAULT.
   */
  public static final Integer DEFAULT_STYLE = Integer.valueOf(0);

  public static final String APP_NAME = "DeckStudio";

  public static final String DEFAULT_ENCODER = "Windows Media Player 9 Series";

  public abstract File getFile();

  public abstract String getComposer();

  public abstract String getArtist();

  public abstract double getBpm();

  public abstract String getBpmText();

  public abstract String getKey();

  public abstract String getLabel();

  public abstract long getDuration();

  public abstract String getAlbum();

  public abstract String getPublisher();

  public abstract String getProducer();

  public abstract void setComposer(String paramString);

  public abstract void setArtist(String paramString);

  public abstract void setBpm(double paramDouble);

  public abstract void setKey(String paramString);

  public abstract void setLabel(String paramString);

  public abstract void setDuration(long paramLong);

  public abstract void setAlbum(String paramString);

  public abstract void setPublisher(String paramString);

  public abstract void setProducer(String paramString);

  public abstract double getVolume();

  public abstract void setVolume(double paramDouble);

  public abstract void setRating(int paramInt);

  public abstract int getRating();

  /**
   * Track2 stores the parsed track number and total through setBeatStart and setBeatEnd, and
   * getTrackText formats them back.
   */
  public abstract void parseTrackText(String paramString);

  public abstract String getTrackText();

  /**
   * In Track2 these hold the track number and the total, with -1 meaning unknown.
   */
  public abstract int getBeatStart();

  public abstract int getBeatEnd();

  public abstract void setBeatStart(int paramInt);

  public abstract void setBeatEnd(int paramInt);

  public abstract void setDanceStyle(int paramInt);

  public abstract Integer getDanceStyle();

  public abstract void setMeter(MeterType paramMeterType);

  public abstract MeterType getMeter();

  public abstract void setMood(String paramString);

  public abstract String getMood();

  public abstract void setStartOffset(long paramLong);

  public abstract long getStartOffset();

  public abstract void setGenre(String paramString);

  public abstract String getGenre();

  public abstract void setSourceTag(String paramString);

  public abstract String getSourceTag();
}
