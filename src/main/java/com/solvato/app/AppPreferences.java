package com.solvato.app;

import com.solvato.util.HC_OS;
import com.solvato.util.LocaleEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvozo.DesktopHelper;

/**
 * Base class for the preferences of an application; also provides the
 * application's data, log and licence directories.
 */
public abstract class AppPreferences implements PreferenceChangeListener
{
    public static final String PREFERENCES_CHANGED = "preferences_changed";

    protected static final String LOGFILES_DIR_NAME = "logfiles";
    protected static final String EMPTY = "";

    protected Preferences userPrefs;

    protected Logger logger;

    private AppInfo appInfo;

    /**
     * The preferences are created during construction, so a subclass's getAppPreferences runs
     * before the subclass's own fields are initialised.
     */
    protected AppPreferences(AppInfo appInfo)
    {
        this.appInfo = appInfo;
        logger = Logger.getLogger(this.getClass().getName());
        createUserPrefs();
    }

    protected void createUserPrefs()
    {
        userPrefs = getAppPreferences();

        if (userPrefs != null)
        {
            // listen to my own preferences
            userPrefs.addPreferenceChangeListener(this);
        }
    }

    public abstract Preferences getAppPreferences();

    protected abstract int getKeyCount();

    public Preferences getUserPrefs() {
        return userPrefs;
    }

    public void addPreferencesChangeListener(PreferenceChangeListener l)
    {
        if (userPrefs != null)
        {
            userPrefs.addPreferenceChangeListener(l);
        }
    }

    protected abstract void createDefaultPreferences();

    public File getAppDataDirectory()
    {
        // This gives the "data" folder inside the application data directory. It is not created
        // here.
        return new File(getAppUserDirectory().concat(File.separator).concat("data"));
    }

    public String getAppLogfilesDirectory()
    {
        // Building the path may create the application data directory as a side effect. The
        // logfiles folder is created if missing.
        String logFileDir = getApplicationDataDirectory().getAbsolutePath() + File.separator + LOGFILES_DIR_NAME;
        File file = new File(logFileDir);
        if(!file.exists())
        {
            file.mkdirs();
        }
        return logFileDir;
    }

    public String getAppNameAndVersion()
    {
        return getAppName() + " " + getAppVersion();
    }

    public String getAppVersion()
    {
        return appInfo.getAppVersion();
    }

    public String getAppName()
    {
        return appInfo.getAppName();
    }

    public int getAppMajorVersion()
    {
        return appInfo.getAppMajorVersion();
    }

    /**
     * Returns the data directory of the application, creating it if missing.
     * 
     * @return the application data directory
     */
    public File getApplicationDataDirectory()
    {
       return GetApplicationDataDirectory(appInfo);
    }


    /**
     * The directory sits under the desktop app data dir. On Android that base is returned
     * unchanged. Elsewhere it is the app name, plus the major version when useVersionInDirectory
     * is set, e.g. app "X" at major version 4 gives ".../X4".
     */
    public static File GetApplicationDataDirectory(AppInfo appInfo)
    {
       File reguserDataDir = null;

       File userDataDir = DesktopHelper.getAppDataDir();

       if (HC_OS.isAndroid())
           return userDataDir;
        
       if (useVersionInDirectory)
       {
           reguserDataDir = new File(
               userDataDir.getAbsolutePath().concat(File.separator).concat(appInfo.getAppName() + appInfo.getAppMajorVersion()));
       }
       else
       {
           reguserDataDir = new File(userDataDir.getAbsolutePath().concat(File.separator).concat(appInfo.getAppName()));
       }

       if (reguserDataDir != null && !reguserDataDir.exists())
       {
           reguserDataDir.mkdirs();
       }
       return reguserDataDir;
    }

    /**
     * This switch is shared by every instance and also controls getOldApplicationDataDirectory.
     */
    public static boolean useVersionInDirectory = true;

    /**
     * This builds the same name under the user app data base and never creates the directory.
     */
    public File getOldApplicationDataDirectory() {


        File appuserDataDir = null;

        File userDataDir = DesktopHelper.getUserAppDataDir();
        if (useVersionInDirectory) {
            appuserDataDir =  new File (userDataDir.getAbsolutePath().concat(File.separator).concat(getAppName() + getAppMajorVersion()));
        }
        else {
            appuserDataDir =  new File (userDataDir.getAbsolutePath().concat(File.separator).concat(getAppName()));
        }

        return appuserDataDir;
    }

    public String getAppUserDirectory()
    {
        return getApplicationDataDirectory().getAbsolutePath();
    }

    public String getAppWebsite()
    {
        return appInfo.getAppWebsite();
    }


