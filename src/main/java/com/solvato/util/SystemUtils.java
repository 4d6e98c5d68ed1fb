/*
 * Small system helpers: heap use read from a Runtime fetched on first use, merging a properties
 * file into the system properties, and loading a native library by name.
 */
package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.MemoryMXBean;
import java.util.Properties;

public class SystemUtils {

    private static MemoryMXBean memoryBean;
    private static Runtime runtime;

    public static long usedMemory() {
        long result = -1;

        if (runtime == null) {
            runtime = Runtime.getRuntime();
        }

        // Despite the name, max is the heap currently reserved, so the result is reserved minus
        // free, which counts live objects and garbage not yet collected.
        long max = runtime.totalMemory();
        long currentlyFree = runtime.freeMemory();
        result = max - currentlyFree;

        return result;
    }

    public static void loadProperties(File configFile) {
        // Does nothing for a null or missing file.
        if (configFile == null || !configFile.exists()) {
            return;
        }

        InputStream is = null;

        try {
            is = new FileInputStream(configFile);

            if (is != null) {
                Properties newProperties = new Properties();

                try {
                    newProperties.load(is);

                    // Loaded keys overwrite system properties of the same name; load errors are
                    // printed, not thrown.
                    System.getProperties().putAll(newProperties);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

}
