package com.apple.eawt;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

/**
 * Stand-in for the macOS JDK's com.apple.eawt.Application: the served orange-extensions jar has
 * the class but not requestToggleFullScreen, so this copy, which comes first on the class path,
 * holds the members the program calls (reached on macOS only).
 */
public class Application
{
    private static final Application APPLICATION = new Application();

    public static Application getApplication()
    {
        return APPLICATION;
    }

    public Image getDockIconImage()
    {
        for (Frame frame : Frame.getFrames())
            if (!frame.getIconImages().isEmpty())
                return frame.getIconImages().get(0);
        return null;
    }

    public void requestToggleFullScreen(Window window)
    {
        if (window instanceof Frame)
        {
            Frame frame = (Frame) window;
            frame.setExtendedState(frame.getExtendedState() ^ Frame.MAXIMIZED_BOTH);
        }
    }
}
