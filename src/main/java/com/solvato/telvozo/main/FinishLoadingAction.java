package com.solvato.telvozo.main;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.PreferencesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;

/**
 * macOS: the application menu's About, Preferences and Quit reach the main window.
 */
class FinishLoadingAction implements AboutHandler, PreferencesHandler, QuitHandler {
	private final MainWindow window;

	FinishLoadingAction(MainWindow window) {
		this.window = window;
		Desktop desktop = Desktop.getDesktop();
		if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
			desktop.setAboutHandler(this);
		}
		if (desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
			desktop.setPreferencesHandler(this);
		}
		if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			desktop.setQuitHandler(this);
		}
	}

	public void handleAbout(AboutEvent e) {
		window.showInfoWindow();
	}

	public void handlePreferences(PreferencesEvent e) {
		window.showSettings();
	}

	public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
		window.exit(false);
	}
}
