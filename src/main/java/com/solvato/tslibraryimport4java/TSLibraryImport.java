/*
 * Loads the native library TSLibraryImport4Java when the class initializes, and readFile passes
 * its arguments unchanged to the static native nReadFile.
 */
package com.solvato.tslibraryimport4java;

public class TSLibraryImport {

    static {
        System.loadLibrary("TSLibraryImport4Java");
    }

    public void readFile(String path, String outPath, ReadCallback cb) {
        nReadFile(path, outPath, cb);
    }

    public native static void nReadFile(String path, String outPath, ReadCallback cb);
}
