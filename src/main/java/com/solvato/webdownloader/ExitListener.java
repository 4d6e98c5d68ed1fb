/*
 * Action listener for the result panel's close button; clicking it terminates the JVM with exit
 * status zero.
 */
package com.solvato.webdownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

	private PluginDownloadPanel panel;
	ExitListener(DownloadResultPanel resultPanel, PluginDownloadPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		System.exit(0);
	}
	
}
