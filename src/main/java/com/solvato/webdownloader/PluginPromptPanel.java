/*
 * First screen of the download flow: an HTML text pane asking whether to download the AAC/M4A
 * plugin, with Download and Cancel buttons side by side. Download goes to StartDownloadListener,
 * which swaps the parent panel to a progress view. Cancel goes to CancelListener, which exits.
 */
package com.solvato.webdownloader;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import net.miginfocom.swing.MigLayout;

import telvozo.BorderUtils;

public final class PluginPromptPanel extends JPanel {
	public PluginPromptPanel(PluginDownloadPanel parent) {
		this.parentPanel = parent;
		this.setLayout(new MigLayout("flowy, ins 0","[fill,grow]","[]20::[]"));
		this.setBorder(BorderUtils.createTitledBorder(" ",this));
		String html = "<html>" +
                " <style> h1{font-family:sans-serif;}" +
                " div{font-family:sans-serif;}</style>" +
                "<h1>%s Plugins</h1>";

        String div = "<div>To play AAC/M4A-Files " +
                "(e.g. from iTunes) %s needs the AAC/M4A-Plugin. <br><br>Would you " +
                "like to download it now? (needs internet connection)</div>" +
                "</html>";

        html += div;

        //Replace appname in %s
		html = String.format(html, WebDownloaderGUI.appName, WebDownloaderGUI.appName);
		JTextPane mainText = new JTextPane();
		// Transparent and read-only, so the text pane reads like a label over the panel
		// background.
		mainText.setOpaque(false);
		mainText.setContentType("text/html");
		mainText.setEditable(false);
		mainText.setText(html);


		downloadButton = new JButton("Download Plugins");
		downloadButton.addActionListener(new StartDownloadListener(this,parent));
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new CancelListener(this,parent));
		JPanel buttonPanel = new JPanel(new MigLayout("ins 0, center,fill","push[]push","[]"));
		buttonPanel.setOpaque(false);
		// Both buttons go into cell 0 0, so they sit side by side, centered by the push gaps in
		// the column spec.
		buttonPanel.add(downloadButton,"tag ok, cell 0 0");
		buttonPanel.add(cancelButton,"tag chancel, cell 0 0");
		add(mainText);
		add(buttonPanel,"");



	}

	/**
	 * The panel must already be inside a window. It is reached through
	 * PluginDownloadPanel.applyDefaultButton after the frame adds the panel, so Enter starts the
	 * download.
	 */
	public void applyDefaultButton() {
		parentPanel.getRootPane().setDefaultButton(downloadButton);
	}

	private PluginDownloadPanel parentPanel;
	private JButton downloadButton = null;
}
