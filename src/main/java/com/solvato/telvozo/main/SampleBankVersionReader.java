/*
 * Finds the version attribute of a bank file's samplebank element by reading the file line by line
 * and matching each line with a regular expression. It falls back to version 2 when no line
 * matches or reading fails.
 */
package com.solvato.telvozo.main;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class SampleBankVersionReader {

	/**
	 * Known bank format version numbers. DEFAULT_VERSION is the highest of them, 3.
	 */
	public static final int VERSION_0 = 0;
	public static final int VERSION_1 = 1;
	public static final int VERSION_2 = 2;
	public static final int VERSION_3 = 3;
	public static final int DEFAULT_VERSION = VERSION_3;
	
	private static Logger LOG = Logger.getLogger(SampleBankVersionReader.class.getName());

	public static void checkMidiOutMap(SampleBank bank, int version) {		
		if(version == VERSION_1) {
			if(bank.getMidiOutMap() == null) {
			}			
		}
	}
	
	public static int readSampleBankVersion(File file) {
		// default version
		int version = 2;
		// something like this: <samplebank name="Test" version="1" ... >
		String expression = "<samplebank.*?version=\"(\\d)+\"";
		Pattern pattern = Pattern.compile(expression);
		FileInputStream in = null;
		DataInputStream dis = null;
		try {
			in = FileUtils.openInputStream(file);
			dis = new DataInputStream(in);
			String line = null;
			// The first line whose match parses ends the search, and later lines are never read.
			while((line = dis.readLine()) != null) {
				Matcher m = pattern.matcher(line);
				String versionStr = null;
				if(m.find()) {
					versionStr = m.group(1);
					try {
						version = Integer.valueOf(versionStr);
						break;
					} catch (NumberFormatException e) {
						LOG.log(Level.WARNING,"", e);
					}
				}
			}
		} catch (IOException e) {
			// An I/O failure before any match leaves the default 2 as the result.
			LOG.log(Level.WARNING, "", e);
		} finally {
			// Both streams are closed quietly, so errors while closing never replace the result.
			if(dis!=null) {
				IOUtils.closeQuietly(dis);
			}
			if(in!=null) {
				IOUtils.closeQuietly(in);
			}
		}
		return version;
	}
	
}
