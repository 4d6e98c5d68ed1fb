/*
 * Reads one audio file through jaudiotagger and exposes its tag through the MediaFile getters and
 * setters, mapping each property to a fixed tag key or to a custom text field. The constructor
 * loads the file and picks the tag to work on. It also sets format flags that every custom-field
 * accessor branches on. A file without a tag gets an in-memory ID3v2.3 tag filled from WavTags.
 * Standard properties go through getTagText and setTagField on the generic Tag. Meter, mood, start
 * offset, rating and replay gain use TXXX/POPM frames for ID3, reverse-DNS fields for MP4, named
 * text fields for ASF and Vorbis comments for Vorbis/FLAC. Setters change only the in-memory tag;
 * the file is written by audioFile.commit(), which isReadOnly and setArtwork call, or by a caller
 * through getAudioFile().
 */
package telvozo;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagField;
import org.jaudiotagger.tag.asf.AsfFieldKey;
import org.jaudiotagger.tag.asf.AsfTag;
import org.jaudiotagger.tag.asf.AsfTagField;
import org.jaudiotagger.tag.asf.AsfTagTextField;
import org.jaudiotagger.tag.flac.FlacTag;
import org.jaudiotagger.tag.id3.AbstractID3v2Frame;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.AbstractTagFrame;
import org.jaudiotagger.tag.id3.AbstractTagFrameBody;
import org.jaudiotagger.tag.id3.ID3v1Tag;
import org.jaudiotagger.tag.id3.ID3v22Tag;
import org.jaudiotagger.tag.id3.ID3v23Frame;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.ID3v24Frame;
import org.jaudiotagger.tag.id3.framebody.FrameBodyAPIC;
import org.jaudiotagger.tag.id3.framebody.FrameBodyCOMM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPCNT;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPOPM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTBPM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTIT3;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTXXX;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.jaudiotagger.tag.mp4.Mp4FieldKey;
import org.jaudiotagger.tag.mp4.Mp4Tag;
import org.jaudiotagger.tag.mp4.Mp4TagField;
import org.jaudiotagger.tag.mp4.field.Mp4TagByteField;
import org.jaudiotagger.tag.mp4.field.Mp4TagCoverField;
import org.jaudiotagger.tag.mp4.field.Mp4TagReverseDnsField;
import org.jaudiotagger.tag.mp4.field.Mp4TagTextField;
import org.jaudiotagger.tag.mp4.field.Mp4TrackField;
import org.jaudiotagger.tag.reference.GenreTypes;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTagField;

/**
 * Each instance holds one file's AudioFile and the Tag all accessors read and write. The format
 * flags are set once in the constructor and decide which field representation the custom accessors
 * use.
 */
public class AudioTags implements MediaFile {

    /**
     * Formats BPM with exactly two fraction digits, e.g. 120.5 becomes "120.50"; with this pattern
     * a value below 1 such as 0.5 gives ".50" with no leading zero.
     */
    public static DecimalFormat bpmFormat = null;
    /**
     * Raw HashMap from a 0–5 rating to a POPM byte, filled in the second static block. Keys and
     * values are boxed Integers, so lookups must pass an Integer or an int that autoboxes.
     */
    public static final HashMap ratingToPopm;
    /**
     * Exact inverse of ratingToPopm; any byte not among its six keys, e.g. 100, has no entry and
     * the lookup gives null.
     */
    public static final HashMap popmToRating;
    /**
     * Matches a whole "replaygain_track_gain|<value>" text and captures the part after the bar.
     */
    public static final Pattern replayGainPattern;
    static {
        bpmFormat = new DecimalFormat(".00");
        // The default locale may use ',' as decimal separator; forcing '.' keeps written BPM text
        // parseable by Double.parseDouble in getBpm.
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        bpmFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        ratingToPopm = new HashMap(6);
        popmToRating = new HashMap(6);
        replayGainPattern = Pattern.compile("replaygain_track_gain\\|(.*)");
    }

    /**
     * Replaces the pattern for every instance, since it is static. A replacement must define two
     * capture groups, because parseTrackText reads group(1) and group(2).
     */
    public static void setTrackFormatPattern(Pattern p) {
        trackFormatPattern = p;
    }

    public static Pattern getTrackFormatPattern() {
        return trackFormatPattern;
    }
    /**
     * Skips non-digits, captures a possibly negative number, then an optional second one; e.g. "12
     * / 16" gives groups "12" and "16", while "7" gives "7" and an empty second group.
     */
    public static Pattern trackFormatPattern = Pattern.compile("\\D*?(-?\\d+)\\D*?(-?\\d*)\\D*");

    /**
     * Null content is written as an empty string rather than deleting the field. Unsupported keys
     * and rejected values are logged at WARNING and not rethrown, so these setters report no
     * failure to their callers.
     */
    private static void setTagField(Tag tag, FieldKey fieldKey, String content) {
        try {
            if (null == content) {
                content = "";
            }
            tag.setField(fieldKey, content);
        } catch (UnsupportedOperationException e) {
            logger.log(java.util.logging.Level.WARNING, "", e);
        } catch (FieldDataInvalidException e) {
            logger.log(java.util.logging.Level.WARNING, "", e);
        }
    }

    /**
     * Unlike setTagField, any exception from deleteField reaches the caller; setBeatEnd catches
     * UnsupportedOperationException around this call, setBeatStart does not.
     */
    private static void clearTagField(Tag tag, FieldKey fk) {
        tag.deleteField(fk);
    }
    /**
     * Matches a genre text made only of a number in parentheses, e.g. "(17)", capturing the digits
     * for getLabel.
     */
    private static final Pattern genreIdPattern = Pattern.compile("\\((\\d+)\\)");
    private static Logger logger = Logger.getLogger(AudioTags.class.getName());

    static {
        // The index is the 0–5 rating and the value spreads it over the 0–255 POPM byte;
        // popmToRating holds the same six pairs reversed, so only these exact bytes map back to a
        // rating.
        ratingToPopm.put(0, 0);
        ratingToPopm.put(1, 1);
        ratingToPopm.put(2, 64);
        ratingToPopm.put(3, 128);
        ratingToPopm.put(4, 196);
        ratingToPopm.put(5, 255);

        popmToRating.put(0, 0);
        popmToRating.put(1, 1);
        popmToRating.put(64, 2);
        popmToRating.put(128, 3);
        popmToRating.put(196, 4);
        popmToRating.put(255, 5);
    }
    /**
     * Set only for MP3 files, and possibly null there too; null for all other formats and for
     * files that get a substitute tag.
     */
    private ID3v1Tag id3v1Tag;
    /**
     * Target of TIT3, POPM and TXXX writes. For MP3 it is also the active tag; for tagless files
     * it is the substitute ID3v2.3 tag; for other formats it stays null.
     */
    private AbstractID3v2Tag id3v2Tag;
    private String filePath;
    private AudioFile audioFile;
    /**
     * After construction this is the tag the AudioFile reports, so audioFile.commit() writes the
     * changes made through it.
     */
    private Tag tag;

    public ID3v1Tag getId3v1Tag() {
        return id3v1Tag;
    }

    public AbstractID3v2Tag getId3v2Tag() {
        return id3v2Tag;
    }

    /**
     * Any failure to read the file propagates from the File-based constructor.
     */
    public AudioTags(String filePath) throws Exception {
        this(new File(filePath));
    }
    /**
     * The constructor sets at most one of these. None is set for a file that arrived without a tag
     * or whose tag type is not listed there; such files take the generic and TXXX branches.
     */
    private boolean isMp3 = false;
    private boolean isAsf = false;
    private boolean isVorbis = false;
    private boolean isMp4 = false;
    private boolean isFlac = false;

