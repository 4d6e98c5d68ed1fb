/*
 * Moves data from older installs into the current store. checkForMigrationNeed resolves the old
 * and new data directories by toggling AppPreferences.useVersionInDirectory. When the new sample
 * bank folder is nearly empty, it copies the old directory over and converts each bank through
 * XSL. migrateOldPreferences copies key/value pairs from the first non-empty legacy Preferences
 * node. It does so only while the versioned data directory is absent.
 */
package com.solvato.telvozo.prefs;

import com.esotericsoftware.wildcard.Paths;
import com.solvato.app.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import telvozo.DesktopHelper;
import telvozo.NormalizedFile;
import telvozo.SbkFileFilter;
import telvozo.XslTransformer;

/**
 * Singleton that moves settings and sample banks from older TelvoZo installs into the current
 * preferences and data directory.
 */
public class PreferencesMigrationManager {
    private Logger logger=Logger.getLogger(getClass().getName());
	/**
	 * Set on the first getInstance call. getInstance has no synchronization.
	 */
	public static PreferencesMigrationManager instance;
	private NormalizedFile sampleBankDirectory;

	public static PreferencesMigrationManager getInstance() {
		if (instance==null) {
			instance=new PreferencesMigrationManager();
		}
		return instance;
	}

	private PreferencesMigrationManager() {
	}

	/**
	 * Copies only this node's own keys, as strings, and does not copy child nodes. Keys already
	 * present in the new prefs are overwritten. If the backing store fails midway, keys copied
	 * before the failure stay copied.
	 */
	private void migrateSettings(Preferences oldPrefs) {
		Preferences newPrefs=SystemPreferences.getInstance().getUserPrefs();
		String[] keys;
		try {
			keys = oldPrefs.keys();
			for (String key : keys) {
				String val=oldPrefs.get(key, null);
				if (null!=val) {
					newPrefs.put(key, val);
				}
			}
		} catch (BackingStoreException e) {
            e.printStackTrace();
		}
	}

    /**
     * True only when prefs is non-null and holds at least one key. As a side effect an empty node
     * without child nodes is removed, so calling this can delete a node that was just created by
     * looking it up.
     */
    public boolean isPreferencesExists(Preferences prefs) {
        boolean exists;
        try {
            exists=prefs!=null && prefs.keys().length>0;
        } catch (BackingStoreException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
        if (!exists && prefs!=null) {
            try {
                if (prefs.childrenNames().length==0) {
                    prefs.removeNode();
                }
            } catch (BackingStoreException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return exists;
    }

	public boolean migrateOldPreferences() {
        // Runs only when a directory such as ".../TelvoZo3" is absent, so preferences are migrated
        // only before that directory exists.
        if (!isApplicationDataDirectoryExists(AppInfo.getInstance())) {
            AppPreferences.GetApplicationDataDirectory(AppInfo.getInstance());
            // The SD2 node is tried before SD1, and only one of them is migrated. The SD1 path is
            // a child of the SD2 path, so an empty SD2 node is not removed while that child
            // exists.
            if (isPreferencesExists(SDPreferences.getSD2OldPreferences())) {
                migrateSettings(SDPreferences.getSD2OldPreferences());
                return true;
            }
            if (isPreferencesExists(SDPreferences.getSD1Preferences())) {
                migrateSettings(SDPreferences.getSD1Preferences());
                return true;
            }
        }

		return false;
	}

	public void convertSampleBanks() {
		sampleBankDirectory=SystemPreferences.getInstance().getDefaultSampleBankDirectory();
		// listFiles returns null if the directory cannot be read; nothing is converted then.
		File[] files = sampleBankDirectory.listFiles(new SbkFileFilter());
		if (files==null) {
			return;
		}
		for (File file: files) {
			File outputFile=getSD3FilenameFromSDFile(file);
			convertXMLFile(file, outputFile);
		}
	}

	public File getSD3FilenameFromSDFile(File oldSbkFile) {
		// For example, "/banks/Drums.sbk" has base name "Drums" and becomes "/banks/Drums
		// SD3.sbk". The replace acts on every occurrence in the whole path, so "/Drums/Drums.sbk"
		// becomes "/Drums SD3/Drums SD3.sbk".
		String baseName= FilenameUtils.getBaseName(oldSbkFile.getAbsolutePath());
		String sd3BaseName=baseName.concat(" SD3");
		String filename=oldSbkFile.getAbsolutePath().replace(baseName, sd3BaseName);
		File newSbkFile=new File(filename);
		return newSbkFile;
	}


	public boolean convertXMLFile(File input, File output) {
		boolean res=XslTransformer.getInstance().transform(input, output);
		if (res) {
			// The source bank is deleted only after a transform that succeeded; a failed transform
			// keeps the original.
			FileUtils.deleteQuietly(input);
		}
		return res;
	}

	public void copyApplicationData(File src, File dest) {
		try {
			// copyDirectory merges into dest and overwrites files with the same name.
			FileUtils.copyDirectory(src, dest);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    /**
     * Checks for "<appdata>/<name><major>", e.g. ".../TelvoZo3" for this AppInfo.
     */
    public static boolean isApplicationDataDirectoryExists(com.solvato.app.AppInfo ai) {
        return new File(DesktopHelper.getAppDataDir().getAbsolutePath().concat(File.separator).concat(ai.getAppName()+ai.getAppMajorVersion())).exists();
    }

	public boolean checkForMigrationNeed() {
        // Order matters here. The flag is off while the old, unversioned directory is resolved,
        // then on for the new one, and it stays on afterwards.
        AppPreferences.useVersionInDirectory=false;
        File oldDir=SystemPreferences.getInstance().getOldApplicationDataDirectory();
        logger.info("oldDir = " + oldDir);
        AppPreferences.useVersionInDirectory=true;
        File newDir=SystemPreferences.getInstance().getApplicationDataDirectory();
        logger.info("newDir = " + newDir);
        boolean migrate;
        if (newDir.exists() && oldDir!=null && oldDir.exists()) {
            // check for existing files in the sample bank directory
            Paths samplebanks=new Paths();
            samplebanks.glob(newDir.getAbsolutePath().concat(File.separator).concat("data").concat(File.separator).concat("samplebanks"),"**/*","!logfiles","!.DS_Store");
            // Logfiles and .DS_Store are excluded from the count. Zero or one remaining file still
            // allows migration, while two or more files block it.
            migrate=samplebanks.getFiles().length<=1;
            System.out.println("migrate = " + migrate);
            if (migrate) {
                logger.info(String.format("Migrate App Data from %s to %s", oldDir, newDir));
                try {
                    // Conversion runs only after the copy succeeds. An IOException from the copy
                    // skips conversion.
                    FileUtils.copyDirectory(oldDir, newDir);
                    convertSampleBanks();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
            }
        }

        // The result is true in every case, whether or not anything was migrated.
        return true;
    }
}
