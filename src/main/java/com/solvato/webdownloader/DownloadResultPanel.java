/*
 * Final screen of the download flow. It shows a success or failure HTML message according to the
 * flag, above a close button whose ExitListener ends the program.
 */
package com.solvato.webdownloader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import telvozo.BorderUtils;

public final class DownloadResultPanel extends JPanel {
	public DownloadResultPanel(PluginDownloadPanel parent, boolean success) {
		this.setLayout(new MigLayout("","fill,grow","[]20::[]"));
		this.setBorder(BorderUtils.createTitledBorder(" ",this));
		if(success) {
			String msg = "<html><h1>Plugin successfully downloaded.</h1> <br> " +
					"Now you are ready to start " + WebDownloaderGUI.appName + ".</html>";
			// Both branches use cell 0 0, so the button in cell 0 1 always sits below the message.
			add(new JLabel(msg),"cell 0 0");
		} else {
			String msg = "<html><h1>Failed downloading Plugins because of an unspecified error.</h1> " +
					"Please go to deckstudio.example and download them manually.<br> " +
					"You can start " + WebDownloaderGUI.appName +
                    " without having installed aac plugin too.</html>";
			add(new JLabel(msg), "cell 0 0");
		}
		JButton closeButton = new JButton("close");
		closeButton.addActionListener(new ExitListener(this,parent));
		add(closeButton,"cell 0 1, span 2 0, grow 0");
		// Makes the close button the default button of the window containing parent, so pressing
		// Enter closes; parent must already be in a window.
		parent.getRootPane().setDefaultButton(closeButton);
	}
	
}
