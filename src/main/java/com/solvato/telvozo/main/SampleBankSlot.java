package com.solvato.telvozo.main;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.channels.ClosedByInterruptException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.jaudiotagger.audio.exceptions.CannotReadException;

import telvozo.AudioTags;
import telvozo.Config;
import telvozo.GraphicsUtils;

/**
 * SamplePlayer Slot. Contains button settings and the actual audio file.
 * 
 */
public class SampleBankSlot {

	/** Start new sample immediately, all other samples will be faded out */
	public static final int PLAYMODE_CUE_PLAY = 0;
	/** Start new sample immediately, old one quits immediately */
	public static final int PLAYMODE_DIRECT_PLAY = 1;
	/** Start the sample on first button press, stop it on second button press */
	public static final int PLAYMODE_START_STOP = 2;
	/**
	 * Colors are stored as hex strings and parsed by the Color getters.
	 */
	public static final String foregroundDefault = "0xFFFFFF";
	public static final String backgroundDefault = "0x777777";
	public static final String backgroundPressedDefault = "0xffc800";
	/** Localized text for an empty slot */
	public static String i18n_empty = (Config.getInstance().getString("dialog[@id='slot_configuration']/message[@id='empty']"));
	/**
	 * Use a silence detection algorithm if true.
	 */
	public boolean useSilenceDetection = true;
	/** Set to true when the slot is modified. */
	private boolean modified = false;
	/** Button name */
	private String name = "<" + i18n_empty + ">";
	/** Filename of the audio sample. Relative Path to the {@link SampleBank}. */
	private String sampleFile;
	/** Loop the sample */
	private boolean loop = false;
	/**
	 * Play mode
	 * @see #PLAYMODE_CUE_PLAY
	 * @see #PLAYMODE_DIRECT_PLAY
	 * @see #PLAYMODE_START_STOP
	 */
	private int playMode = PLAYMODE_START_STOP;
	/** Volume for the button [0..100] */
	private int volume = 100;
	/** Fade out on Stop */
	private boolean fadeOutOnStop = false;
	/** Fade in for Start */
	private boolean fadeInOnStart = false;
	/** Start even when another sample is playing */
	private boolean playOver = false;
	/** Show remaining time. When set to false: show total play time */
	private boolean showRemainingTime = true;
	/**
	 * Use samplefile name as a button name. If set to false, use the samplebank
	 * slot name instead.
	 */
	private boolean useFilenameAsSampleName = true;
	/**
	 * Filename of the sample image. <b>Relative Path</b> to the {@link SampleBank}.
	 */
	private String sampleImage;
	/** Length of the sample [ms]*/
	private long length = -1;
	/**
	 * Foreground color (Font).
	 */
	private String foreground = foregroundDefault;
	/**
	 * Background color.
	 */
	private String background = backgroundDefault;
	private String backgroundPressed = backgroundPressedDefault;
	private SampleBank sampleBank;
	private int slotNr;
	private transient Logger logger = Logger.getLogger(this.getClass().getName());
	/**
	 * 0: normal speed, 100: double speed, -100: half speed.
	 */
	private int speed = 0;
	private transient SlotConfigDialog slotConfigDialog;
	private transient Image cover;
	/** Leading silence [ms] */
	private int silenceBeginning = 0;
	/** Trailing silence [ms] */
	private int silenceEnd = 0;
	/** Font used to display caption within the button. */
	private Font font;
	/** Last time the audio file has been modified (0 when creating a new file). */
	private long lastFileModification = 0;
	/** Silence detection - threshold for the audio file. */
	private double silenceThreshold = -42;
	/** Kill all other samples when calling this one */
	private boolean stopAllSamplesOnPlayback = false;
	/** Is this slot currently loaded? */
	private transient boolean slotLoaded = false;
	
	public boolean isSlotLoaded() {
		return slotLoaded;
	}
	
	public void setSlotLoaded(boolean slotLoaded) {
		this.slotLoaded = slotLoaded;
	}
	
	
	public SampleBankSlot() {
		font = new Font("Helvetica", Font.BOLD, 18);
	}

	/**
	 * This constructor does not set font, so it stays null until setFont is called.
	 */
	public SampleBankSlot(SampleBank sampleBank, int slotNr) {
		this.sampleBank = sampleBank;
		this.slotNr = slotNr;
	}

