/*
 * Takes a snapshot of JVM, operating system, native audio engine and host details when
 * constructed. The snapshot is rendered as key=value pairs, either joined with '&' for a query
 * string or one per line for the startup log. Fields start at "?" or -1, which remain when a
 * source fails or is never read; locale and startupTime change only through their setters. Uptime
 * is different: it is read fresh on every formatUptime call rather than at construction.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.AppInfo;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;

public class SystemInfo2 {

	private String osName = "?";
	private String userName = "?";
	private String javaVersion = "?";
	private String appVersion = "?";
	private String playerId = "?";
	private String locale = "?";
	/**
	 * Memory figures are in bytes as reported by Runtime; -1 means they were not read.
	 */
	private long maxMemory = -1;
	private long totalMemory = -1;
	private long freeMemory = -1;
	private String licence = "?";
	private String cpuArch = "?";
	private String osArch = "?";

	/**
	 * Set as a side effect of formatUptime; -1 until that method has run.
	 */
	private long uptimeMillis = -1;
	private long startupTime = -1;

	private String hostName = "?";

	public SystemInfo2() {
		Runtime rt = Runtime.getRuntime();
		try {
			maxMemory = rt.maxMemory();
			totalMemory = rt.totalMemory();
			freeMemory = rt.freeMemory();
		}
		catch (Exception e) {
		}

		// System.getProperty returns null for an absent property, so these three can become null
		// instead of "?", unlike cpuArch, which passes "?" as the fallback.
		osName = System.getProperty("os.name");
		userName = System.getProperty("user.name");
		javaVersion = System.getProperty("java.version");
		appVersion = AppInfo.getInstance().getAppVersion();

		// If the native library is missing the version and the product name stay "?".
		try {
			playerId = AudioEngine.getVersionString();
			licence = AudioEngine.getProductName();
		}
		catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		// The JVM's data-model property, usually 32 or 64; "?" when the JVM does not set it.
		cpuArch = System.getProperty("sun.arch.data.model", "?");
		osArch = SystemInfo.getOsArch();
		// Lookup failures of any kind leave hostName as "?".
		try {
			InetAddress host = InetAddress.getLocalHost();
			hostName = host.getHostName();
		}
		catch (Exception e) {
		}
	}

	/**
	 * Returns the name found at construction or set later, or "?" if the lookup failed.
	 */
	public String getHostName2() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public long getFreeMemory() {
		return freeMemory;
	}

	public void setFreeMemory(long freeMemory) {
		this.freeMemory = freeMemory;
	}

	public String getJavaVersion() {
		return javaVersion;
	}

	public void setJavaVersion(String javaVersion) {
		this.javaVersion = javaVersion;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public long getMaxMemory() {
		return maxMemory;
	}

	public void setMaxMemory(long maxMemory) {
		this.maxMemory = maxMemory;
	}

	public long getTotalMemory() {
		return totalMemory;
	}

	public void setTotalMemory(long totalMemory) {
		this.totalMemory = totalMemory;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public String getLicence() {
		return licence;
	}

	public String getCpuArch() {
		return cpuArch;
	}

	public void setCpuArch(String cpuArch) {
		this.cpuArch = cpuArch;
	}

	/**
	 * Reads the JVM uptime in milliseconds and formats it as hours:minutes:seconds, so 3,723,000
	 * ms is 3,723 s, giving "01:02:03". Hours do not wrap at 24 and widen past two digits at 100
	 * hours or more.
	 */
	public String formatUptime() {
		RuntimeMXBean rb = ManagementFactory.getRuntimeMXBean();
		uptimeMillis = rb.getUptime();
		String commentText = String.format("%02d:%02d:%02d", uptimeMillis / 1000 / 60 / 60, (uptimeMillis / 1000 / 60) % 60, (uptimeMillis / 1000) % 60);
		return commentText;
	}

	/**
	 * Appends thirteen key=value pairs joined with '&', with no trailing separator, in the same
	 * key order as appendTextInfo; values are appended as they are, and runtime is computed fresh
	 * on each call.
	 */
	public void appendQueryInfo(StringBuffer parameterData) {
		parameterData.append("userOS=");
		parameterData.append(getOsName());
		parameterData.append("&");
		parameterData.append("pn=");
		parameterData.append(getPlayerId());
		parameterData.append("&");
		parameterData.append("cpua=");
		parameterData.append(getCpuArch());
		parameterData.append("&");
		parameterData.append("osa=");
		parameterData.append(getOsArch());
		parameterData.append("&");
		parameterData.append("javaVM=");
		parameterData.append(getJavaVersion());
		parameterData.append("&");
		parameterData.append("locale=");
		parameterData.append(getLocale());
		parameterData.append("&");
		parameterData.append("runtime=");
		parameterData.append(formatUptime());
		parameterData.append("&");
		parameterData.append("startuptime=");
		parameterData.append(getStartupTime());
		parameterData.append("&");
		parameterData.append("uml=");
		parameterData.append(getLicence());
		parameterData.append("&");
		parameterData.append("umv=");
		parameterData.append(getAppVersion());
		parameterData.append("&");
		parameterData.append("TotalMem=");
		parameterData.append(getTotalMemory());
		parameterData.append("&");
		parameterData.append("MaxMem=");
		parameterData.append(getMaxMemory());
		parameterData.append("&");
		parameterData.append("FreeMem=");
		parameterData.append(getFreeMemory());
	}

	/**
	 * Same pairs as appendQueryInfo, separated by newlines with no trailing newline; configure
	 * logs this text at startup.
	 */
	public void appendTextInfo(StringBuffer parameterData) {
		parameterData.append("userOS=");
		parameterData.append(getOsName());
		parameterData.append("\n");
		parameterData.append("pn=");
		parameterData.append(getPlayerId());
		parameterData.append("\n");
		parameterData.append("cpua=");
		parameterData.append(getCpuArch());
		parameterData.append("\n");
		parameterData.append("osa=");
		parameterData.append(getOsArch());
		parameterData.append("\n");
		parameterData.append("javaVM=");
		parameterData.append(getJavaVersion());
		parameterData.append("\n");
		parameterData.append("locale=");
		parameterData.append(getLocale());
		parameterData.append("\n");
		parameterData.append("runtime=");
		parameterData.append(formatUptime());
		parameterData.append("\n");
		parameterData.append("startuptime=");
		parameterData.append(getStartupTime());
		parameterData.append("\n");
		parameterData.append("uml=");
		parameterData.append(getLicence());
		parameterData.append("\n");
		parameterData.append("umv=");
		parameterData.append(getAppVersion());
		parameterData.append("\n");
		parameterData.append("TotalMem=");
		parameterData.append(getTotalMemory());
		parameterData.append("\n");
		parameterData.append("MaxMem=");
		parameterData.append(getMaxMemory());
		parameterData.append("\n");
		parameterData.append("FreeMem=");
		parameterData.append(getFreeMemory());
	}

	/**
	 * Taken from SystemInfo.getOsArch at construction; there is no setter.
	 */
	public String getOsArch() {
		return osArch;
	}

	public long getUptimeMillis() {
		return uptimeMillis;
	}

	public void setUptimeMillis(long uptimeMillis) {
		this.uptimeMillis = uptimeMillis;
	}

	public long getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(long startupTime) {
		this.startupTime = startupTime;
	}

}
