/*
 * Runnable whose run turns off the busy state of the given UpdateDialog's busyComponent.
 */
package com.solvato.jsparkle2;

class BusyStopRunnable implements Runnable {

	final UpdateDialog owner;

	BusyStopRunnable(UpdateDialog o) {
		owner = o;
	}

	public void run() {
		owner.busyComponent.setBusy(false);
	}

}
