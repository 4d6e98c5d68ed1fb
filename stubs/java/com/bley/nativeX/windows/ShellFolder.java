package com.bley.nativeX.windows;

/**
 * Stand-in for the vendor's Windows native library (not served by any registry): the Windows shell
 * folder ids (CSIDL values) that DesktopHelper hands to JNA's Shell32Util.getFolderPath.
 */
public enum ShellFolder
{
    CSIDL_PERSONAL(0x0005),
    CSIDL_MYMUSIC(0x000d),
    CSIDL_APPDATA(0x001a);

    public final int csidl;

    ShellFolder(int csidl)
    {
        this.csidl = csidl;
    }
}
