/*
 * Mutable bean describing one app update: installed and new version, download URL and file name,
 * local file, install directory, install type and icon. It is shared between the download dialog
 * and its listeners. getIcon builds its value lazily, and isExe and isZip derive the package kind
 * from the URL's file extension.
 */
package com.solvato.jsparkle2;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

import org.apache.commons.io.FilenameUtils;

import telvozo.DesktopHelper;

public class AppDescriptor {

	private String newVersion;

	private String version;

	private File localFile;
	/**
	 * Set by DownloadProgressListener for the zip-app and installer types and handed to
	 * InstallerLauncher by DownloadDialog.runInstall.
	 */
	private File installDir;
	private ImageIcon icon;
	private String appName;
	private String url;
	private String fileName;
	private InstallType type;
	

	public File getLocalFile() {
		return localFile;
	}

	public void setLocalFile(File localFile) {
		this.localFile = localFile;
	}

	/**
	 * Builds a 64x64 icon from the desktop app icon on the first call and caches it; when no app
	 * icon is found it returns null and tries again on the next call.
	 */
	public ImageIcon getIcon() {
		if (icon == null) {
			Image appIcon = DesktopHelper.getAppIconOfSize(64);
			if (appIcon != null) {
				icon = new ImageIcon(
						appIcon.getScaledInstance(64, 64, Image.SCALE_AREA_AVERAGING));
			}
		}

		return icon;
	}

	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	public File getInstallDir() {
		return installDir;
	}

	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @param appName
	 *            the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public void setInstallDir(File installDir) {
		this.installDir = installDir;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public InstallType getType() {
		return type;
	}

	public void setType(InstallType type) {
		this.type = type;
	}

	

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
    
    /**
     * Needs a URL to be set, because a null extension fails the comparison; case is ignored, e.g.
     * ".../Setup-2.0.EXE" counts as an exe.
     */
    public boolean isExe()
    {
    	return FilenameUtils.getExtension(getUrl()).equalsIgnoreCase("exe");
    }
    
    public boolean isZip()
    {
    	return FilenameUtils.getExtension(getUrl()).equalsIgnoreCase("zip");
    }
}
