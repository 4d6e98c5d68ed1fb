package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the Windows JDK's look and feel (only the Windows JDK holds this package): the type
 * that SwingUtil tests the installed look and feel against. It is never installed here.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel
{
    @Override
    public boolean isSupportedLookAndFeel()
    {
        return false;
    }
}
