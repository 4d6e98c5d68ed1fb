package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import telvozo.ActivationWindow;
import telvozo.Config;

/**
 * The gear menu: settings, info, import, register, website and quit, with texts and commands from
 * the popupmenu[@id='main'] texts.
 */
public class MainPopupMenu extends JPopupMenu implements ActionListener {

	public MainPopupMenu() {
		Config.getInstance().apply("popupmenu[@id='main']", this, this);
	}

	public void actionPerformed(ActionEvent e) {
		MainWindow window = MainWindow.getInstance();
		String command = e.getActionCommand();
		if ("settings".equals(command)) {
			window.showSettings();
		} else if ("info".equals(command)) {
			window.showInfoWindow();
		} else if ("import".equals(command)) {
			window.browseImportSampleBanks();
		} else if ("register".equals(command)) {
			ActivationWindow.getInstance(window).setVisible(true);
		} else if ("website".equals(command)) {
			window.openWebsite();
		} else if ("quit".equals(command)) {
			window.exit(false);
		}
	}
}
