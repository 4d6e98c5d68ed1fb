package com.solvato.telvozo.main;

import telvozo.DemoDialogTwo;

class LibraryInitTask2 implements Runnable {
	LibraryInitTask2(Start s) {
	}

	@Override
	public void run() {
		// Builds or fetches the dialog instance with the main window as its owner.
		DemoDialogTwo.getInstance(MainWindow.getInstance());
	}
}
