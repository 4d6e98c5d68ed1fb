package com.bley.nativeX.windows;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.Optional;

import javax.swing.JProgressBar;

/**
 * Stand-in for the vendor's Windows native library (not served by any registry). Only the members
 * the program calls. What can be done without Windows is done (mouse position, killing a process,
 * a path's short form is the path itself); the window-handle, hot-key, drawing and display-mode
 * calls need Windows and answer that they did nothing.
 */
public class TBWinUtils
{
    public static boolean registerHotKey(long id, int modifiers, int keyCode)
    {
        return false;
    }

    public static boolean drawRectOnWindow(String windowTitle, int x, int y, int width, int height,
                                           int red, int green, int blue, int thickness)
    {
        return false;
    }

    public static Rectangle GetWindowBounds(String windowTitle)
    {
        return null;
    }

    public static boolean MoveWindow(String windowTitle, int x, int y)
    {
        return false;
    }

    public static int[] getMousePos()
    {
        Point p = MouseInfo.getPointerInfo().getLocation();
        return new int[] { p.x, p.y };
    }

    public static long getHWND2(Component component, String jawtPath)
    {
        return 0;
    }

    public static String GetShortPathName(String path)
    {
        return new File(path).getAbsolutePath();
    }

    public static boolean killProcess(int processId)
    {
        Optional<ProcessHandle> process = ProcessHandle.of(processId);
        return process.isPresent() && process.get().destroyForcibly();
    }

    public static boolean changeDisplayMode(int width, int height, int bitDepth, int refreshRate)
    {
        return false;
    }

    public static void testProgress(JProgressBar progress)
    {
        for (int i = progress.getMinimum(); i <= progress.getMaximum(); i++)
            progress.setValue(i);
    }
}
