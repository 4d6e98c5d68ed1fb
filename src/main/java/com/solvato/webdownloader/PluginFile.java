package com.solvato.webdownloader;

/**
 * A plugin file to download: its address and the folder, relative to the program folder, it goes
 * to.
 */
public final class PluginFile {
	final String url;
	final String targetDir;

	public PluginFile(String url, String targetDir) {
		this.url = url;
		this.targetDir = targetDir;
	}
}
