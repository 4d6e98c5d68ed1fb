/*
 * Describes an application's name, version, major version number and website.
 */
package com.solvato.app;

public interface AppInfo {
    public String getAppName();
    public String getAppVersion();
    public String getAppWebsite();
    public int getAppMajorVersion();
}
