package com.solvato.cddrivewatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;

/**
 * Mac OS X drive queries: mounted discs are the read-only volumes under /Volumes, and a disc is
 * ejected with diskutil.
 */
class JCDDriveQueryMac {
    private static Logger logger = Logger.getLogger(JCDDriveQueryMac.class.getName());

    static boolean ejectDisc(File drive) {
        CommandLine cmdLine = new CommandLine("diskutil");
        cmdLine.addArgument("eject");
        cmdLine.addArgument(drive.getAbsolutePath(), false);
        try {
            return new DefaultExecutor().execute(cmdLine) == 0;
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
    }

    static ArrayList listCdDrives() {
        ArrayList drives = new ArrayList();
        File[] volumes = new File("/Volumes").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                if (!volume.isFile() && !volume.canWrite()) drives.add(volume);
            }
        }
        return drives;
    }
}