    public AudioTags(File file) throws Exception {
        // The absolute path is kept for getFile and for log messages.
        filePath = file.getAbsolutePath();

        // An unreadable or unsupported file makes AudioFileIO.read throw, and construction fails
        // with that exception.
        audioFile = AudioFileIO.read(file);
        tag = audioFile.getTag();
        // With no tag at all, artist and title come from WavTags and are held in a fresh ID3v2.3
        // tag. No format flag is set for this instance.
        if (null == tag) {
            WavTags wavTags = new WavTags(filePath);
            tag = new ID3v23Tag();

            tag.setField(FieldKey.ARTIST, wavTags.getArtist());
            // Because getAlbum reads TITLE, the WavTags album value comes back through getAlbum.
            tag.setField(FieldKey.TITLE, wavTags.getAlbum()); // wavtags.album = titel des songs !

            // Recording the substitute as id3v2Tag lets setProducer write its TIT3 frame into it.
            id3v2Tag = (ID3v23Tag) tag;

            // hier wird das temporäre tag ins audiofile geschrieben
            audioFile.setTag(tag);
        } else {
            // For MP3 the ID3v2 tag always becomes the active tag. An ID3v1-only file gets a v2.3
            // tag converted from it so its values carry over; a file with neither gets a blank
            // v2.3 tag.
            if (audioFile instanceof MP3File) {
                isMp3 = true;
                id3v1Tag = ((MP3File) audioFile).getID3v1Tag();
                id3v2Tag = ((MP3File) audioFile).getID3v2Tag();
                if (null == id3v2Tag) {
                    if (id3v1Tag != null) {
                        id3v2Tag = new ID3v23Tag(id3v1Tag);
                    } else {
                        id3v2Tag = new ID3v23Tag();
                    }
                }
                audioFile.setTag(id3v2Tag);

                // Re-reading makes tag whatever the AudioFile now reports as its tag, so later
                // commits write the same tag the accessors change.
                tag = audioFile.getTag();

            } else if (tag instanceof VorbisCommentTag) {
                isVorbis = true;
            } else if (tag instanceof Mp4Tag) {
                isMp4 = true;
            } else if (tag instanceof AsfTag) {
                isAsf = true;
            } else if (tag instanceof FlacTag) {
                isFlac = true;
            }

            // Only MP3 files with an ID3v1 tag reach the copy, since id3v2Tag is non-null there.
            // getKey returns "" when there is no comment field, so e.g. v1 comment "Am" with no v2
            // comment leads to setKey("Am").
            if (null != id3v2Tag && null != id3v1Tag) {
                String cmid3v1 = id3v1Tag.getFirstComment();
                String cmid3v2 = getKey();
                // comment aus dem v1-tag übernehmen, wenn das v2-tag keinen hat
                if (null == cmid3v2 || (cmid3v2.isEmpty() && null != cmid3v1 && !cmid3v1.isEmpty())) {
                    setKey(cmid3v1);
                }
            }
        }
    }

    public AudioFile getAudioFile() {
        return audioFile;
    }

    public Tag getTag() {
        return tag;
    }

    @Override
    public String getComposer() {
        // Returns the ALBUM field, the same key setComposer writes; null when the field is absent
        // or the format rejects the key.
        return getTagText(tag, FieldKey.ALBUM);
    }

    @Override 
    public String getArtist() {
        return getTagText(tag, FieldKey.ARTIST);
    }

