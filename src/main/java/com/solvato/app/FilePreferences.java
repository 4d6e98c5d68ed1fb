package com.solvato.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;

/**
 * The preferences node of FilePreferencesFactory: all keys in one properties file, written on
 * every change. Child nodes are this node, and every node on the same file shares its keys.
 */
public class FilePreferences extends AbstractPreferences {

	private static final Map<File, Properties> stores = new HashMap<File, Properties>();
	private static Logger logger = Logger.getLogger(FilePreferences.class.getName());
	private final File file;
	private final Properties properties;

	public FilePreferences(AbstractPreferences parent, String name, File preferencesFile) {
		super(parent, name);
		file = preferencesFile.getAbsoluteFile();
		synchronized (stores) {
			Properties p = stores.get(file);
			if (p == null) {
				p = new Properties();
				stores.put(file, p);
				load(p);
			}
			properties = p;
		}
	}

	private void load(Properties p) {
		if (!file.exists()) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException ex) {
			logger.log(Level.WARNING, "", ex);
		}
	}

	private void save() {
		synchronized (properties) {
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				properties.store(out, null);
			} catch (IOException ex) {
				logger.log(Level.WARNING, "", ex);
			}
		}
	}

	@Override
	protected void putSpi(String key, String value) {
		properties.setProperty(key, value);
		save();
	}

	@Override
	protected String getSpi(String key) {
		return properties.getProperty(key);
	}

	@Override
	protected void removeSpi(String key) {
		properties.remove(key);
		save();
	}

	@Override
	protected void removeNodeSpi() {
	}

	@Override
	protected String[] keysSpi() {
		return properties.stringPropertyNames().toArray(new String[0]);
	}

	@Override
	protected String[] childrenNamesSpi() {
		return new String[0];
	}

	@Override
	protected AbstractPreferences childSpi(String name) {
		return this;
	}

	@Override
	protected void syncSpi() {
		synchronized (properties) {
			load(properties);
		}
	}

	@Override
	protected void flushSpi() {
		save();
	}
}
