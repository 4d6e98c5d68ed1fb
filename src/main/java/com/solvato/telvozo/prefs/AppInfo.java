/*
 * Holds the fixed application name, version string, major version and website in one eagerly
 * created instance; PreferencesMigrationManager joins the name and major version to name the
 * versioned data directory, for example "TelvoZo3".
 */
package com.solvato.telvozo.prefs;

public class AppInfo implements com.solvato.app.AppInfo {

    private String version="3.0.3";
    private int majorVersion=3;
    private String appName = "TelvoZo";
    private String website = "http://www.vendor.example";
    private static AppInfo instance=new AppInfo();

    public static AppInfo getInstance() {
        if (instance==null) instance=new AppInfo();
        return instance;
    }

    private AppInfo() {
    }
    public String getAppVersion() {
        return version;
    }
    public String getAppWebsite() {
        return website;
    }
    public String getAppName() {
        return appName;
    }

    public int getAppMajorVersion() {
        return majorVersion;
    }
}
