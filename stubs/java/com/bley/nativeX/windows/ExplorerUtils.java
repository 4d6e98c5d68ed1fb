package com.bley.nativeX.windows;

import java.io.File;

/**
 * Stand-in for the vendor's Windows native library (not served by any registry): reveals a file
 * in the Windows Explorer; reached on Windows only. Here it asks explorer.exe to select the file.
 */
public class ExplorerUtils
{
    public static boolean reveal(File file)
    {
        try
        {
            new ProcessBuilder("explorer.exe", "/select,", file.getAbsolutePath()).start();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