    /**
     * Returns a Vector of locales which are supported by the application,
     * based on the i18n-files found in the directory res/locales.
     */
    public Vector getAvailableLocales()
    {
        Vector vLocales = new Vector(10);

        // The path is relative to the working directory. A missing folder gives an empty Vector.
        File localesDir = new File("res/locales");
        if(localesDir != null && localesDir.exists())
        {
            File[] files = localesDir.listFiles(new FilenameFilter()
            {
                public boolean accept(File dir, String name)
                {
                    return name.endsWith("xml");
                }
            });

            LocaleEntry newLocaleEntry;

            // Group 3 holds the language code, e.g. "i18n_de.xml" gives "de". "i18n.xml" has an
            // empty group and maps to English.
            Pattern p = Pattern.compile("(i18n)(_?)(.*)(.xml)");
            Matcher mchFile = null;
            for(File file : files)
            {
                mchFile = p.matcher(file.getName());
                if(mchFile.matches())
                {
                    String lang = mchFile.group(3);
                    if(lang.length() > 0)
                    {
                        newLocaleEntry = new LocaleEntry(new Locale(lang));
                    }
                    else
                    {
                        newLocaleEntry = new LocaleEntry(Locale.ENGLISH);
                    }

                    try
                    {
                        // A file is listed only if the subclass accepts its contents. A bad URL is
                        // logged and the file is skipped.
                        if(isLocaleSupported(file.toURL()))
                        {
                            vLocales.add(newLocaleEntry);
                        }
                    }
                    catch(MalformedURLException e)
                    {
                        logger.log(Level.WARNING, "Error while reading i18n-file", e);
                    }

                }
            }
        }
        return vLocales;
    }

    protected abstract boolean isLocaleSupported(URL fileURL);

    public String getLicenceKeyDirectory()
    {
        String value = getApplicationDataDirectory().getAbsolutePath();
        File file = new File(value);
        if(!file.exists())
        {
            file.mkdirs();
        }
        return value;
    }

