package com.solvato.webdownloader;

/**
 * Told by PluginDownloader how the download of the plugin files goes.
 */
public interface DownloadListener {

	void setProgress(double percent);

	void setCurrentFile(String fileName);

	void showResult(boolean success);

	void showIndeterminate();
}
