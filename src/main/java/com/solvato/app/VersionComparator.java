/*
 * Compares dotted version strings part by part as integers and returns -1, 0 or 1.
 */
package com.solvato.app;

import java.util.logging.Level;
import java.util.logging.Logger;

public class VersionComparator {
    private static Logger logger = Logger.getLogger(VersionComparator.class.getName());


    public static int compareVersions(String ver1, String ver2)
    {
        int result = 0;
        String[] ver1Parts = ver1.split("\\.");
        String[] ver2Parts = ver2.split("\\.");
        // The shorter version is padded with zeros, so "1.2" and "1.2.0" compare equal.
        int maxIterations = ver1Parts.length>ver2Parts.length ? ver1Parts.length: ver2Parts.length;
        for (int i = 0; i < maxIterations; i++) {
            int ver1DigiPart = 0;
            int ver2DigiPart = 0;
            if (ver1Parts.length>i) {
                try {
                    // A part that is not an integer is logged and counted as 0, so "1.x" equals
                    // "1.0".
                    ver1DigiPart = Integer.valueOf(ver1Parts[i]);
                } catch (NumberFormatException e1) {
                    logger.log(Level.WARNING, "", e1);
                }
            }
            if (ver2Parts.length>i) {
                try {
                    ver2DigiPart = Integer.valueOf(ver2Parts[i]);
                } catch (NumberFormatException e1) {
                    logger.log(Level.WARNING, "", e1);
                }
            }

            // The first differing part decides, numerically: "1.10" against "1.9" gives 1 because
            // 10 > 9.
            if (ver1DigiPart>ver2DigiPart) {
                result = 1;
                break;
            } else
            if (ver1DigiPart<ver2DigiPart) {
                result = -1;
                break;
            } else
                result = 0;
        }
        return result;
    }
}