    /**
     * This imports into the Preferences tree addressed by the file. Failures are only logged.
     */
    public void importPreferences(File preffile)
    {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(preffile);
            Preferences.importPreferences(fis);
        }
        catch(FileNotFoundException e1)
        {
            logger.log(Level.WARNING, "", e1);
        }
        catch(InvalidPreferencesFormatException e)
        {
            logger.log(Level.WARNING, "", e);
        }
        catch(IOException e)
        {
            logger.log(Level.WARNING, "", e);
        }
        finally
        {
            if(fis != null)
            {
                try
                {
                    fis.close();
                }
                catch(IOException e1)
                {
                    logger.log(Level.WARNING, "", e1);
                }
            }

        }
    }

    public boolean exportPreferences(File file)
    {
        return exportPreferences(file, (IgnoredPreferencesKey[])null);
    }

    /**
     * 
     * @param file
     *            File the preferences should be exported to
     * @param rememberKeys
     *            Keys which should not be exported e.g. MIDIDevice-name since
     *            they are strongly dependend on the environment
     * @return true if the preferences were exported
     */
    public boolean exportPreferences(File file, IgnoredPreferencesKey ... rememberKeys)
    {
        // With no node there is nothing to export, and this counts as success.
        if(userPrefs == null)
        {
            return true;
        }

        boolean success = false;

        FileOutputStream fos = null;

        // This holds each ignored key's current value so it can be restored after the export.
        HashMap prefsKeys = new HashMap<IgnoredPreferencesKey, Object>();
        if(rememberKeys != null)
        {
            // if the preferences have to remember a value, store it to put it
            // back
            // in after the export
            for(IgnoredPreferencesKey key : rememberKeys)
            {
                // The key's type picks the getter. Keys that are absent are remembered as null.
                if(userPrefs.get(key.name, null) == null)
                {
                    prefsKeys.put(key, null);
                }
                else if(key.isArray && key.type.equals(Byte.class))
                {
                    prefsKeys.put(key, userPrefs.getByteArray(key.name, null));
                }
                else if(key.type.equals(Integer.class))
                {
                    prefsKeys.put(key, Integer.valueOf(userPrefs.getInt(key.name, -1)));
                }
                else if(key.type.equals(Double.class))
                {
                    prefsKeys.put(key, Double.valueOf(userPrefs.getDouble(key.name, -1.0)));
                }
                else if(key.type.equals(Boolean.class))
                {
                    prefsKeys.put(key, Boolean.valueOf(userPrefs.getBoolean(key.name, false)));
                }
                else if(key.type.equals(Float.class))
                {
                    prefsKeys.put(key, Float.valueOf(userPrefs.getFloat(key.name, -1.0f)));
                }
                else if(key.type.equals(Long.class))
                {
                    prefsKeys.put(key, Long.valueOf(userPrefs.getLong(key.name, -1)));
                }
                else if(key.type.equals(String.class))
                {
                    prefsKeys.put(key, userPrefs.get(key.name, null));
                }
                // The key is removed before export so it does not appear in the file.
                userPrefs.remove(key.name);
            }
        }
        try
        {
            fos = new FileOutputStream(file);

            // The node is flushed first so the removals are in the backing store before it is
            // written out.
            userPrefs.flush();
            userPrefs.exportNode(fos);
            success = true;
        }
        catch(FileNotFoundException e)
        {
            logger.log(Level.WARNING, "", e);
        }
        catch(IOException e)
        {
            logger.log(Level.INFO, "", e);
        }
        catch(BackingStoreException e)
        {
            logger.log(Level.WARNING, "", e);
        }
        finally
        {
            if(fos != null)
            {
                try
                {
                    fos.close();
                }
                catch(IOException e)
                {
                    logger.log(Level.WARNING, "", e);
                }
            }
        }

        // Removed keys are put back even if the export failed.
        if(rememberKeys != null)
        {
            // reinsert former keys
            Object prefValue;
            for(IgnoredPreferencesKey key : (Set<IgnoredPreferencesKey>)prefsKeys.keySet())
            {
                prefValue = prefsKeys.get(key);
                if(prefValue == null)
                {
                    // Keys that had no stored object value, such as an absent String or byte
                    // array, stay removed.
                    continue;
                }

                if(key.isArray && key.type.equals(Byte.class))
                {
                    userPrefs.putByteArray(key.name, ((byte[])prefValue));
                }
                else if(key.type.equals(Integer.class))
                {
                    userPrefs.putInt(key.name, ((Integer)prefValue));
                }
                else if(key.type.equals(Double.class))
                {
                    userPrefs.putDouble(key.name, ((Double)prefValue));
                }
                else if(key.type.equals(Boolean.class))
                {
                    userPrefs.putBoolean(key.name, ((Boolean)prefValue));
                }
                else if(key.type.equals(Float.class))
                {
                    userPrefs.putFloat(key.name, ((Float)prefValue));
                }
                else if(key.type.equals(Long.class))
                {
                    userPrefs.putLong(key.name, ((Long)prefValue));
                }
                else if(key.type.equals(String.class))
                {
                    userPrefs.put(key.name, ((String)prefValue));
                }
                else
                {
                    logger.info("Couldn't put preferences value of key: " + key + " => value: " + prefValue);
                }
            }
        }
        return success;
    }

    /**
     * notifies other listeners about the complete change of the preferences
     * values
     */
    @SuppressWarnings("synthetic-access")
    public void preferencesChanged()
    {
        // This is a synthetic event under the key PREFERENCES_CHANGED, delivered straight to this
        // instance's handler.
        PreferenceChangeEvent e = new PreferenceChangeEvent(userPrefs, PREFERENCES_CHANGED, "true");
        preferenceChange(e);
    }

    public abstract void preferenceChange(PreferenceChangeEvent pce);

    public String getLogfilesDirectory()
    {
        String logFileDir = getApplicationDataDirectory().getAbsolutePath() + File.separator + LOGFILES_DIR_NAME;
        File file = new File(logFileDir);
        if(!file.exists())
        {
            file.mkdirs();
        }
        return logFileDir;
    }

    /**
     * Check if there are preferences given for this specific kind of the
     * Abstract preferences. If the passed preferences object is not null and
     * has at least one key, it's supposed to be existent. If it has no keys,
     * the empty node is removed.
     * 
     * @param userPrefs
     *            the preferences object to be checked
     */
    protected boolean isPreferencesExists(Preferences userPrefs)
    {
        // This returns true only when the node exists and holds at least one key. An empty node is
        // removed as a side effect.
        if(userPrefs == null)
        {
            return false;
        }
        boolean result;
        try
        {
            result = userPrefs != null && userPrefs.keys().length > 0;
        }
        catch(BackingStoreException e)
        {
            // If the keys cannot be read, the node is treated as missing and left in place.
            logger.log(Level.WARNING, "", e);
            return false;
        }

        if(!result)
        {
            // remove the empty node
            if(userPrefs != null)
            {
                try
                {
                    userPrefs.removeNode();
                }
                catch(BackingStoreException e1)
                {
                    logger.log(Level.WARNING, "", e1);
                }
            }
        }
        return result;
    }

}
