/*
 * Shows a progress bar while a fixed, OS-dependent list of plugin files downloads, then swaps its
 * parent panel's contents for a result panel. The constructor builds the bar and registers itself
 * as listener on its own downloader. The listener callbacks then drive the bar until showResult
 * ends the run.
 */
package com.solvato.webdownloader;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import telvozo.BorderUtils;

public final class DownloadProgressPanel extends JPanel implements DownloadListener {
	public DownloadProgressPanel(PluginDownloadPanel parent) {
		this.parentPanel = parent;
		this.setLayout(new MigLayout(" flowy","[fill,grow]","[][]"));
		this.setBorder(BorderUtils.createTitledBorder(" ",this));
		add(new JLabel("<html><h1>Downloading Plugins...</h1></html>"),"");
		progressBar = new JProgressBar();
		progressBar.setStringPainted(true);
		add(progressBar,"");
		downloader = new PluginDownloader();
		downloader.addListener(this);
	}

	public void startDownload() {
		// Progress comes back through this panel's listener methods, not a return value.
		downloader.downloadAll(plugins);
	}

	@Override
	public void setProgress(double percent) {
		// The cast truncates, so 42.9 shows as 42 in the bar's default 0–100 range.
		progressBar.setValue((int)percent);
	}

	@Override
	public void setCurrentFile(String fileName) {
		// Leaving indeterminate mode lets the file name text show over a determinate bar.
		progressBar.setIndeterminate(false);
		progressBar.setString("Downloading " + fileName + "...");
	}

	@Override
	public void showResult(boolean success) {
		progressBar.setValue(100);
		final PluginDownloadPanel panel = parentPanel;
		final boolean ok = success;
		// Called from the download thread: the panel is changed on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.removeAll();
				panel.add(new DownloadResultPanel(panel, ok),"grow");
				panel.revalidate();
				panel.repaint();
			}
		});
	}

	@Override
	public void showIndeterminate() {
		progressBar.setIndeterminate(true);
	}

	private PluginDownloader downloader;
	private JProgressBar progressBar;

	private PluginDownloadPanel parentPanel;

	/**
	 * Shared by every instance and filled once, on class load, by the static block below.
	 */
	private static ArrayList plugins = new ArrayList();

	static {
		// Lowercasing makes the prefix checks case-insensitive, e.g. "Mac OS X" matches "mac".
		// Other systems leave the list empty.
		final String os = System.getProperty("os.name").toLowerCase();
		if(os.startsWith("win")) {
			plugins.add(new PluginFile("http://www.deckstudio.example/_releases/plugins/aac/codec_aac.dll","plugins"));
		} else if(os.startsWith("mac")) {
			plugins.add(new PluginFile("http://www.deckstudio.example/_releases/plugins/aac/codec_aac.dylib","plugins"));
			plugins.add(new PluginFile("http://www.deckstudio.example/_releases/plugins/aac/codec_aacintel.dylib","plugins"));
		} else if(os.startsWith("linux")) {
			plugins.add(new PluginFile("http://www.deckstudio.example/_releases/plugins/aac/codec_aac.so","plugins"));
			plugins.add(new PluginFile("http://www.deckstudio.example/_releases/plugins/aac/codec_aac64.so","plugins"));
		}
	}
}
