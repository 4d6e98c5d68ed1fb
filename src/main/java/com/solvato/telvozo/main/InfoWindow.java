package com.solvato.telvozo.main;

/**
 * The info window: the splash with version, audio engine and registration, closed by a click.
 */
public class InfoWindow {

	private static InfoWindow instance;

	public static InfoWindow getInstance() {
		if (instance == null) {
			instance = new InfoWindow();
		}
		return instance;
	}

	public void open() {
		SplashScreen.getInstance().showMainWindow();
	}
}
