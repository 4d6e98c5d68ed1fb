/*
 * Container that first shows the plugin prompt and is later refilled by StartDownloadListener;
 * applyDefaultButton needs it already inside a window.
 */
package com.solvato.webdownloader;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class PluginDownloadPanel extends JPanel {
	public PluginDownloadPanel() {
		this.setLayout(new MigLayout("ins 0 15 55 15, wmax 400","[fill,grow]","[fill,grow]"));
		prompt = new PluginPromptPanel(this);
		add(prompt,"grow");
		revalidate();
	}
	
	public void applyDefaultButton() {
		prompt.applyDefaultButton();
	}
	
	private PluginPromptPanel prompt;
}
