/*
 * Receives status-and-progress updates and text messages; TSLibraryImport hands it to its native
 * read.
 */
package com.solvato.tslibraryimport4java;

public interface ReadCallback {

    void onProgress(int status, float progress);
    void onMessage(String message);

}
