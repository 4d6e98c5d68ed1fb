/*
 * AppPreferences subclass that also exposes static accessors for earlier preference stores. SD1
 * and SD2-old are nodes in the java.util.prefs registry, while SD2 and SD3 both return the same
 * file-backed root from FilePreferencesFactory. getAppPreferences hands out that SD3 root.
 */
package com.solvato.telvozo.prefs;

import com.solvato.app.AppPreferences;
import com.solvato.app.FilePreferencesFactory;
import com.solvato.util.HC_OS;

import java.io.File;
import java.net.URL;
import java.util.logging.Level;
import java.util.prefs.BackingStoreException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

import telvozo.DesktopHelper;

/**
 * Preference store for TelvoZo; the abstract hooks of AppPreferences are left empty or return
 * fixed values.
 */
public class SDPreferences extends AppPreferences {


    /**
     * Always reports zero keys.
     */
    protected int getKeyCount() {
        return 0;
    }


    public SDPreferences(com.solvato.app.AppInfo appInfo) {
        super(appInfo);

    }


    /**
     * Accepts every locale URL without checking it.
     */
    protected boolean isLocaleSupported(URL url) {
        return true;
    }


    
    public void preferenceChange(PreferenceChangeEvent evt) {

    }

    protected void createDefaultPreferences() {


    }


    /**
     * Returns the URL of the appcast for the current operating system,
     * or an empty string if there is none.
     */
    public String getAppCast() {
        if (HC_OS.isWindows()) {
            return "http://vendor.example/app/appcast.php?os=win";
        } else if (HC_OS.isMacOSX()) {
            return "http://vendor.example/app/appcast.php?os=mac";
        } else {
            return "";
        }
    }


    /**
     * Returns the executable file of this application.
     */
    public File getAppExecutable() {
        return DesktopHelper.getAppBundle();
    }

    /**
     * Return the application default preferences node.
     * @return Preferences user root node.
     */
    public Preferences getAppPreferences() {
        return getSD3Preferences();
    }

	public static Preferences getSD1Preferences() {
		// node() creates the node when it is absent, so merely calling this can leave an empty
		// node. isSD1PreferencesExists and PreferencesMigrationManager.isPreferencesExists remove
		// empty nodes again.
		return Preferences.userRoot().node("/com/solvato/telvozo/prefs");
	}

	public static Preferences getSD2OldPreferences() {
		return Preferences.userRoot().node("/com/solvato/telvozo");
	}

	public static Preferences getSD2Preferences() {
		// Builds the same file-backed root as getSD3Preferences.
		return FilePreferencesFactory.create(AppInfo.getInstance()).userRoot();
	}

    public static Preferences getSD3Preferences() {
        return FilePreferencesFactory.create(AppInfo.getInstance()).userRoot();
    }


	public boolean isSD2PreferencesIsEmpty() {
		try {
			// userPrefs comes from the superclass. At most one key, or a backing store failure,
			// counts as empty.
			return userPrefs.keys().length<=1;
		} catch (BackingStoreException e) {
			return true;
		}
	}

	/**
	 * Unlike PreferencesMigrationManager.isPreferencesExists, this removes an empty node without
	 * checking for children. removeNode deletes the whole subtree.
	 */
	public boolean isSD1PreferencesExists() {
		boolean exists;
		try {
			Preferences sd1Prefs=getSD1Preferences();
			exists=sd1Prefs!=null && sd1Prefs.keys().length>0;
			if (!exists && sd1Prefs!=null) {
				try {
					sd1Prefs.removeNode();
				} catch (BackingStoreException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
		return exists;
	}


    public static final String PREFERENCES_CHANGED="preferences_changed";
    /**
     * ROOT_NODE_PATH and OLD_ROOT_NODE_PATH hold the same path, and PREFS_NODE_PATH is its "prefs"
     * child, the node that SD1 reads.
     */
    public static final String ROOT_NODE_PATH="/com/solvato/telvozo";
    public static final String OLD_ROOT_NODE_PATH="/com/solvato/telvozo";
    public static final String PREFS_NODE_PATH="/com/solvato/telvozo/prefs";
 }
