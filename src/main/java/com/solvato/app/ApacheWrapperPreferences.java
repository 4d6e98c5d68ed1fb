package com.solvato.app;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.prefs.AbstractPreferences;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.InvariantReloadingStrategy;

/**
 * This is a Preferences node backed by a single properties file named settings.txt in the given
 * directory. Child nodes are not supported.
 */
public class ApacheWrapperPreferences extends AbstractPreferences {
	
	private PropertiesConfiguration config;		

	private File settingsFile;
	
	public ApacheWrapperPreferences(AbstractPreferences parent, String name, File dir) {
		super(parent, name);
		settingsFile = new File(dir.getAbsolutePath() + File.separator + "settings.txt");
		
		config = new PropertiesConfiguration();	
		// Values are stored as single strings, so commas in them are kept as they are.
		config.setDelimiterParsingDisabled(true);
		// The file is not reloaded on its own. Changes on disk are only picked up by syncSpi.
		config.setReloadingStrategy(new InvariantReloadingStrategy());
		config.setFile(settingsFile);
		// Auto-save writes the file on every property change, so puts and removes persist without
		// a flush.
		config.setAutoSave(true);
		try {
			// The file is loaded if present; otherwise an empty one is created at once.
			if (settingsFile.exists()) {
				config.load();
			} else {
				config.save();
			}
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void putSpi(String key, String value) {
		config.setProperty(key, value);
	}
	
	@Override
	protected String getSpi(String key) {	
		return config.getProperty(key).toString();
	}
	
	@Override
	protected void removeSpi(String key) {
		// Setting the property to null clears it.
		config.setProperty(key, null);
	}
	
	@Override
	protected void removeNodeSpi() {
		System.out.println("removeNodeSpi");
		
	}

	@Override
	protected String[] keysSpi() {
		ArrayList al = new ArrayList();
		Iterator it = config.getKeys();
		while (it.hasNext()) {
			al.add((String) it.next());
		}
		return (String[])al.toArray(new String[al.size()]);
	}

	@Override
	protected String[] childrenNamesSpi() {
		System.out.println("childrenNamesSpi");
		System.out.println("not yet implemented");
		return new String[0];
	}

	@Override
	protected AbstractPreferences childSpi(String name) {
		// Every child path resolves to this same node, so all keys share one flat file.
		return this;
	}

	@Override
	protected void syncSpi() {
		try {
			// This rereads the file, picking up external edits.
			config.load();
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void flushSpi() {
		try {
			System.out.println("flushPSI");
			config.save();
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}		
	}

}
