package com.solvato.telvozo.main;

import telvozo.DemoDialogOne;

class LibraryInitTask implements Runnable {
	LibraryInitTask(Start s) {
	}

	@Override
	public void run() {
		// Builds or fetches the dialog instance with the main window as its owner.
		DemoDialogOne.getInstance(MainWindow.getInstance());
	}
}
