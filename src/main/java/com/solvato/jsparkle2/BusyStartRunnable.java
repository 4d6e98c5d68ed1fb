/*
 * Runnable whose run turns on the busy state of the given UpdateDialog's busyComponent.
 */
package com.solvato.jsparkle2;

class BusyStartRunnable implements Runnable {

	final UpdateDialog owner;

	BusyStartRunnable(UpdateDialog o) {
		owner = o;
	}

	public void run() {
		owner.busyComponent.setBusy(true);
	}

}
