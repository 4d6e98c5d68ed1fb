/*
 * Handles the result of the asynchronous cmd start command from InstallerLauncher.launchWindows,
 * printing the exit value or the exception to standard output.
 */
package com.solvato.jsparkle2;

import org.apache.commons.exec.DefaultExecuteResultHandler;
import org.apache.commons.exec.ExecuteException;

class CmdStartResultHandler extends DefaultExecuteResultHandler {

	final InstallerLauncher owner;

	CmdStartResultHandler(InstallerLauncher o) {
		owner = o;
	}

	@Override
	public void onProcessComplete(int i) {
		System.out.println("i = " + i);
	}

	@Override
	public void onProcessFailed(ExecuteException e) {
		System.out.println("e = " + e);
	}

}
