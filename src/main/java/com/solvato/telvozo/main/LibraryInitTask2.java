package com.solvato.telvozo.main;

import javax.swing.SwingUtilities;

import telvozo.DemoDialogTwo;

class LibraryInitTask2 implements Runnable {
	LibraryInitTask2(Start s) {
	}

	@Override
	public void run() {
		// The engine calls this from its own thread; the dialog is built and shown on the event
		// thread, with the main window as its owner.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DemoDialogTwo.getInstance(MainWindow.getInstance());
			}
		});
	}
}
