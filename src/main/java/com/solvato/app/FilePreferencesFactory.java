/*
 * Supplies java.util.prefs roots backed by one properties file in the application data directory.
 * create resolves that file through getPreferencesFile and records it. userRoot lazily builds the
 * FilePreferences root over it, and systemRoot returns that same root.
 */
package com.solvato.app;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 *
 * {@link java.util.prefs.PreferencesFactory} implementation that stores the
 * preferences in the properties file.
 *
 * <p/>
 *
 * The file is specified by setPreferencesFile().
 */
public class FilePreferencesFactory implements PreferencesFactory {

    FilePreferences preferences;
    /**
     * Static, so the file set on any factory is shared by all factories and used by whichever one
     * builds its root next.
     */
    private static File preferencesFile;

    private static Logger logger = Logger.getLogger(FilePreferencesFactory.class.getName());

    public static FilePreferencesFactory create(AppInfo appInfo) {
        FilePreferencesFactory prefsFactory = new FilePreferencesFactory();
        prefsFactory.setPreferencesFile(getPreferencesFile(appInfo));
        return prefsFactory;
    }

    public static File getPreferencesFile(AppInfo appInfo) {
        // Makes the parent directories and an empty file when missing; an IOException is logged
        // and the path is returned anyway.
        String prefsPath = AppPreferences.GetApplicationDataDirectory(appInfo).getAbsolutePath()+  File.separator +  "data/settings.properties";
        File prefsFile = new File(prefsPath);
        if (!prefsFile.exists()) {
            try {
                prefsFile.getParentFile().mkdirs();
                prefsFile.createNewFile();
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        return new File(prefsPath).getAbsoluteFile();
    }

    public void setPreferencesFile(File file) {
        preferencesFile = file;
    }

    public Preferences systemRoot() {
        return userRoot();
    }

    public Preferences userRoot() {
        // Built once per factory; later calls to setPreferencesFile do not affect an existing
        // root.
        if (preferences == null) {
            preferences = new FilePreferences(null, "", preferencesFile);
        }
        return preferences;
    }

}
