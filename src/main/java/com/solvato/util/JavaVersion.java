/*
 * Reports whether the running Java is supported: a missing java.version, or one starting with 1.5
 * or 1.6, is rejected, and anything else is accepted.
 */
package com.solvato.util;

public class JavaVersion {

    public static boolean isSupportedVersion() {
        String version = System.getProperty("java.version");

        if (version == null) {
            return false;
        }

        if (version.startsWith("1.5") || version.startsWith("1.6")) {
            return false;
        }

        return true;
    }

}
