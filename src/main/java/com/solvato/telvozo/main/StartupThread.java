/*
 * Startup work off the event thread: closes the AppLogger and refreshes the sound cards. It then
 * runs each Start.startupTasks entry in order on this thread, or none if the list is null.
 */
package com.solvato.telvozo.main;

import java.util.Iterator;

import telvozo.AppLogger;

class StartupThread extends Thread {
	StartupThread(Start s) {
	}

	@Override
	public void run() {
		AppLogger.getInstance().close();

		SoundcardSetup.refreshSoundcards();

		if (Start.startupTasks != null) {
			for (Iterator<Runnable> trit = Start.startupTasks.iterator(); trit.hasNext();) {
				Runnable start = trit.next();
				start.run();
			}
		}
	}
}
