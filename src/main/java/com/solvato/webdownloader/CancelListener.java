/*
 * Action listener for the prompt's Cancel button; clicking it terminates the JVM with exit status
 * zero.
 */
package com.solvato.webdownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	
	private PluginDownloadPanel panel;
	CancelListener(PluginPromptPanel pluginPromptPanel, PluginDownloadPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
        System.exit(0);
	}
	
}
