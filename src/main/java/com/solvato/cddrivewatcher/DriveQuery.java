package com.solvato.cddrivewatcher;

import com.solvato.util.HC_OS;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Responsible for reading machine level informations.
 */
public class DriveQuery {
    private static Logger logger = Logger.getLogger(DriveQuery.class.getName());

    /**
     * Ejects the disc in the given drive. Only implemented on Mac OS X.
     *
     * @param drive
     * @return true, if the disc could be ejected succesfully.
     */
    public static boolean ejectDisc(File drive) {
        if (HC_OS.isMacOSX()) {
            return JCDDriveQueryMac.ejectDisc(drive);
        } else if (HC_OS.isWindows()) {
            logger.info("Not yet implemented");
            return false;
        } else {
            logger.info("Not yet implemented");
            return false;
        }
    }

    /**
     * Lists the CD drives. Only implemented on Mac OS X; other systems get an
     * empty list.
     *
     * @return An {@code ArrayList} of the CD drives.
     */
    public static ArrayList listCdDrives() {
        if (HC_OS.isMacOSX()) {
            return JCDDriveQueryMac.listCdDrives();
        } else if (HC_OS.isWindows()) {
            logger.info("Not yet implemented");
            return new ArrayList(0);
        } else {
            logger.info("Not yet implemented");
            return new ArrayList(0);
        }
    }
}
