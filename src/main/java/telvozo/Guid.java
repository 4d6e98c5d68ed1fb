/*
 * Wraps an array of shorts as an identifier that compares by content, with the hash and the text
 * form taken from the same elements.
 */
package telvozo;

import java.util.Arrays;
import java.util.zip.Adler32;

/**
 * A GUID backed by an array of shorts.
 */
public class Guid {
	private short[] data = null;

	public Guid() {
		this.data = GuidProvider.generateGuid();
	}
	
	/**
	 * Keeps the given array itself, so later writes to that array change this Guid.
	 */
	public Guid(short[] data) {
		this.data = data;
	}
	
	short[] getData() {
		return data;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Guid))
			return false;

		Guid guid = (Guid) obj;

		boolean equal = Arrays.equals(this.getData(), guid.getData());
		
		return equal;
	}
	
	/**
	 * Only the low 8 bits of each short feed the checksum, so 0x0102 and 0x0302 contribute the
	 * same byte, and equal arrays still give equal hashes.
	 */
	public int hashCode() {
		Adler32 adler = new Adler32();
		byte[] bytes = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			bytes[i] = (byte) data[i];
		}
		adler.update(bytes);
		return ((int) adler.getValue());
	}
	
	public String toString() {
		StringBuffer clipData = new StringBuffer();
		clipData.append("GUID: ");
		for (int i = 0; i < data.length; i++) {
			clipData.append("[" + Integer.toHexString(data[i]) + "]");			
		}
		return clipData.toString();
	}
}
