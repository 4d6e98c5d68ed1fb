package com.solvato.app;

import java.io.File;
import java.io.StringBufferInputStream;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import telvozo.FileUtils2;

/**
 * Application logging setup and log file handling
 */
public class  AppLogger {

    public static final String ERRORS_FILE_NAME = "errors.txt";
    public static final String LOG_FILE_NAME = "log.txt";

    private static AppLogger instance;
    protected static Logger logger;
    protected String prefsDirectory;

    /**
     * singleton AppLogger
     *
     * @return AppLogger instance
     */
    public static synchronized AppLogger getInstance() {
        if (instance == null)
            instance = new AppLogger();
        return instance;
    }

    protected AppLogger() {
    }

    /**
     * Returns all log-files
     *
     * @return Array of logfiles
     */
    public File[] listLogFiles() {
         LogFileFilter logFileFilter = new LogFileFilter(this);
         return new File(prefsDirectory).listFiles(logFileFilter);
   }

    /**
     * Sets configuration parameters
     * @param prefsDir      application preferences directory
     */
    public void configure(String prefsDir) {
        prefsDirectory = prefsDir;
        // Backslashes are turned into forward slashes so that inserting the path into the logging
        // properties does not create backslash escape sequences.
        prefsDirectory = prefsDir.replaceAll("\\\\", "/");
        
        // Existing logs are copied before the logging configuration is reread, so a backup is
        // taken before new logging starts writing to these files.
        backupLogFiles();

        String defaultLoggerConfig = "loggerconf_default.ini";
        //if no property app.logging.config.file passed to JVM at the startup,
        // default config is used
        String loggerConfigFileName = System.getProperty("app.logging.config.file");
        if (loggerConfigFileName==null)
            loggerConfigFileName = defaultLoggerConfig;

        String loggerConfig = FileUtils2.readStreamToString(getClass().getResourceAsStream("/res/system/" + loggerConfigFileName));
        loggerConfig = loggerConfig.replace("{appPrefsDir}", escapeNonLatin1(prefsDirectory));

        StringBufferInputStream sbi = new StringBufferInputStream(loggerConfig);

        try
        {
            LogManager.getLogManager().readConfiguration(sbi);
        } catch (Exception ex) {
           ex.printStackTrace();
        }
        // logger is static, so every configure call replaces it for all AppLogger instances.
        logger = Logger.getLogger(getClass().getName());
    }

    /**
     * Creates backup file for the log and error files 
     */
   public void backupLogFiles() {

        String logFile = getLogFilePath();
        File f = new File(logFile);
        if (f.exists()) {
            File backupLogFile = nextBackupFile(logFile);
            FileUtils2.copyFileChannel(f, backupLogFile);
        }

        String errorFile = getErrorFilePath();
        f = new File(errorFile);
        if (f.exists()) {
            File backupErrorFile = nextBackupFile(errorFile);
            FileUtils2.copyFileChannel(f, backupErrorFile);
        }


    }

    /**
     * Returns log file path
     * @return log file name
     */
    public String getLogFilePath() {
        return prefsDirectory + File.separator + LOG_FILE_NAME;
    }

    /**
     * Returns errors file path
     * @return errors file name
     */
    public String getErrorFilePath() {
        return prefsDirectory + File.separator + ERRORS_FILE_NAME;
    }

    public static String escapeNonLatin1(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c > 0xFF)
                sb.append(String.format("\\u%04x", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Method returns next backup file for log file
     * @param logFile       name of log file
     * @return target backup {@link File}
     */
    private static File nextBackupFile(String logFile) {
        int i=0;
        File file = null;
        // This tries log.txt.bak0 through .bak4 and uses the first name that does not exist. If
        // all are taken, .bak5 is deleted and returned as the target.
        while (file==null || file.exists())
        {
            file = new File(logFile + ".bak" + i);
            if (++i>5) {
                file.delete();
                break;
            }
        }
        return file;
    }
}
