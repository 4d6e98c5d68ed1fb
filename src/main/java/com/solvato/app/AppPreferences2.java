/*
 * Base class for an application's user preferences, which are kept in a settings.properties file
 * under the per-user application data directory. Construction builds that file and the
 * PropertiesConfiguration over it, and registers this object as a listener on it. Subclasses
 * supply the application defaults, the key count and the locale check. Every directory getter
 * resolves its path from the AppInfo given at construction. The static useVersionedDirectories
 * flag chooses whether that path carries the major version. Reads and replacement of the user
 * prefs object are synchronized on this instance.
 */
package com.solvato.app;

import com.solvato.util.LocaleEntry;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.event.ConfigurationEvent;
import org.apache.commons.configuration.event.ConfigurationListener;
import org.apache.commons.configuration.reloading.InvariantReloadingStrategy;

import telvozo.DesktopHelper;

/**
 *
 * User application preferences base class
 *
 */
public abstract class AppPreferences2 implements ConfigurationListener {


    public static final String PREFERENCES_CHANGED = "preferences_changed";

    /**
     * Same value as the "logfiles" literal that both log-directory getters append.
     */
    protected static final String LOGFILES_DIR = "logfiles";
    protected static final String EMPTY = "";

    protected Logger logger;
    /**
     * Read on every call of GetApplicationDataDirectory and getOldApplicationDataDirectory, so
     * changing it later redirects later lookups but not files already opened.
     */
    public static boolean useVersionedDirectories = true;

    private AppInfo appInfo;
    protected File settingsFile;
    private PropertiesConfiguration userPrefs;

    /**
     * Application preferences class
     * @param appInfo Application info ({@link AppInfo})
     */
    protected AppPreferences2(AppInfo appInfo)
    {
        this.appInfo = appInfo;
        // logger is assigned only after createUserPrefs returns, so code running inside
        // createUserPrefs, including a subclass override, still sees it as null.
        synchronized (this) {
            createUserPrefs();
            logger = Logger.getLogger(getClass().getName());
        }
    }

