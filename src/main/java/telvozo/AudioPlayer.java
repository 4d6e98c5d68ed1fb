/*
 * Abstract base for a deck's player; subclasses supply loading, transport, effects, scheduling,
 * sampling and recording, and as an Observable they can notify listeners of changes. The base
 * class keeps shared transport state (playing, volume, pause, loop, mute, start and end positions)
 * in protected fields that subclasses update. It adds helpers built on the abstract methods:
 * category extraction from getEntries, start and end range checks through isInRange, a MIDI value
 * scaling and generators for stereo sine and noise test buffers.
 */
package telvozo;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Observable;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.VideoFrame;

/**
 * Base class of a deck's audio player.
 */
public abstract class AudioPlayer extends Observable {

    /**
     * Static and public, so one setting applies to every player at once.
     */
    public static boolean verbose = false;

    /**
     * One logger shared by this class and every subclass.
     */
    protected static Logger logger = Logger.getLogger(AudioPlayer.class
            .getName());

    /**
     * Nothing in the base class sets it, so isPlaying reports whatever subclasses store here.
     */
    protected boolean playing = false;

    protected int volume = 100;

    protected boolean paused = false;

    protected boolean looping = false;

    protected boolean muted = false;

    /**
     * Read as the lower bound by isAfterStart, as endPosition is read as the upper bound by
     * isBeforeEnd; the base class leaves both at 0, so subclasses must set them.
     */
    protected long startPosition = 0L;

    protected long endPosition = 0L;

    /**
     * True once a subclass reports any non-null file name, even an empty one.
     */
    public boolean hasSource() {
        return getFileName() != null;
    }

    public static String normalizeName(String fileName) {
        return "";
    }

    public static String unknownLabel() {
        return "?";
    }

    /**
     * Builds a new sorted set on each call, so callers may change it and iteration yields mp3
     * before wav.
     */
    public static AbstractSet getSupportedFormats() {
        AbstractSet set = new TreeSet();
        set.add("mp3");
        set.add("wav");
        return set;
    }

    public abstract CdDiscInfo loadSong(String fileName);

    /**
     * isAtStart, isBeforeEnd and isAfterStart are all answered by this one method, so its handling
     * of the bounds decides theirs.
     */
    public abstract boolean isInRange(long min, long max);

    /**
     * Source of the names that getCategories scans; the loop iterates the result directly, so it
     * must not be null.
     */
    public abstract String[] getEntries();