    @Override
    public double getBpm() {
        String bpmStr;
        try {
            bpmStr = getTagText(tag, FieldKey.BPM);
            if ( (null != bpmStr) && (bpmStr.length() > 0)) {
                // A comma counts as decimal separator only when there is no dot: "120,5" becomes
                // "120.5", while "1,200.0" is left as is and fails parsing below.
                if ((bpmStr.indexOf(',') > 0) && (bpmStr.indexOf('.') < 0)) {
                    bpmStr = bpmStr.replace(',', '.');
                }

                // Scaling checks the text, not the value: "1205" gives 120.5, "4500" needs two
                // passes to reach 45.0, and "450.0" stays 450.0 because it contains a dot.
                double bpmVal = Double.parseDouble(bpmStr);
                // values above 400 without a decimal point are scaled down by tens
                while (bpmVal > 400 && bpmStr.indexOf('.') < 0) {
                    bpmVal /= 10;
                }
                return bpmVal;
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
        }
        // Unparsable text is reported as 0, the same value a missing field gives.
        return 0;
    }

    @Override
    public String getBpmText() {
        double value = getBpm();
        // 0 doubles as "no BPM" and renders as ""; otherwise Double's default text is used, e.g.
        // 120.5 gives "120.5" and 128 gives "128.0".
        if (value == 0) {
            return "";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Returns the text of the first ID3 COMM frame with an empty description. Frames the library
     * flags as player-specific comments, or whose description has the tested prefix, are skipped.
     * Any other field falls back to its toString() text. "" when the tag has no comment fields.
     */
    public String getKey() {
        String result = "";
        List<TagField> tagFieldList = tag.getFields(FieldKey.COMMENT);
        if (null != tagFieldList) {
            for (TagField tagField : tagFieldList) {
                if (tagField instanceof AbstractTagFrame) {
                    AbstractTagFrame abstractTagFrame = (AbstractTagFrame) tagField;
                    AbstractTagFrameBody bdy = abstractTagFrame.getBody();
                    if (bdy instanceof FrameBodyCOMM) {
                        FrameBodyCOMM commentBuf = (FrameBodyCOMM) bdy;
                        // der key steht im freien comment (also ohne description)...
                        if (null == commentBuf.getDescription()
                                || commentBuf.getDescription().length() <= 0) {
                            // This overwrites any fallback value taken from an earlier field, so
                            // an untitled COMM frame wins wherever it appears in the list.
                            result = commentBuf.getText();
                            break;
                        } else if (commentBuf.isItunesFrame() || commentBuf.isMediaMonkeyFrame()
                                || commentBuf.getDescription().startsWith("iTun")) {
                            continue;
                        }
                    }
                }
                // dann doch auf den standard 
                if (result != null && result.length() > 0) {
                    // For non-COMM fields and described COMM frames, the first non-empty
                    // toString() text is kept; an empty one is replaced by the next field's text.
                    continue;
                }
                result = tagField.toString();
            }
        }
        return result;
    }

    @Override
    public String getLabel() {
        // Returns null for a missing or empty GENRE field; numeric genres are turned into names
        // through the library's genre table.
        String displayStr = getTagText(tag, FieldKey.GENRE);
        if (null == displayStr || displayStr.length() <= 0) {
            return null;
        }
        // A leading digit means a bare genre number. The whole text must parse, so "17" is looked
        // up while "17 Rock" fails parsing and is returned unchanged.
        if (java.lang.Character.isDigit(displayStr.codePointAt(0))) {
            int actualID;
            try {
                actualID = Integer.valueOf(displayStr);
                displayStr = GenreTypes.getInstanceOf().getValueForId(actualID);
            } catch (NumberFormatException nfe) {
            }
        } else {
            // Only text made entirely of "(n)" is converted; "(17)Rock" does not match and is
            // returned as is.
            Matcher matcher = genreIdPattern.matcher(displayStr);
            if (matcher.matches()) {
                int actualID;
                try {
                    actualID = Integer.valueOf(matcher.group(1));
                    displayStr = GenreTypes.getInstanceOf().getValueForId(actualID);
                } catch (NumberFormatException nfe) {
                }
            }
        }
        return displayStr;
    }

    @Override
    public String getAlbum() {
        // Returns the TITLE field, the key setAlbum writes.
        String result = getTagText(tag, FieldKey.TITLE);
        return result;
    }

    @Override
    public String getPublisher() {
        // Returns the YEAR field, the key setPublisher writes.
        return getTagText(tag, FieldKey.YEAR);
    }

    @Override
    public String getGenre() {
        // Returns the COMPOSER field, the key setGenre writes.
        return getTagText(tag, FieldKey.COMPOSER);
    }

    @Override 
    public String getProducer() {
        try {
            // Reads the first TIT3 value by its raw ID3 frame id; any exception, e.g. from a tag
            // type that does not accept that id, becomes null.
            return tag.getFirst("TIT3");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setComposer(String value) {
        // Writes ALBUM, the key getComposer reads; null is stored as "".
        setTagField(tag, FieldKey.ALBUM, value);
    }

    @Override
    public void setArtist(String artist) {
        setTagField(tag, FieldKey.ARTIST, artist);
    }

    @Override
    public void setBpm(double bpm) {
        try {
            if (isMp4) {
                long bpmLong = Math.round(bpm);
                double id3BpmLong = getBpm();
                if (bpmLong != id3BpmLong) {
                    tag.setField(FieldKey.BPM, String.valueOf((int) bpmLong));
                }
            } else {
                if (bpm != getBpm()) {
                    tag.setField(FieldKey.BPM, bpmFormat.format(bpm));
                }
            }
        } catch (FieldDataInvalidException e) {
            logger.log(java.util.logging.Level.INFO, "", e);
        } catch (UnsupportedOperationException e) {
        }
    }

    @Override
    public void setKey(String theKey) {
        // Writes the generic COMMENT field that getKey reads back; null is stored as "".
        setTagField(tag, FieldKey.COMMENT, theKey);
    }

    @Override
    public void setLabel(String value) {
        // Stores the genre text as given; the numeric conversion happens only when getLabel reads
        // it.
        setTagField(tag, FieldKey.GENRE, value);
    }

    @Override
    public void setDuration(long count) {
        logger.info("setLength-Not yet implemented");
    }

    @Override
    public void setAlbum(String value) {
        setTagField(tag, FieldKey.TITLE, value);
    }

    @Override
    public void setPublisher(String value) {
        setTagField(tag, FieldKey.YEAR, value);
    }

    @Override
    public void setGenre(String value) {
        setTagField(tag, FieldKey.COMPOSER, value);
    }

    @Override
    public void setProducer(String value) {
        if (null == id3v2Tag) {
            return;
        }
        if (value != null && value.length() > 0) {
            AbstractID3v2Frame frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TIT3");
            FrameBodyTIT3 bdy = new FrameBodyTIT3((byte) 0, value);
            frame.setBody(bdy);
            id3v2Tag.setFrame(frame);
        } else {
            id3v2Tag.removeFrame("TIT3");
        }
    }

    @Override
    public double getVolume() {
        if (isMp4) {
            return getMp4ReplayGain();
        } else if (isAsf) {
            return getAsfReplayGain();
        } else if (isVorbis || isFlac) {
            return getVorbisReplayGain();
        } else {
            // MP3 and tagless files read the ID3 TXXX frame whose description is the replay-gain
            // key.
            double valueFromFrame;

            AbstractID3v2Frame frame = getReplayGainFrame();
            if (null != frame) {
                FrameBodyTXXX replayGainBody = (FrameBodyTXXX) frame.getBody();
                if (replayGainBody.getDescription().toLowerCase().equals("replaygain_track_gain")) {
                    String replayGain;
                    replayGain = replayGainBody.getText();
                    if (null != replayGain) {
                        valueFromFrame = parseGain(replayGain);
                        return valueFromFrame;
                    }
                }
            }
            return 999;
        }
    }

    public void setVolume(double newGain) {
        // 999 steht für "kein wert" und wird nicht geschrieben
        if (newGain == 999) {
            return;
        }
        // MP3 and Vorbis/FLAC get a unit suffix, e.g. -6.5 is written as "-6.5 dB", while MP4
        // stores the bare "-6.5"; parseGain reads both because it cuts at the first space.
        if (isMp3) {
            setTxxxField("replaygain_track_gain", String.valueOf(newGain) + " dB");
        } else if (isMp4) {
            setMp4ReplayGain(newGain);
        } else if (isAsf) {
            setAsfReplayGain(newGain);
        } else if (isVorbis || isFlac) {
            setVorbisReplayGain(newGain);
        } else {
            logger.info("not yet implemented for media type " + FileUtils3.getExtension(getFile()));
        }
    }

    /**
     * Updates in place a field found under either case of the key. Otherwise a field named by the
     * upper-case key is added; the tag is cast to FlacTag or VorbisCommentTag to reach their
     * addField(String, String).
     */
    private void setVorbisReplayGain(double newGain) {
        VorbisCommentTagField replayGainField = (VorbisCommentTagField) getVorbisField("replaygain_track_gain");
        if (null != replayGainField) {
            replayGainField.setContent(newGain + " dB");
        } else {
            try {
                if (isFlac) {
                    ((FlacTag) tag).addField("replaygain_track_gain".toUpperCase(), newGain + " dB");
                } else {
                    ((VorbisCommentTag) tag).addField("replaygain_track_gain".toUpperCase(), newGain + " dB");
                }
            } catch (FieldDataInvalidException e) {
                logger.log(java.util.logging.Level.WARNING, "", e);
            }
        }
    }

    @Override
    public void setRating(int rating) {
    }

    /**
     * Liefert die bitrate der audiodatei.
     * 
     * @return bitrate
     */
    @Override
    public int getRating() {
        long bitrate = audioFile.getAudioHeader().getBitRateAsNumber();
        return (int) bitrate;
    }

    /**
     * Splits text such as "12 / 16" into start and end and writes them to TRACK and TRACK_TOTAL. A
     * missing part, or text that does not match, leaves -1, which the setters turn into deleting
     * the field; null or "" therefore clears both.
     */
    public void parseTrackText(String trackText) {
        int beat = -1;
        int beatEnd = -1;

        if (null != trackText && trackText.length() > 0) {
            Matcher matcher = trackFormatPattern.matcher(trackText);
            if (!matcher.matches()) {
                Logger.getLogger(getClass().getName()).info("trackFormat wrong: " + trackText);
            } else {
                String beatStr;
                String beatEndStr;
                beatStr = matcher.group(1);
                beatEndStr = matcher.group(2);

                // A number beyond int range throws here and leaves -1, e.g. "99999999999" clears
                // TRACK.
                if (null != beatStr && beatStr.length() > 0) {
                    try {
                        beat = Integer.parseInt(beatStr);
                    } catch (NumberFormatException nfe) {
                    }
                }
                if (null != beatEndStr && beatEndStr.length() > 0) {
                    try {
                        beatEnd = Integer.parseInt(beatEndStr);
                    } catch (NumberFormatException nfe) {
                    }
                }
            }
        }
        setBeatStart(beat);
        setBeatEnd(beatEnd);
    }

    public String getTrackText() {
        // Both values are read back from the tag, -1 marking a missing part, and rendered by
        // Track2.formatTrackText.
        int beat = getBeatStart();
        int beatEnd = getBeatEnd();
        return Track2.formatTrackText(beat, beatEnd);
    }

    /**
     * Returns TRACK as an int, -1 when absent. Integer.valueOf is tried first. Text it rejects
     * goes to the locale's integer NumberFormat, which parses a leading number and ignores the
     * rest, e.g. "12/16" gives 12. Text with no leading number, such as "x", gives -1.
     */
    public int getBeatStart() {
        String beatStartS = getTagText(tag, FieldKey.TRACK);
        if (null == beatStartS) {
            return -1;
        }
        try {
            return Integer.valueOf(beatStartS);
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            Number beatNumber = NumberFormat.getIntegerInstance().parse(beatStartS);
            return beatNumber.intValue();
        } catch (ParseException parseException) {
        }
        return -1;
    }

    /**
     * Same two-step parse as getBeatStart, applied to TRACK_TOTAL.
     */
    public int getBeatEnd() {
        String beatEndS = getTagText(tag, FieldKey.TRACK_TOTAL);
        if (null == beatEndS) {
            return -1;
        }
        try {
            return Integer.valueOf(beatEndS);
        } catch (NumberFormatException numberFormatException) {
        }
        try {
            Number beatNumber = NumberFormat.getIntegerInstance().parse(beatEndS);
            return beatNumber.intValue();
        } catch (ParseException pex) {
        }
        return -1;
    }

    /**
     * -1 deletes TRACK. Other values are written only when they differ from what getBeatStart
     * reads, so an unchanged number is not rewritten.
     */
    public void setBeatStart(int value) {
        if (value == -1) {
            clearTagField(tag, FieldKey.TRACK);
        } else if (value != getBeatStart()) {
            setTagField(tag, FieldKey.TRACK, String.valueOf(value));
        }
    }

    /**
     * Same rules as setBeatStart for TRACK_TOTAL; an UnsupportedOperationException from the tag is
     * swallowed here.
     */
    public void setBeatEnd(int value) {
        try {
            if (value == -1) {
                clearTagField(tag, FieldKey.TRACK_TOTAL);
            } else if (value != getBeatEnd()) {
                setTagField(tag, FieldKey.TRACK_TOTAL, String.valueOf(value));
            }
        } catch (UnsupportedOperationException uoe) {
        }
    }

    @Override
    public void setDanceStyle(int valCount) {
        Integer value = (Integer) ratingToPopm.get(valCount);
        if (null == value) {
            value = valCount;
        }
        if (isMp3) {
            setPopm(value);
        } else if (isVorbis) {
            // not yet implemented..
        } else if (isMp4) {
            setMp4Rating(value);
        } else if (isAsf()) {
            setAsfRating(valCount);
        }
    }

    @Override
    public Integer getDanceStyle() {
        if (isMp4) {
            return getMp4Rating();
        } else {
            AbstractID3v2Frame frame = getPopmFrame();
            if (null != frame && frame.getBody() instanceof FrameBodyPOPM) {
                FrameBodyPOPM popmBody = (FrameBodyPOPM) frame.getBody();
                int value = (int) popmBody.getRating();
                Integer popmVal = (Integer) popmToRating.get(value);
                if (null != popmVal) {
                    return popmVal;
                }
            } else if (isAsf()) {
                return getAsfRating();
            }
        }
        return TrackInfo.DEFAULT_STYLE;
    }

    @Override
    public void setMeter(MeterType meter) {
        if (isMp3) {
            setTxxxField("solvato_meter", null == meter ? null : meter.label);
        } else if (isMp4) {
            setMp4Meter(meter);
        } else if(isAsf) {
            setAsfMeter(meter);
        }
        else {
            logger.info("not yet implemented for media type " + FileUtils3.getExtension(getFile()));
        }
    }
    /**
     * Id of the ASF text field holding the meter label; getAsfMeter compares field ids with it
     * exactly.
     */
    private static final String ASF_METER_KEY = "solvato_meter";

    /**
     * Writes the label through setField under ASF_METER_KEY. TrackInfo.NO_METER, compared by
     * identity, writes nothing; a non-ASF tag is only logged.
     */
    private void setAsfMeter(MeterType meter) {
        if ((tag instanceof AsfTag)) {
            AsfTag asfTag = (AsfTag) tag;
            if (meter != TrackInfo.NO_METER) {
                AsfTagTextField meterField = new AsfTagTextField(ASF_METER_KEY, meter.label);
                asfTag.setField(meterField);
            }
        } else {
            logger.warning("Tag is not AsfTag! tag=" + tag);
        }
    }

    /**
     * Reuses the field getMp4ReverseDnsField finds for this key string, the same string
     * getMp4Meter passes. Otherwise builds one with the fixed issuer and this descriptor, then
     * stores the label and sets the field on the tag.
     */
    private void setMp4Meter(MeterType meter) {
        String mp4Key = "----:com.apple.iTunes:solvato_meter";
        Mp4TagReverseDnsField meterField = getMp4ReverseDnsField(mp4Key);
        if (null == meterField) {
            meterField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, meter.label);
            meterField.setIssuer("com.apple.iTunes");
            meterField.setDescriptor(mp4Key);
        }
        meterField.setContent(meter.label);
        try {
            tag.setField(meterField);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }


    /**
     * Rebuilds the whole TXXX list: the other TXXX frames are copied, the frame for key gets the
     * new text and is appended, and the list replaces all TXXX frames, so the other custom values
     * are written back with it. A null value leaves the key's frame out, which removes it. Callers
     * use this only when isMp3 is set.
     */
    private void setTxxxField(String key, String value) {
        ArrayList<AbstractID3v2Frame> txxxFrameList = new ArrayList<AbstractID3v2Frame>();
        List<TagField> fieldList = getTxxxFrames();
        AbstractID3v2Frame frame = findTxxxFrame(key);
        if (null == frame) {
            frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TXXX");
        }
        if (null != fieldList) {
            // The existing frame is dropped from the copy so it is not added twice; it is appended
            // again below with its new text.
            if (fieldList.contains(frame)) {
                fieldList.remove(frame);
            }
        }
        if (null != fieldList) {
            for (TagField tagField : fieldList) {
                txxxFrameList.add((AbstractID3v2Frame) tagField);
            }
        }
        if (null != frame) {
            FrameBodyTXXX txxxBody = (FrameBodyTXXX) frame.getBody();
            if (null == txxxBody) {
                txxxBody = new FrameBodyTXXX();
            }
            if (null != value) {
                // findTxxxFrame lower-cases stored descriptions before comparing, so a key must be
                // lower case to be found again; every key this class passes is.
                txxxBody.setDescription(key);
                txxxBody.setText(value);
                frame.setBody(txxxBody);
                txxxFrameList.add(frame);
            }
        }

        id3v2Tag.removeFrame("TXXX");
        id3v2Tag.setFrame("TXXX", (List) txxxFrameList);

    }

    private void setId3Meter(MeterType meter) {
        AbstractID3v2Frame frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TXXX");
        FrameBodyTXXX meterBody = new FrameBodyTXXX();
        meterBody.setDescription("solvato_meter");
        if (meter == TrackInfo.NO_METER) {
            meterBody.setText("");
        } else {
            meterBody.setText(meter.label);
        }
        frame.setBody(meterBody);
        id3v2Tag.setFrame(frame);
    }

    @Override
    public MeterType getMeter() {
        if (isMp4) {
            return getMp4Meter();
        } else if (isAsf) {
            return getAsfMeter();
        } else {
            AbstractID3v2Frame meterFrame = findTxxxFrame("solvato_meter");
            if (null != meterFrame) {
                FrameBodyTXXX txxxBody = (FrameBodyTXXX) meterFrame.getBody();
                String meterLbl = txxxBody.getText();
                if (meterLbl != null) {
                    MeterType meter = MeterType.fromLabel(meterLbl);
                    if (null != meter) {
                        return meter;
                    }
                }
            }
            return TrackInfo.NO_METER;
        }
    }

    /**
     * Scans all ASF fields for the first whose id equals ASF_METER_KEY and returns
     * MeterType.fromLabel of its toString() text as is.
     */
    private MeterType getAsfMeter() {
        AsfTag asfTag = (AsfTag) tag;
        Iterator<AsfTagField> asfFields = asfTag.getAsfFields();
        while(asfFields.hasNext()) {
            AsfTagField tagField = asfFields.next();
            if (tagField.getId().equals(ASF_METER_KEY)) {
                return MeterType.fromLabel(tagField.toString());
            }
        }
        return TrackInfo.NO_METER;
    }

    /**
     * Reads the label from the reverse-DNS meter field, looked up with the same key string
     * setMp4Meter uses; TrackInfo.NO_METER when the field is absent.
     */
    private MeterType getMp4Meter() {
        Mp4TagReverseDnsField mp4Field = getMp4ReverseDnsField("----:com.apple.iTunes:solvato_meter");
        if (mp4Field != null) {
            return MeterType.fromLabel(mp4Field.getContent());
        }
        return TrackInfo.NO_METER;
    }

    /**
     * Returns the ASF rating as stored, with no POPM mapping, matching setDanceStyle, which hands
     * ASF the unmapped value. A missing or non-numeric value gives TrackInfo.DEFAULT_STYLE;
     * Integer.valueOf(null) also throws NumberFormatException.
     */
    private int getAsfRating() {
        if (tag instanceof AsfTag) {
            AsfTag asfTag = (AsfTag) tag;
            String rating = asfTag.getFirstRating();
            try {
                return Integer.valueOf(rating);
            } catch (Exception ignore) {
            }
        }
        return TrackInfo.DEFAULT_STYLE;
    }

    /**
     * This commits the tag to disk as a write probe. It returns true when the write fails.
     */
    @Override
    public boolean isReadOnly() {
        try {
            // The commit writes every pending change to the tag, so calling this also saves
            // earlier setter calls. Any exception, including a locked file, counts as read-only.
            audioFile.commit();
            return false;
        } catch (Exception e) {
            logger.info("Failed writing id3 tag of File " + filePath + ". File maybe locked. ");
            return true;
        }
    }

    private float defaultFloat(Object errorInfo) {
        return 999;
    }

    private double getId3Bpm() {
        double bpm = 0;
        TagField bpmField;
        bpmField = tag.getFirstField("TBPM");
        if (null != bpmField && bpmField instanceof AbstractID3v2Frame) {
            AbstractID3v2Frame frame;
            frame = (AbstractID3v2Frame) bpmField;

            if (frame.getBody() instanceof FrameBodyTBPM) {
                FrameBodyTBPM bpmBody = (FrameBodyTBPM) frame.getBody();
                if (bpmBody.getText().length() > 0) {
                    try {
                        bpm = Double.valueOf(bpmBody.getText());
                    } catch (NumberFormatException nfe) {
                        logger.log(java.util.logging.Level.INFO, "bpmBody.getText() = " + bpmBody.getText(), nfe);
                    }
                }
            }
        }
        return bpm;
    }

    private double getMp4Bpm() {
        double bpm = 0;
        Mp4TagByteField bpmField;
        bpmField = getMp4BpmField();
        if (null != bpmField) {
            String bpmStr = bpmField.getContent();
            if (bpmStr != null && bpmStr.length() > 0) {
                try {
                    bpm = Double.valueOf(bpmStr);
                } catch (NumberFormatException nfe) {
                    logger.log(java.util.logging.Level.INFO, "bpmStr = " + bpmStr, nfe);
                }
            }
        }
        return bpm;
    }

    private Mp4TagByteField getMp4BpmField() {
        Mp4TagByteField fld;
        TagField tf = ((Mp4Tag) tag).getFirstField(Mp4FieldKey.BPM);
        if (tf != null) {
            fld = (Mp4TagByteField) (tf);
            return fld;
        }
        return null;
    }

    /**
     * Expects a Vorbis comment tag, since the first BPM field is cast to VorbisCommentTagField. It
     * has no comma handling or scaling as in getBpm, and unparsable text is logged and gives 0.
     */
    public double getVorbisBpm() {
        TagField tagFirstField = tag.getFirstField(FieldKey.BPM);
        if (null != tagFirstField) {
            VorbisCommentTagField vc = (VorbisCommentTagField) tagFirstField;
            try {
                return Double.valueOf(vc.getContent());
            } catch (NumberFormatException nfe) {
                logger.log(java.util.logging.Level.INFO, "", nfe);
            }
        }
        return 0;
    }

    public String getCopyrightInfo() {
        logger.info("getCopyrightInfo-not yet implemented");
        return "";
    }

    public String getEncodedBy() {
        logger.info("getEncodedBy-not yet implemented");
        return "";
    }

    public String getDurationText() {
        long duration = getDuration();
        // Formats whole seconds as minutes and seconds, e.g. 245 gives "04:05". Minutes do not
        // roll into hours, so 3725 gives "62:05".
        String durationAsText = String.format("%02d:%02d", duration / 60, duration % 60);
        return durationAsText;
    }

    @Override
    public long getDuration() {
        // Track length in whole seconds from the audio header, as getDurationText expects; 0 when
        // the header is null.
        AudioHeader headerMp3 = audioFile.getAudioHeader();
        if (headerMp3 != null) {
            return headerMp3.getTrackLength();
        } else {
            return 0;
        }


    }

    private MP3File getMp3File() {
        return ((MP3File) this.audioFile);
    }

    /**
     * Decodes the first artwork through the library's Artwork; null when there is none or decoding
     * throws IOException.
     */
    public Image getArtworkImage() {
        Image result = null;
        Artwork artwork = tag.getFirstArtwork();
        if (null != artwork) {
            try {
                result = (Image) artwork.getImage();
            } catch (IOException ioe) {
                logger.log(java.util.logging.Level.WARNING, "", ioe);
            }
        }
        return result;

    }

    /**
     * An image file that cannot be read is logged and leaves the tag unchanged. Otherwise
     * setArtwork replaces the picture and commits at once.
     */
    public void setArtworkFromFile(File imageFile) {
        Artwork artwork = null;
        try {
            artwork = ArtworkFactory.createArtworkFromFile(imageFile);
        } catch (IOException ioe) {
            logger.log(java.util.logging.Level.WARNING, "", ioe);
        }
        if (null != artwork) {
            setArtwork(artwork);
        }
    }


    private static byte[] encodeImage(BufferedImage image, String format) {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, bas);
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return bas.toByteArray();
    }

    /**
     * The image goes through a temporary PNG file because artwork is built here from a file. The
     * file is deleted right after, or at JVM exit if that fails. An IOException stops before the
     * artwork changes.
     */
    public void setArtworkImage(BufferedImage image) {
        try {
            File imageFile = File.createTempFile("tagimage-", ".png"); // format is being changed to png
            ImageIO.write(image, "png", imageFile);
            setArtworkFromFile(imageFile);

            if (!imageFile.delete()) {
                imageFile.deleteOnExit();
            }
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }


    /**
     * Replaces the first picture in the artwork list, or adds one when the list is empty. It then
     * deletes all artwork fields and re-adds every list entry, so other pictures are kept after
     * the first. Commits immediately, which also saves other pending tag changes; a
     * CannotWriteException is only logged.
     */
    public void setArtwork(Artwork artwork) {
        artwork.setPictureType(5);
        List<Artwork> l = tag.getArtworkList();
        if (l.size() > 0) {
            l.set(0, artwork); // es wird nur eins unterstützt...
        } else {
            l.add(artwork);
        }

        tag.deleteArtworkField();
        try {
            for (Artwork artwork1 : l) {
                tag.addField(artwork1);
            }
        } catch (FieldDataInvalidException ex) {
            logger.log(Level.WARNING, "", ex);
        }

        audioFile.setTag(tag);
        try {
            audioFile.commit();
        } catch (CannotWriteException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Decodes the stored bytes with ImageIO rather than the Artwork API: the APIC picture data for
     * MP3 and Vorbis, the first covr field for MP4. Other formats, no field, or bytes ImageIO
     * cannot decode give null.
     */
    public Image getCoverImage() {
        Image coverImage = null;

        if (isMp3 || isVorbis) {
            TagField tagFld = tag.getFirstField("APIC");
            if (null != tagFld && tagFld instanceof AbstractID3v2Frame) {
                AbstractID3v2Frame frame = (AbstractID3v2Frame) tagFld;
                if (frame.getBody() instanceof FrameBodyAPIC) {

                    FrameBodyAPIC apic = (FrameBodyAPIC) frame.getBody();
                    byte[] coverArr = (byte[]) apic.getObjectValue("PictureData");
                    try {
                        coverImage = ImageIO.read(new ByteArrayInputStream(coverArr));

                    } catch (IOException ioe) {
                        logger.log(java.util.logging.Level.WARNING, "", ioe);
                    }
                }
            }
        } else if (isMp4) {
            TagField tagFld = tag.getFirstField("covr");
            if (tagFld != null) {
                Mp4TagCoverField coverField = (Mp4TagCoverField) tagFld;
                byte[] coverBuf = coverField.getData();
                try {
                    coverImage = ImageIO.read(new ByteArrayInputStream(coverBuf));
                } catch (IOException ex) {
                    logger.log(java.util.logging.Level.WARNING, "", ex);
                }
            }
        }
        return coverImage;
    }

    /**
     * The cast expects the PCNT field to be an ID3v2.3 frame; the counter is narrowed to int and
     * returned as a double, 0 when absent.
     */
    public double getId3PlayCount() {
        TagField tagFld = tag.getFirstField("PCNT");
        if (null != tagFld) {
            ID3v23Frame frame = (ID3v23Frame) tagFld;
            FrameBodyPCNT pCnt = (FrameBodyPCNT) frame.getBody();
            int cnt = (int) pCnt.getCounter();
            return cnt;
        }
        return 0;
    }

    /**
     * MP4 and ASF use their own helpers. Other formats read a custom TXXX counter, where -1 means
     * a missing frame, null text, "" or other text that Long.valueOf rejects.
     */
    public long getPlayCount() {
        if (isMp4) {
            return getMp4PlayCount();
        } else if (isAsf){
            return getAsfPlayCount();
        } else {
            AbstractID3v2Frame frame = findTxxxFrame("solvato_playcounter");
            if (null != frame) {
                FrameBodyTXXX txxxBody = (FrameBodyTXXX) frame.getBody();
                String val = txxxBody.getText();
                if (val == null) {
                    return -1;
                }
                try {
                    return Long.valueOf(val);
                } catch (NumberFormatException h) {
                    logger.log(java.util.logging.Level.INFO, "", h);
                }
            }
            return -1;
        }
    }

    private long getAsfPlayCount() {
        return 0;
    }

    private long getMp4PlayCount() {
        return 0;
    }

    /**
     * Maps the stored POPM byte back, e.g. "128" gives 3. A number outside the table is returned
     * raw, e.g. "100" gives 100. A missing field, "" or non-numeric text gives
     * TrackInfo.DEFAULT_STYLE, which is what setMp4Rating's empty string reads as.
     */
    private Integer getMp4Rating() {
        Mp4TagReverseDnsField mp4Fld = getMp4RatingField();
        if (null != mp4Fld) {
            String strVal = mp4Fld.getContent();
            if (null != strVal) {
                try {
                    Integer stored = Integer.valueOf(strVal);
                    Integer rating = (Integer) popmToRating.get(stored);
                    return null != rating ? rating : stored;
                } catch (NumberFormatException e) {
                }
            }
        }
        return TrackInfo.DEFAULT_STYLE;
    }

    private AbstractID3v2Frame getReplayGainFrame() {
        AbstractID3v2Frame frame = findTxxxFrame("replaygain_track_gain");
        return frame;
    }

    private List getTxxxFrames() {
        List<TagField> fieldList;
        // die sachen heissen im id3v2.2 tag abweichend benannt TXX.
        if (tag instanceof ID3v22Tag) {
            fieldList = tag.getFields("TXX");
        } else {
            fieldList = tag.getFields("TXXX");
        }
        return fieldList;
    }

    /**
     * Returns the first ID3v2 frame with a TXXX body whose description, lower-cased, equals key,
     * e.g. a stored "REPLAYGAIN_TRACK_GAIN" matches "replaygain_track_gain". Null when nothing
     * matches or the tag has no such fields.
     */
    private AbstractID3v2Frame findTxxxFrame(String key) {
        AbstractID3v2Frame txxxFrame = null;

        List<TagField> fieldList = getTxxxFrames();
        if (null != fieldList) {
            for (TagField tagField : fieldList) {
                if (tagField instanceof AbstractID3v2Frame) {
                    txxxFrame = (AbstractID3v2Frame) tagField;
                    if (txxxFrame.getBody() instanceof FrameBodyTXXX) {
                        FrameBodyTXXX txxxBody = (FrameBodyTXXX) txxxFrame.getBody();
                        if (txxxBody.getDescription().toLowerCase().equals(key)) {
                            return txxxFrame;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the content of the field getMp4ReplayGainField finds; 999 when there is none.
     */
    public double getMp4ReplayGain() {
        Mp4TagReverseDnsField mp4Fld = getMp4ReplayGainField();
        if (null != mp4Fld) {
            return parseGain(mp4Fld.getContent());
        }
        return 999;
    }

    /**
     * The first reverse-DNS name takes precedence. setMp4ReplayGain updates whichever field this
     * returns and creates one under the second name only when neither exists.
     */
    private Mp4TagReverseDnsField getMp4ReplayGainField() {
        TagField fld = tag.getFirstField(
                "----:com.apple.iTunes:replaygain_track_gain");
        if (null == fld) {
            fld = tag.getFirstField(
                    "----:com.solvato:replaygain_track_gain");
        }
        if (null != fld) {
            Mp4TagReverseDnsField mp4Fld = (Mp4TagReverseDnsField) fld;
            return mp4Fld;
        }
        return null;
    }

    /**
     * Builds the id as "----:" + issuer + ":" + key with a fixed issuer and returns the first
     * field with it, cast to the reverse-DNS type; null when absent.
     */
    private Mp4TagReverseDnsField getMp4ReverseDnsField(String key) {
        Mp4TagReverseDnsField field = null;
        String mp4Key = String.format("----:%s:%s", "com.apple.iTunes", key);
        TagField mp4TagField = tag.getFirstField(mp4Key);
        if (mp4TagField != null) {
            field = (Mp4TagReverseDnsField) mp4TagField;
        }
        return field;
    }


    /**
     * setMp4Rating creates a missing field with the issuer and descriptor that make up this fixed
     * id, so this lookup finds it again.
     */
    private Mp4TagReverseDnsField getMp4RatingField() {
        Mp4TagReverseDnsField mp4Fld = null;
        String key = "----:com.apple.iTunes:RATING WMP";
        TagField fld = tag.getFirstField(key);
        if (fld != null) {
            mp4Fld = (Mp4TagReverseDnsField) fld;
        }
        return mp4Fld;
    }

    /**
     * Trims and keeps the text before the first inner space: " -6.5 dB " gives "-6.5" and so -6.5,
     * "+3.2 dB" gives 3.2. Null, "" or unparsable text, e.g. "-6.5dB" with no space, gives 999,
     * the no-value marker.
     */
    private double parseGain(String valueString) {
        if (valueString == null) {
            return 999;
        }
        String adjustedStr = valueString.trim();
        int idx = adjustedStr.indexOf(" ");
        if (idx > 0) {
            adjustedStr = adjustedStr.substring(0, idx);
        }
        try {
            return Double.valueOf(adjustedStr);
        } catch (NumberFormatException nfe) {
        }
        return 999;
    }

    /**
     * Tries the name as given and then in upper case, e.g. "replaygain_track_gain" then
     * "REPLAYGAIN_TRACK_GAIN", so fields written either way are found.
     */
    private TagField getVorbisField(String key) {
        TagField fld = tag.getFirstField(key);
        if (fld == null) {
            fld = tag.getFirstField(key.toUpperCase());
        }
        return fld;
    }

    /**
     * Vorbis comment fields are parsed from their content. Any other field type is decoded from
     * its raw bytes with the platform default charset before parsing.
     */
    private double getVorbisReplayGain() {
        TagField fld = getVorbisField("replaygain_track_gain");
        if (null != fld) {
            if (fld instanceof VorbisCommentTagField) {
                VorbisCommentTagField vCmt = (VorbisCommentTagField) fld;
                return parseGain(vCmt.getContent());
            } else {
                try {
                    return parseGain(new String(fld.getRawContent()));
                } catch (UnsupportedEncodingException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        return 999;
    }

    private double getAsfCustomReplayGain() {
        Iterator<AsfTagField> tagFields = ((AsfTag) tag).getAsfFields();
        while (tagFields.hasNext()) {
            AsfTagField atf = tagFields.next();
            if (atf.getId().equals(AsfFieldKey.CUSTOM.getFieldName())) {
                String val = atf.toString();
                Matcher matcher = replayGainPattern.matcher(val);
                if (matcher.matches()) {
                    val = matcher.group(1);
                    return parseGain(val);
                }
            }
        }
        return 999;
    }

    /**
     * 
     * @return replaygain aus dem gleichnamigen asf-feld
     */
    private double getAsfReplayGain() {
        Iterator<AsfTagField> tagFields = ((AsfTag) tag).getAsfFields();
        while (tagFields.hasNext()) {
            AsfTagField atf = tagFields.next();
            // Ids are compared exactly, so only the lower-case name setAsfReplayGain writes is
            // found; the first match is returned even when it parses to 999.
            if (atf.getId().equals("replaygain_track_gain")) {
                String val = atf.toString();
                return parseGain(val);
            }
        }
        return 999;
    }

    /**
     * Returns the first value for key, or null when the field is absent or the format rejects the
     * key. Checking getFirstField first lets callers see null rather than an empty string for a
     * missing field. Other exceptions are logged and also give null.
     */
    private String getTagText(Tag tag, FieldKey key) {
        String bpmStr = null;
        if (isMp3 && null != id3v2Tag) {
        }
        TagField tagField = null;
        try {
            tagField = tag.getFirstField(key);
        } catch (UnsupportedOperationException e) {
            //  wir machen nix, weil der key fuer solche formate eben nicht da sein kann.
        } catch (Exception e) {
            logger.log(java.util.logging.Level.WARNING, "", e);
        }
        if (null != tagField) {
            bpmStr = tag.getFirst(key);
        }
        return bpmStr;
    }

    private String getMp4TrackText() {
        Mp4TagField tagFirstField = ((Mp4Tag) tag).getFirstField(Mp4FieldKey.TRACK);
        if (null != tagFirstField) {
            Mp4TrackField tfield = (Mp4TrackField) tagFirstField;
            return String.valueOf(tfield.getTrackNo());
        }
        return "-1";
    }

    /**
     * Debug output on stdout: ID3v2 frames print whole, other fields by toString(), and "no tags"
     * when the tag returns no iterator.
     */
    public void printFields() {
        Iterator<TagField> fieldIter = tag.getFields();
        if (null != fieldIter) {
            while (fieldIter.hasNext()) {
                TagField tagField = fieldIter.next();
                if (tagField instanceof AbstractID3v2Frame) {
                    AbstractID3v2Frame frame = (AbstractID3v2Frame) tagField;
                    System.out.println("frame = " + frame);
                    if (frame.getBody() instanceof FrameBodyTXXX) {
                        FrameBodyTXXX txxxBody = (FrameBodyTXXX) frame.getBody();
                    }
                } else {
                    System.out.println("tagField = " + tagField);
                }
            }
        } else {
            System.out.println("no tags");
        }
    }

    /**
     * Writes BPM without setBpm's change check or two-decimal format. MP3 gets Double's default
     * text, e.g. 128 gives "128.0", and 0 writes an empty TBPM. Vorbis uses the same text. MP4
     * truncates, e.g. 120.9 gives "120". FLAC, ASF and tagless files are only logged.
     */
    public void setRawBpm(double bpm) {
        String bpmText = "";
        if (bpm != 0) {
            bpmText = String.valueOf(bpm);
        }
        AbstractID3v2Frame frame;
        if (isMp3) {
            frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TBPM");
            FrameBodyTBPM bpmBody = new FrameBodyTBPM();
            bpmBody.setText(bpmText);
            frame.setBody(bpmBody);
            id3v2Tag.setFrame(frame);
        } else if (isVorbis) {
            VorbisCommentTag vorbisCommentTag = (VorbisCommentTag) tag;
            try {
                VorbisCommentTagField tagField = (VorbisCommentTagField) vorbisCommentTag.createField(FieldKey.BPM, "");
                tagField.setContent(bpmText);
                tag.setField(tagField);
            } catch (FieldDataInvalidException e) {
                logger.log(java.util.logging.Level.WARNING, "", e);
            }
        } else if (isMp4) {
            String bpmStr = String.valueOf((int) bpm);
            try {
                Mp4TagByteField bpmField = new Mp4TagByteField(Mp4FieldKey.BPM, bpmStr);
                tag.setField(bpmField);
            } catch (FieldDataInvalidException e) {
                logger.log(java.util.logging.Level.WARNING, "", e);
            }
        } else {
            logger.info("not yet implemented for mediatype " + FileUtils3.getExtension(getFile()));
        }
    }

    /**{@inheritDoc}
     * 
     * @return the underlying source. 
     */
    @Override
    public File getFile() {
        return new File(filePath);
    }

    /**
     * not yet implemented method, just some diagnostics.
     * 
     * @param value always ignored.
     */
    public void setCopyrightInfo(String value) {
        logger.info("setCopyrightInfo-Not yet implemented");
    }

    /**
     * not yet implemented method, just some diagnostics.
     * 
     * @param value always ignored.
     */
    public void setEncodedBy(String value) {
        logger.info("setEncodedBy-Not yet implemented");
    }

    /**
     * Expects an already mapped POPM byte, e.g. 128 for rating 3. Null or TrackInfo.DEFAULT_STYLE
     * removes the POPM frame. Otherwise it updates the body of the existing frame, or creates one
     * with a fixed e-mail string and a play count of 0.
     */
    private void setPopm(Integer rating) {
        AbstractID3v2Frame frame;
        if (null == rating || TrackInfo.DEFAULT_STYLE.equals(rating)) {
            id3v2Tag.removeFrame("POPM");
        } else {
            frame = getPopmFrame();
            FrameBodyPOPM popmBody = null;
            if (null == frame) {
                frame = (AbstractID3v2Frame) id3v2Tag.createFrame("POPM");
            } else {
                if (frame.getBody() instanceof FrameBodyPOPM) {
                    popmBody = (FrameBodyPOPM) frame.getBody();
                }
            }
            if (null == popmBody) {
                popmBody = new FrameBodyPOPM("Windows Media Player 9 Series", rating, 0);
                frame.setBody(popmBody);
            }

            popmBody.setRating(rating);
            id3v2Tag.setFrame(frame);
        }
    }

    /**
     * Stores the rating as decimal text through the tag's rating setter, or deletes the rating
     * field for null or TrackInfo.DEFAULT_STYLE; getAsfRating parses it back.
     */
    private void setAsfRating(Integer rating) {
        if (tag instanceof AsfTag) {
            AsfTag asfTag = (AsfTag) tag;
            if (null == rating || TrackInfo.DEFAULT_STYLE.equals(rating)) {
                asfTag.deleteField(AsfFieldKey.RATING);
            } else {
                asfTag.setRating(String.valueOf(rating));
            }
        }
    }

    /**
     * Tests the tag type directly; this gives the same answer as the isAsf flag, which the
     * constructor sets from the same test.
     */
    private boolean isAsf() {
        return tag instanceof AsfTag;
    }

    /**
     * First POPM field when it is an ID3v2 frame; null for other tag types or when absent.
     */
    private AbstractID3v2Frame getPopmFrame() {
        TagField tagField = tag.getFirstField("POPM");
        if (tagField != null && tagField instanceof AbstractID3v2Frame) {
            return (AbstractID3v2Frame) tagField;
        }
        return null;
    }

    /**
     * Reuses the rating field when present, else creates it with the issuer and descriptor
     * getMp4RatingField looks up. Null or TrackInfo.DEFAULT_STYLE writes "" instead of deleting
     * the field.
     */
    private void setMp4Rating(Integer value) {
        String strValue = "";
        if (value != null && !TrackInfo.DEFAULT_STYLE.equals(value)) {
            strValue = String.valueOf(value);
        }
        Mp4TagReverseDnsField mp4Fld = getMp4RatingField();
        if (null == mp4Fld) {
            mp4Fld = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, strValue);
            mp4Fld.setIssuer("com.apple.iTunes");
            mp4Fld.setDescriptor("RATING WMP");
        }
        mp4Fld.setContent(strValue);
        try {
            tag.setField(mp4Fld);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void setId3ReplayGain(double replayGain) {
        if (null == id3v2Tag) {
            logger.warning("Failed setting replaygain value in id3 tag because there is no v2Tag available...");
            return;
        }
        AbstractID3v2Frame frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TXXX");
        FrameBodyTXXX replayGainBody = new FrameBodyTXXX();
        replayGainBody.setDescription("replaygain_track_gain");
        replayGainBody.setText(String.valueOf(replayGain) + " " + "dB");
        if (replayGain == 999.0) {
            replayGainBody.setText("");
        } else {
            frame.setBody(replayGainBody);
        }
        id3v2Tag.setFrame(frame);
    }

    /**
     * Stores the bare number with no unit, e.g. -6.5 gives "-6.5", in the field
     * getMp4ReplayGainField finds. Without one, a field is created under the second issuer with
     * the plain descriptor.
     */
    private void setMp4ReplayGain(double newGain) {
        String newValStr = String.valueOf(newGain);
        Mp4TagReverseDnsField mp4Fld = getMp4ReplayGainField();
        if (null == mp4Fld) {
            mp4Fld = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, newValStr);
            mp4Fld.setIssuer("com.solvato");
            mp4Fld.setDescriptor("replaygain_track_gain");
        }
        mp4Fld.setContent(newValStr);
        try {
            tag.setField(mp4Fld);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void setAsfCustomReplayGain(double newGain) {
        if (tag instanceof AsfTag) {
            AsfTag asfTag = (AsfTag) tag;
            String newValStr = String.valueOf(newGain) + " " + "dB";
            AsfTagTextField field = asfTag.createField(AsfFieldKey.CUSTOM, "replaygain_track_gain");
            field.setContent("replaygain_track_gain" + "|" + newValStr);
            asfTag.setField(field);
        } else {
            logger.warning("Tag is not AsfTag! tag=" + tag);
        }
    }

    /**
     * Writes "<gain> dB" to a text field named by the lower-case key through setField, where
     * getAsfReplayGain reads it back; a non-ASF tag is only logged.
     */
    private void setAsfReplayGain(double newGain) {
        if (tag instanceof AsfTag) {
            AsfTag asfTag = (AsfTag) tag;
            if (newGain == 999.0) {
                TagField theField = asfTag.getFirstField("replaygain_track_gain");
                if (theField instanceof AsfTagTextField) {
                    // bei 999 wird nichts geschrieben
                }
            } else {
                String newValStr = String.valueOf(newGain) + " " + "dB";
                AsfTagTextField field = new AsfTagTextField("replaygain_track_gain", newValStr);
                asfTag.setField(field);
            }
        } else {
            logger.warning("Tag is not AsfTag! tag=" + tag);
        }
    }

    /**
     * Prints the tag and its fields to stdout.
     */
    public void dumpTags() {
        System.out.println("tag = " + tag);
        System.out.println("v2Tag = " + id3v2Tag);
        System.out.println("v1Tag = " + id3v1Tag);
        Iterator<TagField> fields = tag.getFields();
        System.out.println("fields = " + fields);
        List<TagField> txxxS = tag.getFields("TXXX");
        System.out.println("txxxList = " + txxxS);
        String txxxSS = tag.getFirst("TXXX");
        System.out.println("txxxS = " + txxxSS);

        System.out.println("fields.getClass() = " + fields.getClass());
        // Each field prints its id and class, then type-specific content for MP4, ASF and
        // ID3v2.4/2.3 fields; anything else prints whole.
        while (fields.hasNext()) {
            AbstractID3v2Frame f;
            TagField field = fields.next();
            System.out.println("#############");
            System.out.println("field-ID = " + field.getId());
            System.out.println("field-class = " + field.getClass());
            if (field instanceof Mp4Tag) {
                Mp4Tag mp4Tag = (Mp4Tag) field;
                System.out.println("mp4Tag.getClass() = " + mp4Tag.getClass());
            } else if (field instanceof Mp4TagReverseDnsField) {
                Mp4TagReverseDnsField dns = (Mp4TagReverseDnsField) field;
                System.out.println("dns.getId() = " + dns.getId());
                System.out.println("dns.getContent() = " + dns.getContent());
            } else if (field instanceof Mp4TagTextField) {
                Mp4TagTextField ttf = (Mp4TagTextField) field;
                System.out.println("ttf.getId() = " + ttf.getId());
                System.out.println("ttf.getContent() = " + ttf.getContent());
            } else if (field instanceof AsfTagTextField) {
                AsfTagTextField asfField = (AsfTagTextField) field;
                System.out.println("asfField = " + asfField.getId());
                System.out.println("asfField.getContent() = " + asfField.getContent());
            } else if (field instanceof ID3v24Frame) {
                f = (ID3v24Frame) field;
                System.out.println("f.getId() = " + f.getId());
                System.out.println("f.getIdentifier() = " + f.getIdentifier());
                System.out.println("f.getBody() = " + f.getBody());
                System.out.println("f.getClass() = " + f.getClass());
            } else if (field instanceof ID3v23Frame) {
                f = (ID3v23Frame) field;
                System.out.println("f.getId() = " + f.getId());
                System.out.println("f.getIdentifier() = " + f.getIdentifier());
                System.out.println("f.getBody() = " + f.getBody());
                System.out.println("f.getContent() = " + f.getContent());
            } else {
                System.out.println("field = " + field);
            }
        }
    }

    /**
     * Despite the name, this stores the value under the key solvato_last_played. getStartOffset
     * reads the same key back.
     */
    @Override
    public void setStartOffset(long value) {
        // MP3 stores the number as text in a TXXX frame; MP4 and ASF go through the play-count
        // helpers, which write under the same last-played key. Other formats are only logged.
        if (isMp3) {
            setTxxxField("solvato_last_played", String.valueOf(value));
        } else if (isMp4) {
            setMp4PlayCount(value);
        } else if (isAsf){
            setAsfPlayCount(value);
        }
        else {
            logger.info("not yet implemented for media type " + FileUtils3.getExtension(getFile()));
        }
    }

    /**
     * -1, the value getStartOffset returns for "missing", is not written, so a value read back
     * unchanged does not add a field. A non-ASF tag is only logged.
     */
    private void setAsfPlayCount(long value) {
        if ((tag instanceof AsfTag)) {
            AsfTag asfTag = (AsfTag) tag;
            if (value != -1L) {
                AsfTagTextField textField = new AsfTagTextField("solvato_last_played", String.valueOf(value));
                asfTag.setField(textField);
            }
        } else {
            logger.warning("Tag is not AsfTag! tag=" + tag);
        }
    }

    /**
     * Writes the number as text into the last-played reverse-DNS field, reusing it when present
     * and otherwise creating it with a CUSTOM_2 key; -1 is written like any other value.
     */
    private void setMp4PlayCount(long count) {
        String mp4Key = "solvato_last_played";
        Mp4TagReverseDnsField playCountField = getMp4ReverseDnsField(mp4Key);
        if (null == playCountField) {
            playCountField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_2, String.valueOf(count));
            playCountField.setIssuer("com.apple.iTunes");
            playCountField.setDescriptor(mp4Key);
        }
        playCountField.setContent(String.valueOf(count));

        try {
            tag.setField(playCountField);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    /**
     * Reads what setStartOffset writes; -1 for a missing field, null or empty text, or non-numeric
     * text, in each format branch.
     */
    public long getStartOffset() {

        if (isMp4) {
            return getMp4LastPlayed();
        } else if (isAsf) {
            return getAsfLastPlayed();
        }
        else {
            AbstractID3v2Frame frame = findTxxxFrame("solvato_last_played");
            if (null != frame) {
                FrameBodyTXXX txxxBody = (FrameBodyTXXX) frame.getBody();
                String val = txxxBody.getText();
                if (val == null) {
                    return -1;
                }
                try {
                    return Long.valueOf(val);
                } catch (NumberFormatException h) {
                    logger.log(java.util.logging.Level.INFO, "", h);
                }
            }
            return -1;
        }
    }


    public long getMp4LastPlayed() {
        Mp4TagReverseDnsField mp4Fld = getMp4ReverseDnsField("solvato_last_played");
        if (mp4Fld != null) {
            try {
                return Long.valueOf(mp4Fld.getContent());
            } catch (NumberFormatException h) {
                logger.log(java.util.logging.Level.INFO, "", h);
            }
        }
        return -1;
    }

    /**
     * A field with unparsable text is logged and the scan moves on, so a later field with the same
     * id can still supply the value.
     */
    private long getAsfLastPlayed() {
        Iterator<AsfTagField> tagFields = ((AsfTag) tag).getAsfFields();
        while (tagFields.hasNext()) {
            AsfTagField atf = tagFields.next();
            if (atf.getId().equals("solvato_last_played")) {
                String val = atf.toString();
                try {
                    return Long.valueOf(val);
                } catch (NumberFormatException h) {
                    logger.log(java.util.logging.Level.INFO, "", h);
                }
            }
        }
        return -1;
    }


    @Override
    public void setMood(String value) {
        if (null == value) {
            return;
        }
        if (isMp3) {
            setTxxxField("solvato_dancestyle", value);
        } else if (isMp4) {
            setMp4DanceStyle(value);
        } else if(isAsf) {
            setAsfDanceStyle(value);
        }
        else {
            logger.info("not yet implemented for media type " + FileUtils3.getExtension(getFile()));
        }
    }

    /**
     * ASF field id for the mood text, shared by setAsfDanceStyle and getAsfDanceStyle.
     */
    private static final String KEY_ASF_DANCESTYLE = "solvato_dancestyle";

    /**
     * TrackInfo.NO_STRING is compared by identity, so only that exact object is skipped and an
     * equal but separate string is written. A non-ASF tag is only logged.
     */
    private void setAsfDanceStyle(String danceStyle) {
         if ((tag instanceof AsfTag)) {
            AsfTag asfTag = (AsfTag) tag;
            if (danceStyle != TrackInfo.NO_STRING) {
                AsfTagTextField dsField = new AsfTagTextField(KEY_ASF_DANCESTYLE, danceStyle);
                asfTag.setField(dsField);
            }
        } else {
            logger.warning("Tag is not AsfTag! tag=" + tag);
        }
    }

    /**
     * Same reuse-or-create steps as setMp4Meter, with the mood text as content.
     */
    private void setMp4DanceStyle(String value) {
        String mp4Key = "solvato_dancestyle";
        Mp4TagReverseDnsField meterField = getMp4ReverseDnsField(mp4Key);
        if (null == meterField) {
            meterField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, value);
            meterField.setIssuer("com.apple.iTunes");
            meterField.setDescriptor(mp4Key);
        }
        meterField.setContent(value);
        try {
            tag.setField(meterField);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void setId3DanceStyle(String value) {
        AbstractID3v2Frame frame = (AbstractID3v2Frame) id3v2Tag.createFrame("TXXX");
        FrameBodyTXXX danceStyleBody = new FrameBodyTXXX();
        danceStyleBody.setDescription("solvato_dancestyle");
        danceStyleBody.setText(value);
        frame.setBody(danceStyleBody);
        id3v2Tag.setFrame(frame);
    }

    @Override
    public String getMood() {
        if (isMp4) {
            return getMp4DanceStyle();
        } else if (isAsf){
            return getAsfDanceStyle();
        } else {
            AbstractID3v2Frame danceStyleFrame = findTxxxFrame("solvato_dancestyle");
            if (null != danceStyleFrame) {
                FrameBodyTXXX txxxBody = (FrameBodyTXXX) danceStyleFrame.getBody();
                String  danceStyle = txxxBody.getText();
                if (danceStyle == null) {
                    return TrackInfo.NO_STRING;
                }
                return danceStyle;
            }
            return TrackInfo.NO_STRING;
        }
    }

    /**
     * Returns the toString() text of the first ASF field whose id equals KEY_ASF_DANCESTYLE
     * exactly; TrackInfo.NO_STRING when none matches.
     */
    private String getAsfDanceStyle() {
        Iterator<AsfTagField> tagFields = ((AsfTag) tag).getAsfFields();
        while (tagFields.hasNext()) {
            AsfTagField atf = tagFields.next();
            if (atf.getId().equals(KEY_ASF_DANCESTYLE)) {
                return atf.toString();
            }
        }
        return TrackInfo.NO_STRING;
    }

    /**
     * Content of the reverse-DNS mood field, TrackInfo.NO_STRING when it is absent.
     */
    public String getMp4DanceStyle() {
        Mp4TagReverseDnsField field = getMp4ReverseDnsField("solvato_dancestyle");
        if (null != field) {
            return field.getContent();
        }
        return TrackInfo.NO_STRING;
    }

    @Override
    public String getSourceTag() {
        // Reads the generic KEY field, not the comment that getKey reads.
        return getTagText(tag, FieldKey.KEY);
    }

    @Override
    public void setSourceTag(String s) {
        // Only FieldDataInvalidException is caught here; other exceptions from setField reach the
        // caller, and null is handed to the library as given.
        try {
            tag.setField(FieldKey.KEY, s);
        } catch (FieldDataInvalidException e) {
            logger.log(Level.WARNING, "", e);
        }
    }
}
