package com.solvato.app;

import java.io.File;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 * This factory hands out one shared file-backed node for both the user and system roots.
 */
public class ApacheWrapperPreferencesFactory implements PreferencesFactory {
	
	private ApacheWrapperPreferences prefs;

	/**
	 * This must be set before the first call to userRoot.
	 */
	private static File appPreferencesDir;
	
	/**
	 * @return the appPreferencesDir
	 */
	public static File getAppPreferencesDir() {
		return appPreferencesDir;
	}

	/**
	 * @param appPreferencesDir the appPreferencesDir to set
	 */
	public static void setAppPreferencesDir(File appPreferencesDir) {
		ApacheWrapperPreferencesFactory.appPreferencesDir = appPreferencesDir;
	}

	public ApacheWrapperPreferencesFactory() {
	}
	
	public Preferences systemRoot() {
		// System and user preferences are the same node.
		return userRoot();
	}

	public Preferences userRoot() {
		// The node is created lazily on the first call and then reused.
		if (prefs == null) {
			if (appPreferencesDir == null) {
				System.out.println("appPreferenesDir is null!");
				// Without a directory the process exits with status 99 instead of creating
				// preferences.
				System.exit(99);
			}
			// The root node has no parent and an empty name.
			prefs = new ApacheWrapperPreferences(null, "", appPreferencesDir.getAbsoluteFile()); 
		}
		return prefs;
	}

}