	/**
	 * Return the cover data from the audio file.
	 * Will fetch and parse the cover once, and return the cached result on a subsequent call
	 *
	 * @return Image or null, if no image can be found.
	 */
	public Image getCover() {
		if (this.cover == null) {
			try {
				if (this.getSampleFileAsFile() != null) {
					String absolutePath = this.getSampleFileAsFile().getAbsolutePath();
					AudioTags at = null;
					try {
						at = new AudioTags(absolutePath);
					} catch (FileNotFoundException | ClosedByInterruptException e) {
					} catch (CannotReadException e) {
					}
					if (at != null) {
						this.cover = at.getArtworkImage();
					}
				}
			} catch (Exception e) {
				if (logger != null) {
					logger.log(Level.WARNING, "", e);
				}
				return null;
			}
		}
		return this.cover;
	}

	/**
	 * Return a file object of the Sample file. Get an absolute filename or
	 * relative (checks both. Relative takes precedence).
	 *
	 * @return
	 */
	public java.io.File getSampleFileAsFile() {
		String sampleFileAbsolutePath = getSampleFileAbsolutePath();
		if (sampleFileAbsolutePath != null) {
			return new File(sampleFileAbsolutePath);
		}
		return null;
	}

	/**
	 * Returns the absolute path of the sample file. Handles both absolute and
	 * relative filenames. Relative {@link SampleBankSlot SampleBankSlots} take precedence.
	 * 
	 * @return
	 */
	public String getSampleFileAbsolutePath() {
		if (getSampleFile() == null) {
			return null;
		}
		String parent = getSampleBank().getFile().getParent();
		String path = parent + File.separator + getSampleFile();
		
		// Stored paths may mix "../../" and "..\..\filename.ext"
		path = FilenameUtils.normalize(path);
		File file = new File(path).getAbsoluteFile();
		if (!file.exists()) {
			file = new File(getSampleFile());
		}
		String result = file.getAbsolutePath();
		
		// Replace backslashes with the platform separator, e.g. foobar/songs/MyName\songfile.mp3
		try {
			// The replacement string goes through replaceAll, where a lone backslash separator is
			// not a valid replacement; the resulting exception is swallowed and the path stays
			// unchanged.
			result = result.replaceAll("\\\\", File.separator);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Font for this slot
	 * @return
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * Font for this slot
	 * @param font
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Last time the file has been modified. Zero if new file
	 * @return
	 */
	public long getLastFileModification() {
		return lastFileModification;
	}

	/**
	 * Last time the file has been modified. Zero if new file
	 * @param last
	 */
	public void setLastFileModification(long last) {
		lastFileModification = last;
	}

	/**
	 * Length of the sample in milliseconds. <i>-1</i> when unknown.
	 * @return
	 */
	public long getLength() {
		return this.length;
	}

	/**
	 * Set the sample length in milliseconds
	 * @param length
	 */
	public void setLength(long length) {
		this.length = length;
	}

	/**
	 * Name of the slot.
	 * @return
	 */
	public String getName() {
		if (name == null) {
			if (getSampleFile() != null) {
				return new File(getSampleFile()).getName();
			} else {
				return "";
			}
		} else {
			return this.name;
		}
	}

	/**
	 * Name of the slot
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Play Mode
	 * 
	 * @see #PLAYMODE_CUE_PLAY
	 * @see #PLAYMODE_DIRECT_PLAY
	 * @see #PLAYMODE_START_STOP
	 * @return Play mode
	 */
	public int getPlayMode() {
		return playMode;
	}

	/**
	 * Play mode
	 * 
	 * @see #PLAYMODE_CUE_PLAY
	 * @see #PLAYMODE_DIRECT_PLAY
	 * @see #PLAYMODE_START_STOP
	 */
	public void setPlayMode(int playMode) {
		this.playMode = playMode;
	}

	/**
	 * SampleBank this slot belongs to.
	 * @return
	 */
	public SampleBank getSampleBank() {
		return sampleBank;
	}

	/**
	 * SampleBank this slot belongs to.
	 * @param sampleBank
	 */
	public void setSampleBank(SampleBank sampleBank) {
		this.sampleBank = sampleBank;
	}

	/**
	 * Relative URL to sample file, based upon .sbk directory
	 * @see #getSampleFileAbsolutePath()
	 * @return
	 */
	public String getSampleFile() {
		// Strips surrounding whitespace and embedded line breaks that can enter through stored
		// text.
		if (sampleFile != null) {
			return sampleFile.trim().replaceAll("\n", "").replaceAll("\r", "");
		} else {
			return sampleFile;
		}
	}

	/**
	 * Set sample file. Must be a <b>Relative URL</b>, based upon the directory
	 * of the .sbk file
	 * @see #getSampleFileAbsolutePath()
	 * @param sampleFile
	 */
	public void setSampleFile(String sampleFile) {
		this.sampleFile = sampleFile;
	}

	/**
	 * Sample image
	 *
	 * @return <b>relative</b> filename
	 */
	public String getSampleImage() {
		if (sampleImage != null) {
			String s = sampleImage.trim();
			s = s.replaceAll("\n", "");
			return s.replaceAll("\r", "");
		} else {
			return sampleImage;
		}
	}

	public void setSampleImage(String sampleImage) {
		this.sampleImage = sampleImage;
	}

	/**
	 * Silence at the beginning of the sample [ms].
	 * @return
	 */
	public int getSilenceBeginning() {
		return silenceBeginning;
	}
	
	/**
	 * Silence at the beginning of the sample [ms].
	 * @param silenceBeginning
	 */
	public void setSilenceBeginning(int silenceBeginning) {
		this.silenceBeginning = silenceBeginning;
	}

	/**
	 * Silence at the end of the sample [ms].
	 * @return
	 */
	public int getSilenceEnd() {
		return silenceEnd;
	}
		
	/**
	 * Silence at the end of the sample [ms]
	 * @param silenceEnd
	 */
	public void setSilenceEnd(int silenceEnd) {
		this.silenceEnd = silenceEnd;
	}

	/**
	 * Slot config Dialog
	 * @return
	 * @see SlotConfigDialog
	 */
	public SlotConfigDialog getSlotConfigDialog() {
		return slotConfigDialog;
	}

	/**
	 * Slot config Dialog
	 * @param slotConfigDialog
	 * @see SlotConfigDialog
	 */
	public void setSlotConfigDialog(SlotConfigDialog slotConfigDialog) {
		this.slotConfigDialog = slotConfigDialog;
	}

	public int getSlotNr() {
		return slotNr;
	}

	public void setSlotNr(int slotNr) {
		this.slotNr = slotNr;
	}

	/**
	 * Play Speed
	 * @return 0: normal speed, 100: double speed, -100: half speed.
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * Play Speed
	 * @param speed 0: normal speed, 100: double speed, -100: half speed.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/**
	 * Playback volume.
	 * @return
	 */
	public int getVolume() {
		return volume;
	}

	/**
	 * Playback volume.
	 * @param slotVolume 0..100
	 */
	public void setVolume(int slotVolume) {
		this.volume = slotVolume;
	}

	/**
	 * Fade In on Start playback
	 *
	 * @return
	 */
	public boolean isFadeInOnStart() {
		return fadeInOnStart;
	}

	/**
	 * Fade In on Start playback
	 * @param fadeInOnStart
	 */
	public void setFadeInOnStart(boolean fadeInOnStart) {
		this.fadeInOnStart = fadeInOnStart;
	}

	/**
	 * Fade out and stop on another Stop event
	 *
	 * @return true for fade out, or immediate stop
	 */
	public boolean isFadeOutOnStop() {
		return fadeOutOnStop;
	}

	/**
	 * Fade out and stop on another Stop event
	 * @param fadeOutOnStop true for fade out, or immediate stop
	 */
	public void setFadeOutOnStop(boolean fadeOutOnStop) {
		this.fadeOutOnStop = fadeOutOnStop;
	}

	/**
	 * Is this slot set to looped mode?
	 * @return
	 */
	public boolean isLoop() {
		return loop;
	}

	/**
	 * Whether or not the slot has been modified.
	 *
	 * @return
	 */
	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/**
	 * Is another sample allowed to be fired up with another sample still
	 * playing?
	 *
	 * @return true if the playback of this sample should not interrupt another
	 * sample
	 */
	public boolean isPlayOver() {
		return playOver;
	}

	/**
	 * Is another sample allowed to be fired up with another sample still
	 * playing?
	 *
	 * Eg.
	 * <li>1 sample on the list and playOver is <b>enabled</b> <li>
	 * 2nd sample is placed below and started.
	 * <li>Result: Both files are fired up at the same time and played
	 * simultaneously.
	 *
	 * @param playOver
	 */
	public void setPlayOver(boolean playOver) {
		this.playOver = playOver;
	}

	/**
	 * Whether to show the remaining time or total time.
	 * @return
	 */
	public boolean isShowRemainingTime() {
		return showRemainingTime;
	}

	/**
	 * Whether to show the remaining time or total time.
	 * @param showRemainingTime
	 */
	public void setShowRemainingTime(boolean showRemainingTime) {
		this.showRemainingTime = showRemainingTime;
	}

	/**
	 * Whether to use the SampleBankSlot name or the filename as Sample name
	 * @return
	 */
	public boolean isUseFilenameAsSampleName() {
		return useFilenameAsSampleName;
	}

	/**
	 * Whether to use the SampleBankSlot name or the filename as Sample name
	 * @param useFilenameAsSampleName
	 */
	public void setUseFilenameAsSampleName(boolean useFilenameAsSampleName) {
		this.useFilenameAsSampleName = useFilenameAsSampleName;
	}

	/**
	 * Whether silence detection is used.
	 * @return
	 * @see #setUseSilenceDetection(boolean)
	 */
	public boolean isUseSilenceDetection() {
		return useSilenceDetection;
	}

	/**
	 * Whether to start and stop the playback when an inaudible sound was
	 * detected in the beginning or end of the file.
	 * @param useSilenceDetection
	 */
	public void setUseSilenceDetection(boolean useSilenceDetection) {
		this.useSilenceDetection = useSilenceDetection;
	}

	@Override
	public String toString() {
		return getSlotNr() + "-" + getName();
	}

	/**
	 * Copy of the slot. Clone will not be added to any playlist or samplelist.
	 *
	 * @param sampleBank SampleBank the slot will belong to.
	 * @return
	 */
	protected SampleBankSlot clone(SampleBank sampleBank) {
		SampleBankSlot obj = new SampleBankSlot(sampleBank, slotNr);
		obj.setBackgroundColor(getBackgroundColor());
		obj.setBackgroundPressedColor(getBackgroundPressedColor());
		obj.setFont(font);
		obj.setFadeOutOnStop(fadeOutOnStop);
		obj.setFadeInOnStart(fadeInOnStart);
		obj.setForegroundColor(getForegroundColor());
		obj.setName(name);
		obj.setLastFileModification(lastFileModification);
		obj.setLastSilenceThreshold(silenceThreshold);
		// The copy is never loaded, so setLoop only stores the flag here and does not call the
		// audio engine.
		obj.setLoop(loop);
		obj.setLength(length);
		obj.setPlayOver(playOver);
		obj.setPlayMode(playMode);
		obj.setSampleFile(sampleFile);
		obj.setSampleBank(sampleBank);
		obj.setSampleImage(sampleImage);
		obj.setShowRemainingTime(showRemainingTime);
		obj.setSlotNr(slotNr);
		obj.setSpeed(speed);
		obj.setSilenceBeginning(silenceBeginning);
		obj.setSilenceEnd(silenceEnd);
		obj.setUseFilenameAsSampleName(useFilenameAsSampleName);
		obj.setUseSilenceDetection(useSilenceDetection);
		obj.setVolume(volume);
		obj.setStopAllSamplesOnPlayback(stopAllSamplesOnPlayback);
		return obj;
	}

	/**
	 * Loop the file.
	 *
	 * @param enabled
	 */
	public void setLoop(boolean enabled) {
		this.setLoop(enabled, 0, (int) this.getLength());
	}

	
	
	public void setLoop(boolean enabled, int start, int end) {
		loop = enabled;
		// The engine is updated only while the slot is loaded; otherwise the flag takes effect at
		// a later load.
		if(isSlotLoaded()) {
			com.solvato.model.licensing.AudioEngine.setSampleModeEx(getSlotNr(), enabled, start, end);
		}
	}

	public String getForeground() {
		return foreground;
	}

	public void setForeground(String foreground) {
		this.foreground = foreground;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getBackgroundPressed() {
		return backgroundPressed;
	}

	public void setBackgroundPressed(String backgroundPressed) {
		this.backgroundPressed = backgroundPressed;
	}

	public double getSilenceThreshold() {
		return silenceThreshold;
	}

	public void setSilenceThreshold(double silenceThreshold) {
		this.silenceThreshold = silenceThreshold;
	}

	/**
	 * Set the Slot Foreground Color
	 * Null values are ignored.
	 *
	 * @param foregroundColor 
	 */
	public void setForegroundColor(Color foregroundColor) {
		if (foregroundColor != null) {
			this.foreground = GraphicsUtils.toHexString(foregroundColor, true);
		}
	}

	/**
	 * Get Slot Foreground color
	 * @return
	 */
	public Color getForegroundColor() {
		if (foreground == null) {
			foreground = foregroundDefault;
		}
		Color c = GraphicsUtils.parseColor(foreground);
		if (c == null) {
			c = Color.white;
		}
		return c;
	}

	/**
	 * Unlike setForegroundColor, there is no null check here, so a null color is passed straight
	 * to the converter.
	 */
	public void setBackgroundColor(Color backgroundColor) {
		this.background = GraphicsUtils.toHexString(backgroundColor, true);
	}

	/**
	 * Background color
	 * @return
	 */
	public Color getBackgroundColor() {
		if (background == null) {
			background = backgroundDefault;
		}
		return GraphicsUtils.parseColor(background);
	}

	public void setBackgroundPressedColor(Color backgroundPressedColor) {
		this.backgroundPressed = GraphicsUtils.toHexString(backgroundPressedColor, true);
	}

	/**
	 * Background color when playing
	 * @return
	 */
	public Color getBackgroundPressedColor() {
		if (backgroundPressed == null) {
			backgroundPressed = backgroundPressedDefault;
		}
		return GraphicsUtils.parseColor(backgroundPressed);
	}

	/**
	 * Sets the silence detection threshold.
	 * @param threshold Threshold for starting the sample.
	 */
	public void setLastSilenceThreshold(double threshold) {
		this.silenceThreshold = threshold;
	}

	/**
	 * End time of the sample, limited by the trailing silence when silence
	 * detection is used.
	 * @return Time in milliseconds
	 */
	public long getEndTime() {
		if (silenceEnd > 0 && useSilenceDetection) {
			if (silenceEnd > length) {
			}
			return Math.min(silenceEnd, length);
		} else {
			return length;
		}
	}

	public double getLastSilenceThreshold() {
		return silenceThreshold;
	}

	/**
	 * Return the slot UI for this slot (corresponding to a slot number in the deck).
	 * @return null if not existing.
	 */
	public SampleSlotButtonUI getSampleButtonUI() {
		SampleSlotButton slotButton = getSamplePlayerSlotButton();
		if (slotButton == null) {
			return null;
		}
		return slotButton.getSlotUI();
	}

	private SampleSlotButton getSamplePlayerSlotButton() {
		// Looks up the button by slot number in the main window's grid, so the list must have at
		// least slotNr + 1 entries or get() throws.
		return (SampleSlotButton) MainWindow.getInstance().getSamplerGrid().getSlotButtons().get(getSlotNr());
	}

	/**
	 * Returns the absolute path of the sample image. Handles both absolute and
	 * relative filenames. Relative {@link SampleBankSlot SampleBankSlots} take precedence.
	 *
	 * @return the absolute path to the image file or null if "sampleImage" is null
	 */
	public String getSampleImageAbsolutePath() {
		if (getSampleImage() == null) {
			return null;
		}
		String parent = getSampleBank().getFile().getParent();
		String path = parent + File.separator + getSampleImage();
		File file = new File(path);
		if (!file.exists()) {
			file = new File(getSampleImage());
		}
		return file.getAbsolutePath();
	}

	public File getSampleImageAsFile() {
		if (getSampleImage() == null) {
			return null;
		}
		String parent = getSampleBank().getFile().getParent();
		String path = parent + File.separator + getSampleImage();
		File file = new File(path);
		if (!file.exists()) {
			file = new File(getSampleImage());
		}
		return file;
	}

	public boolean isSampleFileExists() {
		if (getSampleFile() == null) {
			return false;
		}
		// If both checks pass, getSampleFileAbsolutePath returns non-null.
		File file = new File(getSampleFileAbsolutePath());
		return (file.exists());
	}

	/**
	 * Stop all other samples when the button is pressed.
	 *
	 * @return
	 */
	public boolean isStopAllSamplesOnPlayback() {
		return stopAllSamplesOnPlayback;
	}

	/**
	 * Stop all other samples when the button is pressed.
	 *
	 * @param stopAllSamplesOnPlayback
	 */
	public void setStopAllSamplesOnPlayback(boolean stopAllSamplesOnPlayback) {
		this.stopAllSamplesOnPlayback = stopAllSamplesOnPlayback;
	}
	
}
