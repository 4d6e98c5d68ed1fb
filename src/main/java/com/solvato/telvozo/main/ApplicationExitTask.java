/*
 * Runnable whose only work is to call the owning MainWindow's exit with true and an empty array of
 * follow-up tasks.
 */
package com.solvato.telvozo.main;

class ApplicationExitTask implements Runnable {

	final MainWindow owner;
	
	ApplicationExitTask(MainWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exit(true, new Runnable[0]);
	}

}