    /** Return the distinct bracketed category prefixes of the entries */
    public String[] getCategories() {
        // Categories keep the order in which they first appear, and duplicates are dropped by the
        // contains check.
        ArrayList categories = new ArrayList();

        // The group is greedy and matches() needs the whole name to start with a bracket: "[Rock]
        // Song.mp3" gives "Rock", "[A] x [B] y" gives "A] x [B", and "Song [Rock].mp3" gives no
        // category.
        Pattern cp = Pattern.compile("\\[(.*)\\].*");

        for (String fileName : getEntries()) {
            Matcher matcher = cp.matcher(fileName);
            // Look for category prefix
            if (matcher.matches()) {
                String category = matcher.group(1);
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
        }
        // Returns an empty array when there are no entries or no entry has a prefix.
        return (String[]) categories.toArray(new String[0]);
    }

    public static long parseDuration(String fileName) {
        logger.info("Not yet implemented.");
        return 0;
    }

    public abstract File getFile();

    public abstract String getFileName();

    public abstract long getLength();

    public abstract IntBuffer getSamples();

    public abstract int getChannels();

    public abstract int getSampleRate();

    public abstract double getTempo();

    /**
     * toString builds its text from this id.
     */
    public abstract int getId();

    public abstract float getPitch();

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract long getCursor();

    public abstract String getTitle();

    @Override
    public String toString() {
        return "Player " + getId();
    }

    public abstract void play();

    public abstract void setPaused(boolean flag);

    public abstract void setLooping(boolean flag);

    public abstract void setVolume(int level);

    public abstract void stop();

    public abstract double getProgress();

    public abstract void dispose();

    public abstract void reset();

    public abstract boolean isReady();

    public abstract boolean isBuffering();

    public abstract boolean isLoaded();

    public abstract boolean isClosed();

    public abstract void setRecording(boolean flag);

    public abstract void setShuffle(boolean flag);

    public abstract void setMonitoring(boolean b);

    public abstract long measureFile(File file);

    public abstract long measureDuration(String filePath);

    public abstract void setEnabled(boolean flag);

    public abstract void setRepeat(boolean flag);

    public abstract void rewind();

    public abstract void setSnap(boolean flag);

    public abstract void setRate(double rate);

    public abstract void setPan(double pan);

    public abstract void setGain(double gain);

    public abstract void setPitchShift(double shift);

    public abstract void setBass(double bass);

    public abstract long getBufferedFrames();

    public abstract boolean setAutoPlay(boolean auto);

    public abstract void flush();

    public abstract void setEqualizer(boolean isEqualized, float lvl1,
            float lvl2, float lvl3, float lvl4, float lvl5, float lvl6);

    public abstract void clearBuffers();

    public abstract void seek(long pos);

    public abstract boolean isSeekable();

    public abstract void pause();

    public abstract void setReverb(boolean isInverse, double size,
            double dampen, double level);

    public abstract void setLatency(int latency);

    public abstract void setBufferSize(int size);

    public abstract void setQuality(int quality);

    public abstract void setFadeTime(int time);

    /**
     * Whether the span from 0 to getLength counts as the start depends entirely on the subclass's
     * isInRange.
     */
    public boolean isAtStart() {
        return isInRange(0L, getLength());
    }

    public abstract boolean applyOptions(boolean noCache, boolean autoscan);

    public abstract void setPriority(int priority);

    /**
     * setVolumeMidi also sends its scaled value here.
     */
    public abstract void setOffset(int offset);

    public abstract void setCueIndex(int index);

    public abstract void setMixBus(int mixbus);

    public abstract void setFilterOrder(int mode);

    public abstract void setCrossfade(double crossfade);

    public abstract void setDithering(boolean value);

    public abstract void setVolumeFloat(float value);

    public abstract void setBitDepth(int depth);

    public abstract void setMarker(long position);

    /** Scales a MIDI value (0-127) to the range 0-10000. */
    public void setVolumeMidi(int midiValue) {
        // Integer arithmetic multiplies before dividing: 127 gives 10000, 64 gives 640000 / 127 =
        // 5039 and 1 gives 78. Values outside 0-127 are scaled the same way, so 254 gives 20000.
        setOffset((int) (midiValue * 10000 / 127));
    }

    public abstract boolean setNormalize(boolean value);

    public abstract boolean scheduleFade(long at, double value);

    public abstract boolean scheduleStop(long at, double value);

    public abstract boolean scheduleLoop(long at, double value);

    public abstract boolean scheduleSeek(long at, double value);

    public abstract double getPeakLevel();

    public abstract boolean setTempoRatio(double ratio);

    public boolean isPlaying() {
        return playing;
    }

    protected AudioPlayer() {

    }

    /** One sine period over the first 360 frames, silence after that. */
    protected ShortBuffer createSineBuffer(long time, int frameCount, int amplitude) {

        // Holds frameCount interleaved stereo frames, two shorts per frame.
        java.nio.ShortBuffer audioData = com.solvato.util.BufferUtils
                .createShortBuffer(frameCount * 2);

        int i = 0;
        int position = 0;

        // Absolute puts leave the buffer position at 0, so it can be read from the start without a
        // flip. i advances one degree per frame for the first 360 frames only: frame 30 gets
        // sin(30) * 32767 = 16383.5, truncated to 16383, and frame 270 gets -32767. Later frames
        // are not written, and both slots of a frame get the same value.
        while (position < audioData.capacity()) {
            if (i < 360) {
                // At 90 degrees sin * 32767.0 is 32767, which still fits in a short.
                double sineVal = Math.sin(Math.toRadians((double) i++)) * 32767.0;
                audioData.put(position, (short) sineVal);
                audioData.put(position + 1, (short) sineVal);
            }
            position += 2;
        }

        return audioData;
    }

    protected ShortBuffer createNoiseBuffer(long time, int frameCount, int amplitude) {

        java.nio.ShortBuffer audioData = com.solvato.util.BufferUtils
                .createShortBuffer(frameCount * 2);

        int position = 0;

        while (position < audioData.capacity()) {
            // Precedence groups this as ((random * 1000) % amplitude) / 2, so samples are
            // non-negative and below min(1000, amplitude) / 2. For example, amplitude 500 and
            // random 0.7 give 700 % 500 = 200, then 200 / 2 = 100. An amplitude of 0 gives NaN,
            // which the cast to short turns into 0.
            short sample = (short) ((Math.random() * 1000) % amplitude / 2);

            // The same sample fills both slots of the frame, so the noise is identical on the two
            // channels.
            audioData.put(position, sample);
            audioData.put(position + 1, sample);

            position += 2;
        }

        return audioData;
    }

    protected ShortBuffer createLeftNoiseBuffer(long time, int frameCount, int amplitude) {

        java.nio.ShortBuffer audioData = com.solvato.util.BufferUtils
                .createShortBuffer(frameCount * 2);

        int position = 0;

        while (position < audioData.capacity()) {
            short sample = (short) ((Math.random() * 1000) % amplitude / 2);

            // Only the first slot of each pair carries noise; the second is written as 0, so one
            // channel stays silent.
            audioData.put(position, sample);
            audioData.put(position + 1, (short) 0);

            position += 2;
        }

        return audioData;
    }

    public static Vector getAvailableDevices() {
        // Returns whatever FileUtils2.listDrives builds, as a raw Vector.
        return com.solvato.util.FileUtils2.listDrives();
    }

    public long getStartPosition() {
        return startPosition;
    }

    /**
     * Passes time as the lower bound and endPosition as the upper bound to the subclass's
     * isInRange.
     */
    public boolean isBeforeEnd(long time) {
        return isInRange(time, endPosition);
    }

    public long getEndPosition() {
        return endPosition;
    }

    /**
     * Passes startPosition as the lower bound and time as the upper bound, mirroring isBeforeEnd.
     */
    public boolean isAfterStart(long time) {
        return isInRange(startPosition, time);
    }

    public abstract void setOffsetMs(int offset);

    public abstract void setLoopIndex(int numLoops);

    public abstract void setCueCount(int numCues);

    public abstract void setSpeedIndex(int speed);

    public abstract void setTrackIndex(boolean side, int track);

    public abstract void setMarkerIndex(boolean side, int markerPos);

    public abstract void setSeekMode(boolean side, int seekSize);

    public abstract void setSpeedFactor(float speed);

    public abstract void setTimeStretch(double stretch);

    public abstract double getTimeStretch();

    public abstract long getRemainingTime(boolean timePassed);

    public abstract long getElapsedTime(boolean timeRemaining);

    public abstract long getSampleAt(int position);

    public abstract long getSampleOffset(int offset);

    public abstract long getSampleCount();

    public abstract boolean isSoloed();

    public abstract boolean isMonitoring();

    public abstract VideoFrame getVideoFrame();

    public abstract long readInto(int channel, ByteBuffer output);

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract boolean openSource(String medium, int channel, int volume);

    public abstract boolean isRecording();
    
    public abstract boolean isFinished();
}
