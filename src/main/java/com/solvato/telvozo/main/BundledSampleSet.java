/*
 * Names the bundled sample-set files, one constant each. all() returns a copy of the constants
 * array that callers may change, and fromName throws IllegalArgumentException for an unknown name.
 */
package com.solvato.telvozo.main;

@SuppressWarnings("javadoc")
public enum BundledSampleSet {
	DRUMS("TelvoZo-Drumset.sbkz"),
	SOUNDS("TelvoZo-Sounds.sbkz"),
	U96("TelvoZo-U96-Das-Boot.sbkz");
  
  public static BundledSampleSet[] all() {
      return values().clone();
  }
  
  public static BundledSampleSet fromName(String name) {
      return valueOf(BundledSampleSet.class, name);
  }
  
  public String fileName;

	BundledSampleSet(final String fileName) {
		this.fileName = fileName;
	}
}
