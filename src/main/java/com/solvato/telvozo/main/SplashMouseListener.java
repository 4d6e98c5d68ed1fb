/*
 * Closes the splash screen on a mouse press, but only once showMainWindow has set readyToDismiss.
 */
package com.solvato.telvozo.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SplashMouseListener extends MouseAdapter {
	private final SplashScreen owner;

	SplashMouseListener(SplashScreen aowner) {
		owner = aowner;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		if (owner.readyToDismiss) {
			owner.close();
		}
	}
}
