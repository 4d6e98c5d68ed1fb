package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.scene.image.Image;

import javax.imageio.ImageIO;

import telvozo.BinaryTextCodec;
import telvozo.WidgetItem;

/**
 * SampleBank. A collection of sample slots together with their key and MIDI
 * assignments.
 */
public class SampleBank implements Comparable, WidgetItem {

	private String name = "untitled";
	private String description = "";
	private ArrayList samples;
	/** Number of columns */
	private int cols = 0;
	/** Number of rows */
	private int rows = 0;
	/** Space between slots */
	private int slotSpace = 15;
	/** Label font size */
	private float labelFontSize = 12f;
	/** font size of number drawing */
	private float nrFontSize = 20f;
	/** Location where the bank is stored */
	private transient File file;
	/** Key mapping */
	private HashMap keyMap;
	/** MIDI mapping */
	private HashMap midiMap;
	private HashMap midiOutMap;
	/** Preview image, encoded as text */
	private String previewImage;
	/** SampleBank version. */
	private int version = 3;
	private transient Logger logger = Logger.getLogger(this.getClass().getName());

	public String getPreviewImage() {
		return this.previewImage;
	}

	public Image getPreviewImageObjFX() {
		if (this.previewImage == null) {
			return null;
		}
		// Returns null when the stored text is null; the text is decoded back to the image bytes
		// written by imageAsXML.
		byte[] imageBytes = BinaryTextCodec.decode(this.previewImage);
		ByteArrayInputStream in = new ByteArrayInputStream(imageBytes);
				
		// read into a JavaFX image
		Image result = new Image(in);
		
		try {
			in.close();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		return result;
	}
	
	/**
	 * Returns null when no preview is stored or ImageIO cannot read the bytes; a read error is
	 * logged, not thrown.
	 */
	public BufferedImage getPreviewImageObj() {
		BufferedImage result = null;
		if (this.previewImage == null) {
			return null;
		}
		byte[] imageBytes = BinaryTextCodec.decode(this.previewImage);
		
		ByteArrayInputStream in = new ByteArrayInputStream(imageBytes);
		try {
			result = ImageIO.read(in);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return result;
	}

	/**
	 * Set the preview image. Will convert the image to a transferable format.
	 * 
	 * @param previewImage
	 */
	public void setPreviewImage(BufferedImage previewImage) {
		// A null image stores null, which clears the preview.
		this.previewImage = imageAsXML(previewImage);
	}
	
	public void setPreviewImage(String previewImage) {
		this.previewImage = previewImage;
	}

	/**
	 * Convert the image into an XML-usable format.
	 *
	 * @param image
	 * @return
	 */
	private String imageAsXML(BufferedImage image) {
		if (image == null) {
			return null;
		}
		BufferedImage imageObj = image;

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			ImageIO.write(imageObj, "png", baos);
			result = BinaryTextCodec.encode(baos.toByteArray());
			baos.flush();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			try {
				if(baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return result;

	}

	/**
	 *
	 * @param maxSlots used to create a default key assignments
	 * @return
	 */
	public static HashMap getDefaultKeyMap(int maxSlots) {
		HashMap result = new HashMap<>();

		for (int c = 0; c < maxSlots; c++) {
			if (c >= 0 && c < 9) {
				result.put("pressed " + (c + 1), SlotAction.ACTION_PLAY_SAMPLE.key + c);
				result.put("released " + (c + 1), SlotAction.ACTION_STOP_SAMPLE.key + c);
			} else if (c >= 9 && c < 18) {
				result.put("pressed NUMPAD" + (c - 9 + 1), SlotAction.ACTION_PLAY_SAMPLE.key + c);
				result.put("released NUMPAD" + (c - 9 + 1), SlotAction.ACTION_STOP_SAMPLE.key + c);
			}
		}
		return result;
	}

	/**
	 * A shared DateFormat that is not thread safe; getAutoDescription uses it from every instance.
	 */
	private static transient DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();

	/**
	 * Leaves samples null; setSamples must be called before getSamples or addSampleBankSlot are
	 * used.
	 */
	public SampleBank() {
	}

	/**
	 * Empty sample bank that will later be filled (deserialisation)
	 *
	 * @param name
	 */
	public SampleBank(String name) {
		this.name = name;
	}

	/**
	 * Builds cols * rows empty slots numbered from 0; for example, 4 x 3 gives slots 0 to 11.
	 */
	public SampleBank(int cols, int rows) {
		this.cols = cols;
		this.rows = rows;
		int num = cols * rows;
		samples = new ArrayList(num);
		for (int i = 0; i < num; i++) {
			addSampleBankSlot(i);
		}
	}

	/**
	 * Appends the slot without checking slotNr against its list position or looking for
	 * duplicates.
	 */
	public void addSampleBankSlot(int slotNr) {
		SampleBankSlot slot = new SampleBankSlot(this, slotNr);
		samples.add(slot);
	}

	public int getCols() {
		return this.cols;
	}

	public void setCols(int cols) {
		this.cols = cols;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Empty when the bank has no file; otherwise the file's modification time followed by the grid
	 * size, such as "... - 12 Slots (4 x 3)".
	 */
	public String getAutoDescription() {
		if (getFile() == null) {
			return "";
		}

		String descr = String.format("%s - %d Slots (%d x %d)",
			dateFormat.format(new Date(getFile().lastModified())),
			getNumSlots(),
			getCols(),
			getRows()
		);
		return descr;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public File getFile() {
		return this.file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * The three map getters create an empty map on first access, so callers never receive null.
	 */
	public HashMap getKeyMap() {
		if (this.keyMap == null) {
			keyMap = new HashMap();
		}
		return this.keyMap;
	}

	public void setKeyMap(HashMap keyMap) {
		this.keyMap = keyMap;
	}

	public float getLabelFontSize() {
		return this.labelFontSize;
	}

	public void setLabelFontSize(float labelFontSize) {
		this.labelFontSize = labelFontSize;
	}

	public HashMap getMidiMap() {
		if (this.midiMap == null) {
			midiMap = new HashMap();
		}
		return this.midiMap;
	}

	public void setMidiMap(HashMap midiMap) {
		this.midiMap = midiMap;
	}

	public HashMap getMidiOutMap() {
		if (this.midiOutMap == null) {
			midiOutMap = new HashMap();
		}
		return this.midiOutMap;
	}

	public void setMidiOutMap(HashMap midiOutMap) {
		this.midiOutMap = midiOutMap;
	}

	@Override
	public String getName() {
		return this.name;
	}
	
	@Override
	public String getWidgetID() {
		// Without a file the ID comes from hashCode, which equals does not match, so it only
		// identifies this instance.
		if (getFile() != null) {
			return getFile().getAbsolutePath();
		} else {
			return this.hashCode() + "";
		}
	}
		
	public void setName(String name) {
		this.name = name;
	}

	public float getNrFontSize() {
		return this.nrFontSize;
	}

	public void setNrFontSize(float nrFontSize) {
		this.nrFontSize = nrFontSize;
	}

	public int getRows() {
		return this.rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public ArrayList getSamples() {
		return this.samples;
	}

	public void setSamples(ArrayList samples) {
		this.samples = samples;
	}

	public int getSlotSpace() {
		return this.slotSpace;
	}

	public void setSlotSpace(int slotSpace) {
		this.slotSpace = slotSpace;
	}

	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Clone. We just copy the values of the SampleBankSlots (and don't open the streams).
	 *
	 * @return
	 */
	@Override
	protected SampleBank clone() {
		// This constructor already fills default slots; they are replaced below by copies of this
		// bank's slots, so the slot count follows getSamples(), not cols * rows.
		SampleBank obj = new SampleBank(cols, rows);
		
		obj.setCols(getCols());
		obj.setDescription(getDescription());
		obj.setFile(getFile());
		obj.setLabelFontSize(getLabelFontSize());
		obj.setKeyMap(getKeyMap());
		obj.setMidiMap(getMidiMap());
		obj.setMidiOutMap(getMidiOutMap());
		
		obj.setName(getName());
		obj.setNrFontSize(getNrFontSize());
		// The preview goes through a decode and a PNG re-encode, so the copy's text may not match
		// the original byte for byte.
		obj.setPreviewImage(getPreviewImageObj());
		obj.setRows(getRows());
		obj.setVersion(getVersion());
		obj.setSlotSpace(getSlotSpace());
		
		// Slot Bank Slot
		int num = cols * rows;
		ArrayList newSamples = new ArrayList(num);
		for (SampleBankSlot slot : (ArrayList<SampleBankSlot>) getSamples()) {
			// Each copied slot points to the new bank, so its relative paths resolve against the
			// copy's file.
			SampleBankSlot cloned = slot.clone(obj);
			newSamples.add(cloned);
		}
		obj.setSamples(newSamples);

		return obj;
	}
	
	/**
	 * Definition of <b>equals()</b>: When two SampleBanks have the same file.
	 *
	 * @param obj
	 * @return
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof SampleBank && getFile() != null && ((SampleBank) obj).getFile() != null) {
			// Try to use absolute path
			if (((SampleBank) obj).getFile().getAbsolutePath() != null && getFile() != null && getFile().getAbsolutePath() != null) {
				return ((SampleBank) obj).getFile().getAbsolutePath().equals(this.getFile().getAbsolutePath());
			} else {
				// Fallback, use filemodification time.
				return getFile().lastModified() == ((SampleBank) obj).getFile().lastModified();
			}
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public int compareTo(Object o) {
		return compareTo((SampleBank) o);
	}

	/**
	 * Compare (sort) by name
	 * @param other
	 * @return
	 */
	public int compareTo(SampleBank other) {
		// Case-insensitive ordering by name; a null name on either bank throws.
		return (this.getName().toLowerCase().compareTo(other.getName().toLowerCase()));
	}

	/**
	 * Returns the number of slots in the SampleBank.
	 *
	 * Formula: cols * rows
	 *
	 * @return Number of slots in the SampleBank.
	 */
	public int getNumSlots() {
		// Computed from cols and rows, not from the list size, which can differ after slots are
		// added or removed.
		return getCols() * getRows();
	}

	/**
	 * Remove the slot at the given index from the list
	 * @see #getSamples()
	 * @param i
	 */
	public void removeSampleBankSlot(int i) {
		this.samples.remove(i);
	}

	/**
	 * Puts the file in the default bank directory, using the sanitized name with an ".sbk"
	 * extension.
	 */
	public void setFilenameFromSampleBankName() {
		String fileName = com.solvato.util.FileUtils2.sanitizeFileName(this.getName() + "." + "sbk");
		File file = new File(SystemPreferences.getInstance().getDefaultSampleBankDirectory(), fileName);
		this.setFile(file);
	}
	
}
