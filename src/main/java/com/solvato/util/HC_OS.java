package com.solvato.util;

/**
 * Very simple class to get the current OS and system architecture.
 */
public class HC_OS {

    public static final int OS_WIN = 0x0;
    public static final int OS_MAC = 0x1;
    public static final int OS_LINUX = 0x2;
    public static final int OS_ANDROID = 0x3;
    public static final int OS_IOS = 0x4;

    /**
     * When set, this overrides only the isWindows, isMacOSX, isIOS, isAndroid and isLinux checks.
     * The VM, architecture and version checks always read real system properties.
     * It starts from the system property solvato.fake.os (one of the OS_ values), if set.
     */
    public static Integer fakeOS = Integer.getInteger("solvato.fake.os");

    public static void setFakeOS(Integer os) {
        fakeOS = os;
    }

    /**
     * Checks whether OS is Windows.
     *
     * @return Is Windows?
     */
    public static boolean isWindows() {
        if (fakeOS != null) {
            // fakeOS is unboxed here, so this compares values, not Integer identity.
            return fakeOS == OS_WIN;
        }

        return System.getProperty("os.name").toLowerCase().startsWith("win");
    }

    /**
     * Checks whether OS is Mac OS X.
     *
     * @return Is MAC?
     */
    public static boolean isMacOSX() {
        if (fakeOS != null) {
            return fakeOS == OS_MAC;
        }

        String osName = System.getProperty("os.name").toLowerCase();
        // Accepts both "mac" and "darwin" prefixes of os.name, compared in lower case.
        return osName.startsWith("mac") || osName.startsWith("darwin");
    }

    /**
     * Checks whether OS is iOS.
     *
     * @return Is iOS?
     */
    public static boolean isIOS() {
        if (fakeOS != null) {
            return fakeOS == OS_IOS;
        }

        String osName = System.getProperty("os.name").toLowerCase();
        return osName.startsWith("ios");
    }

    /**
     * Checks whether OS is Android.
     *
     * @return Is Android?
     */
    public static boolean isAndroid() {
        if (fakeOS != null) {
            return fakeOS == OS_ANDROID;
        }

        String osName = System.getProperty("os.name").toLowerCase();
        String desktop = System.getProperty("http.agent");
        // Android needs both a "linux" os.name and an http.agent property containing "android".
        // Without http.agent it returns false.
        return osName.startsWith("linux") && desktop != null && desktop.toLowerCase().contains("android");
    }

    /**
     * Checks whether JVM is the Dalvik (Android) JVM.
     *
     * @return Is Dalvik?
     */
    public static boolean isDalvikVM() {
        return System.getProperty("java.vm.name").toLowerCase().startsWith("dalvik");
    }

    /**
     * Checks whether JVM is RoboVM.
     *
     * @return Is RoboVM?
     */
    public static boolean isRoboVM() {
        return System.getProperty("java.vm.name").toLowerCase().startsWith("robovm");
    }

    /**
     * Checks whether OS is Linux.
     *
     * @return Is Linux?
     */
    public static boolean isLinux() {
        if (fakeOS != null) {
            return fakeOS == OS_LINUX;
        }

        return System.getProperty("os.name").toLowerCase().startsWith("linux");
    }

    /**
     * Checks whether system architecture is ARM.
     *
     * @return Is ARM?
     */
    public static boolean isARM() {
        return System.getProperty("os.arch").toLowerCase().startsWith("arm");
    }

    /**
     * Only reads os.version and never checks that the OS is macOS. The major and minor numbers,
     * such as in "10.7" or "10.10.5", are compared numerically. Text that does not parse falls back
     * to the prefixes 10.7, 10.8 and 10.9.
     */
    public static boolean isMacOSX107OrHigher() {
        String s1 = System.getProperty("os.version");

        try {
            return isVersionAtLeast(s1, 10, 7);
        } catch (NumberFormatException nfe) {
            return s1.startsWith("10.7") || s1.startsWith("10.8") || s1.startsWith("10.9");
        }
    }

    /**
     * Same scheme as isMacOSX107OrHigher, but the fallback prefixes are only 10.8 and 10.9.
     */
    public static boolean isMacOSX108OrHigher() {
        String s1 = System.getProperty("os.version");

        try {
            return isVersionAtLeast(s1, 10, 8);
        } catch (NumberFormatException nfe) {
            return s1.startsWith("10.8") || s1.startsWith("10.9");
        }
    }

    /**
     * True for a "10.6" prefix or whatever isMacOSX107OrHigher accepts.
     */
    public static boolean isMacOSX106OrHigher() {
        String s1 = System.getProperty("os.version");
        return s1.startsWith("10.6") || isMacOSX107OrHigher();
    }

    /**
     * The single-version checks below are plain prefix tests on os.version.
     */
    public static boolean isMacOSX106() {
        String s1 = System.getProperty("os.version");
        return s1.startsWith("10.6");
    }

    public static boolean isMacOSX107() {
        String s1 = System.getProperty("os.version");
        return s1.startsWith("10.7");
    }

    public static boolean isMacOSX105() {
        String s1 = System.getProperty("os.version");
        return s1.startsWith("10.5");
    }

    private static boolean isVersionAtLeast(String version, int major, int minor) {
        String[] parts = version.trim().split("\\.");
        int maj = Integer.parseInt(parts[0]);
        int min = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return maj > major || (maj == major && min >= minor);
    }
}
