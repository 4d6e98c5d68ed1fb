/*
 * Action for the footer's register button: each event makes visible the window returned by
 * ActivationWindow.getInstance, with the main window passed as its argument.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import telvozo.ActivationWindow;

 class RegisterListener implements ActionListener {
		
		private final FooterPanel panel;
		private final MainWindow app;

		RegisterListener(FooterPanel panel, MainWindow app) {
			this.panel = panel;
			this.app = app;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			ActivationWindow.getInstance(app).setVisible(true);
		}
	}
