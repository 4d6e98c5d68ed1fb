package com.solvato.telvozo.main;

import javax.swing.SwingUtilities;

import telvozo.DemoDialogOne;

class LibraryInitTask implements Runnable {
	LibraryInitTask(Start s) {
	}

	@Override
	public void run() {
		// The engine calls this from its own thread; the dialog is built and shown on the event
		// thread, with the main window as its owner.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DemoDialogOne.getInstance(MainWindow.getInstance());
			}
		});
	}
}
