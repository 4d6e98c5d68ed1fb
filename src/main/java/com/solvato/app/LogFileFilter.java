/*
 * Accepts regular files whose names start with log.txt or errors.txt. That includes backups such
 * as log.txt.bak0, and directories are rejected.
 */
package com.solvato.app;

import java.io.File;
import java.io.FileFilter;

/* Helper class for collecting logfiles 
 */
class LogFileFilter implements FileFilter {

    final AppLogger owner;

    LogFileFilter(AppLogger owner) {
        this.owner = owner;
    }

    public boolean accept(File pathname) {
        String fileName = pathname.getName();
        if (pathname.isFile()) {
            if (fileName.startsWith(AppLogger.LOG_FILE_NAME) || fileName.startsWith(AppLogger.ERRORS_FILE_NAME))
                return true;
        }
        return false;
    }
}
