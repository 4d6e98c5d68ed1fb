package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Stand-in for the Windows JDK's combo box delegate (only the Windows JDK holds this package), so
 * that CompactComboBoxUI compiles and runs here on the basic delegate.
 */
public class WindowsComboBoxUI extends BasicComboBoxUI
{
}
