/*
 * Formats byte counts and durations as text, sharing one DecimalFormat that keeps one fractional
 * digit and always shows the decimal point.
 */
package com.solvato.util;

import java.text.DecimalFormat;

public class SizeFormat {

    private static DecimalFormat decimalFormat = null;

    static {
        decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
    }

    public static String formatMegabytes(long bytes) {
        return decimalFormat.format((double) bytes / 1024 / 1024) + " MB";
    }

    public static String formatBytes(double bytes) {
        double size = bytes;
        String[] postfix = {"bytes", "KB", "MB", "GB", "TB"};

        // Divides by 1024 until the value is below 1024, so 1536 gives "1.5 KB". Values of 1024 TB
        // or more leave the loop and are returned by plain string concatenation.
        for (int i = 0; i < postfix.length; i++) {
            if (size < 1024) {
                return decimalFormat.format(size) + " " + postfix[i];
            }

            size /= 1024.0;
        }

        return bytes + "";
    }

    public static String formatDuration(long milliseconds) {
        // Adding 500 rounds to the nearest second, so 89,600 ms gives 90 s and "01:30". Hours
        // appear only from 3,600 s on.
        int seconds = (int) ((milliseconds + 500) / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
        } else {
            return String.format("%02d:%02d", minutes % 60, seconds % 60);
        }
    }
}
