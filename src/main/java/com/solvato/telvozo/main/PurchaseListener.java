/*
 * Action for the footer's purchase button: each event asks the main window to open its website.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 	class PurchaseListener implements ActionListener {
		
		private final FooterPanel panel;
		private final MainWindow app;

		PurchaseListener(FooterPanel panel, MainWindow app) {
			this.panel = panel;
			this.app = app;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			app.openWebsite();
		}
	}
