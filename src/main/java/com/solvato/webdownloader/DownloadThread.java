/*
 * Worker thread that runs the progress panel's startDownload off the event dispatch thread.
 */
package com.solvato.webdownloader;

final class DownloadThread extends Thread {
	public final void run() {
		progressPanel.startDownload();
	}
	
	private DownloadProgressPanel progressPanel;
	DownloadThread(PluginDownloadPanel panel, DownloadProgressPanel progressPanel) {
		this.progressPanel = progressPanel;
	}
}
