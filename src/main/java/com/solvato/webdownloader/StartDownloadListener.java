/*
 * Handles the Download button by replacing the parent panel's contents with a
 * DownloadProgressPanel and starting a DownloadThread that runs its download.
 */
package com.solvato.webdownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartDownloadListener implements ActionListener {

	private PluginDownloadPanel panel;
	StartDownloadListener(PluginPromptPanel pluginPromptPanel, PluginDownloadPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		final PluginDownloadPanel finalPanel = panel;
                finalPanel.removeAll();
                DownloadProgressPanel  pp;
                finalPanel.add(pp = new DownloadProgressPanel(finalPanel),"grow");
                // After removeAll and add on a visible container, revalidate and repaint are
                // needed, or the old prompt stays laid out and drawn.
                finalPanel.revalidate();
                finalPanel.repaint();
                //Run download
                DownloadThread dt;
                (dt = new DownloadThread(finalPanel, pp)).start();
	}

}
