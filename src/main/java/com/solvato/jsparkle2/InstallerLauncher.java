/*
 * Thread that starts a downloaded installer or app through the operating system.
 * DownloadDialog.runInstall registers it as a shutdown hook, so it runs while the JVM exits. run
 * uses cmd's start on Windows, a direct process on Linux and open on every other system. The
 * Windows and macOS paths launch asynchronously through commons-exec and wait only briefly for an
 * exit value.
 */
package com.solvato.jsparkle2;

import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecuteResultHandler;
import org.apache.commons.exec.DefaultExecutor;

/**
 *
 * This class launches the provided installer through the operating system.
 *
 */
public class InstallerLauncher extends Thread {

    private File installer;

    private Logger logger = Logger.getLogger(getClass().getName());

    public InstallerLauncher(File installer) {
        this.installer = installer;

    }

    @Override
    public void run() {
        if (HC_OS.isWindows()) {
            launchWindows();
        } else if (HC_OS.isLinux()) {
            launchLinux();
        } else {
            launchMac();
        }


    }

    private void launchWindows() {
        CommandLine cmdLine = CommandLine.parse("cmd /c start");
        // start takes the empty quoted argument, passed without further quoting, as the window
        // title, so an installer path in quotes is not mistaken for the title.
        cmdLine.addArgument("\"\"", false);

        HashMap map = new HashMap();
        map.put("installer", installer);
        cmdLine.setSubstitutionMap(map);
        // The placeholder is replaced with the installer path when the command is executed.
        cmdLine.addArgument("${installer}");


        DefaultExecuteResultHandler resultHandler = new CmdStartResultHandler(this);

        DefaultExecutor executor = new DefaultExecutor();

        try {
            executor.execute(cmdLine, resultHandler);
            System.out.println("nach exex");
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }
        try {
            // Waits at most one millisecond; when no exit value is available yet, getExitValue
            // throws and the exception is printed.
            resultHandler.waitFor(1);
            int i = resultHandler.getExitValue();
            System.out.println("exitValue = " + i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Linux has no "open": the launcher or installer is run itself. The process is started before
     * this returns, so it outlives the exiting JVM.
     */
    private void launchLinux() {
        try {
            // Sets the execute bit so the downloaded file can be started directly; if it still
            // cannot run, start fails with an IOException that is logged.
            installer.setExecutable(true);
            new ProcessBuilder(installer.getAbsolutePath()).inheritIO().start();
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void launchMac() {

        CommandLine cmdLine = CommandLine.parse("open");

        HashMap map = new HashMap();
        map.put("installer", installer);
        cmdLine.setSubstitutionMap(map);
        cmdLine.addArgument("${installer}");


        OpenResultHandler resultHandler = new OpenResultHandler(this);

        DefaultExecutor executor = new DefaultExecutor();

        try {
            executor.execute(cmdLine, resultHandler);
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }
        try {
            // Waits up to ten milliseconds; any exception from waiting or reading the exit value
            // is ignored.
            resultHandler.waitFor(10);
            int i = resultHandler.getExitValue();
            System.out.println("exitValue = " + i);
        } catch (Exception e) {

        }

    }

}
