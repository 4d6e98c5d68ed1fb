/*
 * Lists the export states, each tied to a fixed integer code from 0 to 5 that getCode returns.
 * fromName wraps Enum.valueOf, so an unknown or differently cased name throws
 * IllegalArgumentException.
 */
package com.solvato.tslibraryimport4java;

public enum ExportStatus {

    AVAssetExportSessionStatusUnknown(0),
    AVAssetExportSessionStatusWaiting(1),
    AVAssetExportSessionStatusExporting(2),
    AVAssetExportSessionStatusCompleted(3),
    AVAssetExportSessionStatusFailed(4),
    AVAssetExportSessionStatusCancelled(5);

    public static ExportStatus[] copyValues() {
        return (ExportStatus[]) values().clone();
    }

    public static ExportStatus fromName(String name) {
        return Enum.valueOf(ExportStatus.class, name);
    }

    ExportStatus(int code) {
        this.code = code;
    }

    private final int code;

    public int getCode() {
        return code;
    }

}
