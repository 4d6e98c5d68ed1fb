/*
 * Sets up application logging at startup: the previous run's log.txt and errors.txt are copied
 * into rotating backups, then a logging configuration is loaded from a bundled resource with the
 * log directory filled in. configure also gives the org.jaudiotagger logger its own warning-level
 * file, installs a default handler for uncaught exceptions and logs a system summary. getInstance
 * returns the single instance, which does nothing until configure is called. The static logger
 * field is shared with the uncaught-exception handler, so configure sets it before installing that
 * handler.
 */
package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import model.PlayerNative;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.RegexFileFilter;

public class AppLogger {

	public final static int MAX_BACKUPS = 5;
	public final static String ERRORS_FILE_NAME = "errors.txt";
	public final static String LOG_FILE_NAME = "log.txt";

	private static AppLogger instance;

	static Logger logger;

	private FileHandler fileHandler;

	public static synchronized AppLogger getInstance() {
		if (instance == null) {
			instance = new AppLogger();
		}
		return instance;
	}

	/**
	 * Returns the files in the log directory whose names start with log.txt or errors.txt, backups
	 * included; File.listFiles gives null when the directory is missing or cannot be read.
	 */
	public static File[] listLogFiles() {
		LogFileFilter logFileFilter = new LogFileFilter();
		File logFilesDir = new File(SystemPreferences.getInstance().getLogfilesDirectory());
		File[] logFiles = logFilesDir.listFiles(logFileFilter);
		return logFiles;
	}

	private AppLogger() {
	}

	public void configure() {
		
		// Runs first so the previous run's files are copied before the new configuration is
		// applied.
		backupLogs();

		// Backslashes become forward slashes because the path is pasted into properties text,
		// where a backslash starts an escape sequence.
		String dir = SystemPreferences.getInstance().getLogfilesDirectory().replaceAll("\\\\", "/");
		
		String configName = "loggerconf_default.ini";
		String propConfigName = System.getProperty("solvato.logging.config.file");
		if (propConfigName != null) {
			configName = propConfigName;
		}
		
		String configContent = FileUtils2.readStreamToString(this.getClass().getResourceAsStream("/res/system/" + configName));

		configContent = configContent.replace("{appPrefsDir}", com.solvato.app.AppLogger.escapeNonLatin1(dir));

		byte[] configBytes = new byte[0];
		try {
			// LogManager.readConfiguration parses the stream as properties, which are read as
			// ISO-8859-1, so the text is encoded the same way.
			configBytes = configContent.getBytes("ISO-8859-1");
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ByteArrayInputStream byteStream = new ByteArrayInputStream(configBytes);

		try {
			LogManager.getLogManager().readConfiguration(byteStream);
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
		logger = Logger.getLogger(this.getClass().getName());
		Logger solvatoLogger = Logger.getLogger("com.bley");

		Logger audioTaggingLogger = Logger.getLogger("org.jaudiotagger");
		audioTaggingLogger.setLevel(Level.WARNING);
		try {
			File logfile = new File(dir, "id3tagginglog.txt");
			// remove locking files
			File logLock = new File(dir, "id3tagginglog.txt.lck");
			// FileHandler guards its file with a .lck file; a leftover one from an earlier run
			// could make it write under another name.
			if (logLock.exists()) {
				logLock.delete();
			}
			// A single file of at most about 1,000,000 bytes, with no numbered generations beside
			// it.
			fileHandler = new FileHandler(logfile.getAbsolutePath(),1000000 , 1);
			fileHandler.setLevel(Level.WARNING);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		if (fileHandler != null) {
			audioTaggingLogger.addHandler(fileHandler);
		}

		Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new UncaughtExceptionLogger(this);
		java.lang.Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

		SystemInfo2 info = new SystemInfo2();

		logger.info("--------System Data----------");
		StringBuffer infoText = new StringBuffer();
		info.appendTextInfo(infoText);
		logger.info(infoText.toString());
		logger.info("-----------------------------");

		PlayerNative.setDumpFolder(dir);
	}

	/**
	 * Each copy gets the original's modification time, so nextBackupFile ranks backups by when
	 * their content was written, not when they were copied; a failed copy is printed and skipped.
	 */
	public static void backupLogs() {
		
		String filePath = getLogFilePath();
		File logFile = new File(filePath);
		if (logFile.exists()) {
			// backup old log file before init
			long oldLogLastModified = logFile.lastModified();
			File logBakFile = nextBackupFile(filePath);
			System.out.println("logBakFile = " + logBakFile);
			try {
				FileUtils.copyFile(logFile, logBakFile);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			logBakFile.setLastModified(oldLogLastModified);
			
		}
		String errorsFilePath = getErrorFilePath();
		File errorsFile = new File(errorsFilePath);
		if (errorsFile.exists()) {
			// backup old error file before init
			long oldErrorLastModified = errorsFile.lastModified();
			File errorsBakFile = nextBackupFile(errorsFilePath);
			 FileUtils2.copyFileChannel(errorsFile, errorsBakFile);
			errorsBakFile.setLastModified(oldErrorLastModified);
		}
		
	}

	public static String getLogFilePath() {
		return SystemPreferences.getInstance().getLogfilesDirectory() + File.separator + LOG_FILE_NAME;
	}

	public static String getErrorFilePath() {
		return SystemPreferences.getInstance().getLogfilesDirectory() + File.separator + ERRORS_FILE_NAME;
	}

	/**
	 * With fewer than MAX_BACKUPS matching backups it returns the first unused name, so with
	 * log.txt.bak0 and log.txt.bak1 present it gives log.txt.bak2. With five or more it returns
	 * the one with the earliest modification time, which the caller then overwrites.
	 */
	private static File nextBackupFile(String filePath) {

		File dir = new File(SystemPreferences.getInstance().getLogfilesDirectory());

		File file = new File(filePath);
		// For "log.txt" the regex is "log.txt.bak.*", where each dot matches any character; it
		// matches names such as log.txt.bak0.
		String pattern = FilenameUtils.getBaseName(filePath) + ".txt.bak.*";
		FileFilter fileFilter = new RegexFileFilter(pattern);

		File[] bakFiles = dir.listFiles(fileFilter);

		if (bakFiles.length >= MAX_BACKUPS) {
			// find oldest file to overwrite
			File oldestFile = bakFiles[0];
			for (File bakFile : bakFiles) {
				if (bakFile.lastModified() < oldestFile.lastModified()) {
					oldestFile = bakFile;
				}
			}
			return oldestFile;
		}
		else {
			// create new File
			File result = null;
			int i = 0;
			while (result == null || result.exists()) {
				result = new File(filePath + ".bak" + i);
				// After six names, .bak0 to .bak5, the last one is deleted and returned, so the
				// loop always ends.
				if (++i > MAX_BACKUPS) {
					result.delete();

					break;
				}
			}
			return result;
		}

	}

	public void close() {
		if (fileHandler != null) {
			fileHandler.close();
		}
	}

}
