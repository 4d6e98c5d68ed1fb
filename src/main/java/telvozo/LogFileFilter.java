/*
 * Accepts regular files whose names start with log.txt or errors.txt, so backups such as
 * log.txt.bak0 also pass.
 */
package telvozo;

import java.io.File;
import java.io.FileFilter;

final class LogFileFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		String fileName = file.getName();
		if (file.isFile() && (fileName.startsWith(AppLogger.LOG_FILE_NAME) || fileName.startsWith(AppLogger.ERRORS_FILE_NAME))) {
			return true;
		}
		else {
			return false;
		}
	}
}
