/*
 * java.io file filter that accepts only regular files whose extension, as FileUtils3 reports it,
 * equals "sbk" exactly; directories are rejected.
 */
package telvozo;

import java.io.File;
import java.io.FileFilter;

/**
 * FileFilter for TelvoZo SampleBanks (*.sbk).
 */
public class SbkFileFilter implements FileFilter {
	
	public static final String SBK_EXTENSION = "sbk";
	
	@Override
	public boolean accept(File f) {
		if(f.isFile()) {
			String ext = FileUtils3.getExtension(f);
			// A file with no extension gives null and is rejected.
			if(ext != null && ext.equals(SBK_EXTENSION))
				return true;
		}
		return false;
	}
}
