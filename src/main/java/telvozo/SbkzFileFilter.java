/*
 * Filter for sample bank archives that works both as a Swing file chooser filter and as a java.io
 * filter. Only regular files whose extension, as FileUtils3 reports it, equals "sbkz" are
 * accepted.
 */
package telvozo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter for TelvoZo SampleBank Archives (*.sbkz).
 */
public class SbkzFileFilter extends FileFilter implements java.io.FileFilter {

	public static final String SBKZ_EXTENSION = "sbkz";

	@Override
	public boolean accept(File f) {
		if (f.isFile()) {
			String ext = FileUtils3.getExtension(f);
			// The null check rejects files without an extension, and equals makes the comparison
			// case-sensitive.
			if (ext != null && ext.equals(SBKZ_EXTENSION))
				return true;
		}
		return false;
	}

	@Override
	public String getDescription() {
		// Label shown for this filter in a file chooser's list of types.
		return "TelvoZo SampleBank";
	}
}