    /**
     * Creates user preferences from settings.properties file
     */
    protected synchronized void createUserPrefs() {
        // createNewFile below makes only the file itself, so the data subdirectory must already
        // exist; if it does not, the IOException is printed and loading goes on with a missing
        // file.
        settingsFile = new File(AppPreferences.GetApplicationDataDirectory(appInfo).getAbsolutePath() + File.separator + "data", "settings.properties");
        if (!settingsFile.exists()) {
            try {
                settingsFile.createNewFile();
                System.out.println("configFile.canRead() = " + settingsFile.canRead());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        PropertiesConfiguration configuration = null;
        try {
            userPrefs = new PropertiesConfiguration(settingsFile);
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
        // The invariant strategy never re-reads the file from disk, and auto-save writes the file
        // back after every change made through this configuration.
        getUserPrefs().setReloadingStrategy(new InvariantReloadingStrategy());
        getUserPrefs().setAutoSave(true);
        try {
            // Only saves when the file still could not be created above, so a file already on disk
            // is left as loaded.
            if (!settingsFile.exists())
                getUserPrefs().save();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
        // Changes to the prefs reach configurationChanged, which is empty here and left for
        // subclasses.
        getUserPrefs().addConfigurationListener(this);
    }

    /**
     *
     * @return Properties instance of Application Preferences
     */
    abstract public PropertiesConfiguration getAppPreferences();

    /**
     *
     * @return Number of keys in Application Preferences
     */
    protected abstract int getKeyCount();

    /**
     *
     * @return User preferences instance of Properties class
     */
    synchronized public PropertiesConfiguration getUserPrefs() {
        return userPrefs;
    }

    /**
     * 
     * @param listener {@link ConfigurationListener}
     */
    public void addConfigurationListener(ConfigurationListener listener) {
        // Does nothing while no user prefs are loaded, so listeners added before loading are not
        // kept.
        if (getUserPrefs() != null)
            getUserPrefs().addConfigurationListener(listener);
    }

    /**
     * Abstract method for creating default preferences
     */
    protected abstract void createDefaultPreferences();

    /**
     * Exports preferences to file
     * @param file target {@link File}
     */
    public void exportPreferences(File file) {
            if (getUserPrefs()==null)
                return;
        }

    public File getAppDataDirectory() {
        // Resolves to the data subdirectory of the application data directory; unlike the parent,
        // this directory is not created here.
        return new File(getAppUserDirectory().concat(File.separator).concat("data"));
    }

    public String getAppLogfilesDirectory() {
        // Creates the logfiles subdirectory on demand; a failure of mkdirs is ignored and the path
        // is still returned.
        String logDir = getApplicationDataDirectory().getAbsolutePath();
        logDir+=File.separator + "logfiles";
        File f = new File(logDir);
        if (!f.exists())
            f.mkdirs();
       return logDir;
    }

    public static boolean isApplicationDataDirectoryExists(AppInfo appInfo) {
        File userDir = DesktopHelper.getAppDataDir();
        // Always uses the versioned name, so for name "Foo" and major version 3 it checks "Foo3"
        // whatever useVersionedDirectories says; nothing is created.
        String appDataDir = userDir.getAbsolutePath().concat(File.separator).concat(appInfo.getAppName() + appInfo.getAppMajorVersion());
        File f = new File(appDataDir);
        return (f.exists());
    }

    public String getAppNameAndVersion() {
        return getAppName()+" " + getAppVersion(); 
    }

    public String getAppVersion() {
        return appInfo.getAppVersion();         
    }

    public String getAppName() {
        return appInfo.getAppName();
    }

    public int getAppMajorVersion() {
        return appInfo.getAppMajorVersion();
    }

    public File getApplicationDataDirectory() {
        return GetApplicationDataDirectory(appInfo);
    }


    public static File GetApplicationDataDirectory(AppInfo appInfo) {
        File userDir = null;
        File result = DesktopHelper.getAppDataDir();
        // With name "Foo" and major version 3 this gives ".../Foo3", otherwise ".../Foo".
        if (useVersionedDirectories)
            result = new File(result.getAbsolutePath().concat(File.separator).concat(appInfo.getAppName() +appInfo.getAppMajorVersion() ));
        else
            result = new File(result.getAbsolutePath().concat(File.separator).concat(appInfo.getAppName()));

        // Creates the directory on first use, so callers get an existing path unless mkdirs fails,
        // which is not checked.
        if (!result.exists())
            result.mkdirs();

        return result;

    }


    public File getOldApplicationDataDirectory() {
        File userDir = null;
        // Starts from the user app data base directory instead of the one
        // GetApplicationDataDirectory uses, and never creates the result.
        File result = DesktopHelper.getUserAppDataDir();   
        if (useVersionedDirectories)
            result = new File(result.getAbsolutePath().concat(File.separator).concat(getAppName()+ getAppMajorVersion() ));
        else
            result = new File(result.getAbsolutePath().concat(File.separator).concat(getAppName()));

        return result;                                

    }

    public String getAppUserDirectory() {
        return getApplicationDataDirectory().getAbsolutePath();
    }

    public String getAppWebsite() {
        return appInfo.getAppWebsite();
    }

    /**
     *
     * @return {@link Vector} of available application locales
     */
    public Vector getAvailableLocales() {
        Vector result = new Vector(10);
        // Relative path, resolved against the process working directory rather than the
        // application data directory.
        File dir = new File("res/locales");
        if (dir!=null && dir.exists()) {
            File[] files =dir.listFiles(
                    new FilenameFilter() {
                        public boolean accept(File file, String x) {
                            return (x.endsWith("xml"));
                        }
                    }
            );
            // Group 3 holds the locale code: "i18n_de.xml" gives "de", while "i18n.xml" gives an
            // empty code, which maps to English below.
            Pattern fnamePattern  = Pattern.compile("(i18n)(_?)(.*)(.xml)");
            for (File file : files) {
                String fname = file.getName();
                Matcher match = fnamePattern.matcher(fname);
                if (match.matches()) {
                    String localeName = match.group(3);
                    LocaleEntry loc;
                    if (localeName.length() <= 0) {
                        loc = new LocaleEntry(Locale.ENGLISH);
                    } else {
                        loc = new LocaleEntry(new Locale(localeName));
                    }
                    try {
                        URL url = file.toURL();
                        // A locale whose file fails the subclass check, or whose URL cannot be
                        // built, is left out of the result; the URL error is logged.
                        if (isLocaleSupported(url))
                            result.add(loc);
                    } catch (MalformedURLException e) {
                        logger.log(Level.WARNING, "Error while reading i18n-file", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true if locale is supported 
     * @param url       {@link URL}
     * @return          true if locale is supported
     */
    protected abstract boolean isLocaleSupported(URL url);

    public String getLicenceKeyDirectory() {
        // Same directory as the application data directory, which GetApplicationDataDirectory has
        // already created.
        String keyDir = getApplicationDataDirectory().getAbsolutePath();
        File f = new File(keyDir);
        if (!f.exists())
            f.mkdirs();
        return keyDir;
    }

    /**
     * Import preferences from other file
     * @param file              {@link File} source
     */
    public void importPreferences(File file) {
        try {
            // Reads the given file through the current user prefs object, so with auto-save on,
            // its contents can end up in settings.properties; failures are printed, not thrown.
            getUserPrefs().load(file);
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    
    }

    /**
     * Call this method on pref change
     */
    public void preferencesChanged() {
        System.out.println("not yet implemented");
    }

    /**
     * Returns application logfiles directory
     * @return        logfiles directory path
     */
    public String getLogfilesDirectory() {
        String logDir = getApplicationDataDirectory().getAbsolutePath();
        logDir+=File.separator + "logfiles";
        File f = new File(logDir);
        if (!f.exists())
            f.mkdirs();
       return logDir;
    }

    /**
     * Checks if current preferences are not empty
     *
     * @param currentProps preferences to check
     * @return true if current preferences are not empty
     */
    protected boolean isPreferencesExists(PropertiesConfiguration currentProps) {
        // Null and empty configurations both count as missing preferences.
        if (currentProps==null) 
            return false;
        return  (currentProps != null && !currentProps.isEmpty());
    }

    public void configurationChanged(ConfigurationEvent e) {

    }

    /**
     * The replacement does not get this object registered as a listener, unlike the configuration
     * built in createUserPrefs.
     */
    public synchronized void setUserPrefs(PropertiesConfiguration userPrefs) {
        this.userPrefs = userPrefs;
    }

}
