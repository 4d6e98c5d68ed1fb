package com.apple.eawt;

import java.awt.Window;

/**
 * Stand-in for the macOS JDK's com.apple.eawt.FullScreenUtilities (the served orange-extensions
 * jar lacks it); reached on macOS only, where the window gets the native full-screen button.
 */
public class FullScreenUtilities
{
    public static void setWindowCanFullScreen(Window window, boolean canFullScreen)
    {
        if (window instanceof javax.swing.RootPaneContainer)
            ((javax.swing.RootPaneContainer) window).getRootPane().putClientProperty("apple.awt.fullscreenable", canFullScreen);
    }
}
