/*
 * Declares macOS window, menu and process operations as static native methods; the static block
 * loads the JNativeMac3 library through SystemUtils when the class is first initialized.
 */
package com.solvato.jnative.mac;

import com.solvato.util.SystemUtils;

import java.awt.Frame;

import javax.swing.Action;

public class JNativeMac3
{
    
    static
    {
        SystemUtils.loadLibrary("JNativeMac3");
    }

    public static final native void DefineMainWindowAsFullscreen(Frame frame, boolean isFullscreenAllowed);
    
    public static native void AddMenuItem(String text, int key, int keyMask, Action action);
    
    public static final native void MakeTexturedWindow(Frame frame, boolean isTextured);
    
    public static final native void RuntimeExec(String command, String workDir);
    
}
