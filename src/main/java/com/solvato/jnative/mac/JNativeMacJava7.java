/*
 * Exposes a native macOS library, loaded through SystemUtils when the class initializes, as static
 * methods for windows, menus, the Dock, folder lookup, the bundle version, opening files and
 * restarting. Java helpers sit on top: findFolder wraps nFindFolder, isSandboxed builds on
 * findFolder, and getScaleFactor uses only the AWT toolkit.
 */
package com.solvato.jnative.mac;

import com.solvato.util.SystemUtils;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;

public class JNativeMacJava7 {

	private static Logger logger = Logger
			.getLogger(JNativeMacJava7.class.getName());
	static {
		SystemUtils.loadLibrary("JNativeMacJava7");
	}

	public static final native void DefineMainWindowAsFullscreen(Frame frame,
			boolean isFullscreenAllowed);

	public static native void AddMenuItem(String text, int key, int keyMask,
			Action action);

	public static final native void MakeTexturedWindow(Frame frame,
			boolean isTextured);

	public static final native void RuntimeExec(String command, String workDir);

	/**
	 * The DOMAIN_ and FOLDER_TYPE_ values are the domain and folderType arguments of findFolder
	 * and go to the native lookup unchanged.
	 */
	public final static int FOLDER_TYPE_PREFERENCES = 1886545254; // 'pref'
	public final static short DOMAIN_SYSTEM = (short)-32766;
	public final static short DOMAIN_USER = (short)-32763;
	public final static short DOMAIN_CLASSIC = (short)-32762;
	public final static int FOLDER_TYPE_SYSTEM = 1835098995 ; // 'macs'
	public final static int FOLDER_TYPE_MUSIC_DOCUMENTS =  -1251709085 ; // 0xB5646F63
	public final static int FOLDER_TYPE_DESKTOP = 1684370283 ; // 'desk'
	public final static int FOLDER_TYPE_TRASH = 1953657704 ; // 'trsh'
	public final static int FOLDER_TYPE_FLNT = 1718382196 ; // 'flnt'
	public final static int FOLDER_TYPE_TEMPORARY = 1952804208 ; // 'temp'
	public final static int FOLDER_TYPE_APPLICATION_SUPPORT = 1634956656; // 'asup'
	public final static int FOLDER_TYPE_CACHED_DATA = 1667326824 ; // 'cach'
	public final static int FOLDER_TYPE_APPLICATIONS = 1634758771 ; // 'apps'
	public final static int FOLDER_TYPE_DOCUMENTS = 1685021555 ; // 'docs'
	public final static int FOLDER_TYPE_HELP = -999789456 ; // 0xC4686C70
	public final static int FOLDER_TYPE_FAVORITES= 1717663347 ; // 'favs'
	
		
	/**
	 * Returns whatever nFindFolder returns for the same arguments; isSandboxed treats a null
	 * result as not sandboxed.
	 */
	public static String findFolder(int domain, int folderType, boolean shouldCreate) {
		// the button itself is not used
		JButton button = new JButton();
		
		String result = nFindFolder(domain, folderType, shouldCreate);
		return result;
	}

	public static final native String nFindFolder(int domain, int folderType,
			boolean shouldCreate);

	public static final native String GetUserHomeDirectory();

	public static final native void HideDock(boolean hide);

	public static final native boolean isDockHidden();

	public static final native String GetCurrentFullUserName();

	public static final boolean isSandboxed() {
		// a sandboxed app's Application Support folder lies inside its container
		String applicationSupportFolder = JNativeMacJava7.findFolder(
				JNativeMacJava7.DOMAIN_USER,
				JNativeMacJava7.FOLDER_TYPE_APPLICATION_SUPPORT, false);

		// For example, a path containing /Library/Containers/ gives true; a null folder, or one
		// without "Containers" (matched case-sensitively), gives false.
		return applicationSupportFolder != null && applicationSupportFolder.contains("Containers");
	}

	/**
	 * Never returns null: the toolkit's apple.awt.contentScaleFactor desktop property is used if
	 * present, otherwise the screen resolution decides.
	 */
	public static Float getScaleFactor() {
		Float factor = null;
		
	
		Toolkit ee = Toolkit.getDefaultToolkit();
		String classname = ee.getClass().getName();
		boolean oldAwt = classname.equals("apple.awt.CToolkit");
		if(oldAwt)
		{
			
		}
		
		Object property = ee.getDesktopProperty("apple.awt.contentScaleFactor");
		if (property == null) {
			logger.info("Currently we can not get scale factor on Java7/8.");
			// Without the property, exactly 110 dpi counts as scale factor 2 and any other
			// resolution, e.g. 72 or 96, as 1.
			if (Toolkit.getDefaultToolkit().getScreenResolution() == 110) {
				factor = 2F;
			} else {
				factor = 1F;
			}
		} else {
			// The property is cast directly, so it must be a Float when present.
			factor = (Float) property;
		}
		return factor;

	}

	public static final native String GetCFBundleVersion();

	public static native void Open(String filePath);
	
	/**
	 * Passes the absolute path, so a relative file resolves against the working directory first.
	 */
	public static void openFile(File file)
	{
		Open(file.getAbsolutePath());
	}

	public static native void RestartApp(String filePath);
}
