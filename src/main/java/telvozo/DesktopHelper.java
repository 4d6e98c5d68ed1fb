/*
 * Wraps operating-system desktop services behind static methods that branch on HC_OS: opening URLs
 * and files, revealing files, trashing and deleting, killing processes, choosing an app icon, and
 * locating user folders. On Mac OS the work goes through the open command, FileManager and
 * JNativeMacJava7 folder lookups; on Windows through Shell32Util, ExplorerUtils and TBWinUtils;
 * and on other systems mostly through java.awt.Desktop. Several folder getters keep their result
 * in static cache fields, and they fall back to the user.home property when the native lookup
 * fails or returns a folder that does not exist. Errors are mostly caught and logged, and callers
 * see them as false, null or a fallback folder.
 */
package telvozo;

import com.apple.eawt.Application;
import com.apple.eio.FileManager;
import com.bley.nativeX.windows.ExplorerUtils;
import com.bley.nativeX.windows.ShellFolder;
import com.bley.nativeX.windows.TBWinUtils;
import com.sun.jna.platform.FileUtils;
import com.sun.jna.platform.win32.Shell32Util;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.util.HC_OS;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;

/**
 * Provides access to native desktop functions and system folders.
 */
public class DesktopHelper {

    private static Logger logger = Logger.getLogger ( DesktopHelper.class.getName() );

    /**
     * Result of getUserAppDataDir; once it is set, later calls return it without asking the OS
     * again.
     */
    private static File appDataDir = null;      // cache
    /**
     * Result of getDocumentsDir, including a home-folder fallback.
     */
    private static File documentsDir = null;    // cache
    /**
     * Result of getHomeDir, including a home-folder fallback.
     */
    private static File homeDir = null;         // cache

    // Mac OS folder domains and folder type codes
    public static final int FOLDER_APP_DATA     = 0x70726566;
    /**
     * Domain codes passed as the first argument of JNativeMacJava7.findFolder; only DOMAIN_USER is
     * used in this class.
     */
    public static final short DOMAIN_SYSTEM     = (short) 0x8002;
    public static final short DOMAIN_USER    	= (short) 0x8005;
    public static final short DOMAIN_CLASSIC    = (short) 0x8006;
    /**
     * Folder type codes passed as the second argument of findFolder; this class uses
     * FOLDER_APP_DATA, FOLDER_MUSIC, FOLDER_DOCUMENTS and FOLDER_LIBRARY.
     */
    public static final int FOLDER_SYSTEM       = 0x6d616373;
    public static final int FOLDER_MUSIC        = 0xb5646f63;
    public static final int FOLDER_DESKTOP      = 0x6465736b;
    public static final int FOLDER_TRASH        = 0x74727368;
    public static final int FOLDER_FONTS        = 0x666c6e74;
    public static final int FOLDER_TEMP         = 0x74656d70;
    public static final int FOLDER_LIBRARY      = 0x61737570;
    public static final int FOLDER_CACHES       = 0x63616368;
    public static final int FOLDER_APPLICATIONS = 0x61707073;
    public static final int FOLDER_DOCUMENTS    = 0x646f6373;
    public static final int FOLDER_HELP         = 0xc4686c70;
    public static final int FOLDER_FAVORITES    = 0x66617673;
    /**
     * Values for appDataMode: with LIBRARY, getUserAppDataDir on Mac OS returns the Library folder
     * instead of the app-data folder.
     */
    public static final int APP_DATA_MODE_DEFAULT = 0;
    public static final int APP_DATA_MODE_LIBRARY = 1;

    /**
     * Read by getUserAppDataDir only on uncached calls, so switching to LIBRARY after a
     * default-mode result has been cached has no effect.
     */
    public static int appDataMode               = APP_DATA_MODE_DEFAULT;


    /**
     * Opens a URL in default browser
     *
     * @param url
     * @return true if the url was opened
     */
    public static boolean openUrl ( URL url ) {
        boolean success = false;
        // A null URL yields false before any platform branch runs.
        if (url == null) {
            return false;
        }
        // Mac OS uses the open command. Other systems use java.awt.Desktop; an unsupported Desktop
        // or a malformed URL throws, and the catch below reports that as false.
        if ( HC_OS.isMacOSX() ){
            success = openUrlInMacBrowser(url);

        } else {
            try {
                URI uri = url.toURI();
                Desktop.getDesktop().browse(uri);
                success = true;

            } catch (Exception e) {
                logger.log ( Level.INFO, "Default browser by JDIC not accessible.", e );
            }
        }
        return success;
    }

    /**
     * Opens the url in the default browser on the Mac os
     *
     * @param url
     * @return true if the url was opened
     */
    private static boolean openUrlInMacBrowser(URL url) {
        boolean success = false;

        String urlStr = url.toExternalForm();
        Runtime runtime = Runtime.getRuntime();
        try {
            // Passing the command as an array keeps the URL as a single argument, so spaces in it
            // are not split.
            Process process = runtime.exec(new String[]{ "open", urlStr });
            try {
                // Waits for open to finish so that its exit code can be checked.
                process.waitFor();
            } catch (InterruptedException e) {
                logger.log ( Level.WARNING, "", e );
            }
            // Exit code 0 from open counts as success; any other code leaves false.
            if (process.exitValue() == 0){
                success = true;
            }
        } catch (IOException e) {
            logger.log ( Level.WARNING, "", e );
        }
        return success;
    }

    /**
     * Opens the file with its associated application, in a new application instance on Mac OS.
     *
     * @param file
     * @return
     */
    public static boolean openFile(File file){
        // Delegates with newInstance set to true, so on Mac OS open receives -n.
        return openFileWithOptions(file, true);
    }

    /**
     * Opens the file with its associated application.
     *
     * @param file
     * @param newInstance Forces opening a new application instance (Mac OS only)
     * @return
     */
    public static boolean openFileWithOptions(File file, boolean newInstance){
        if (file == null){
            return false;
        }
        // On Mac OS, commons-exec runs open. The file reaches the ${file} placeholder through the
        // substitution map, and handleQuoting is false, so no quotes are added around the path.
        if ( HC_OS.isMacOSX() ){
            HashMap map = new HashMap();
            map.put("file", file);
            CommandLine cmdLine = new CommandLine("open");
            if ( newInstance ) {
                cmdLine.addArgument("-n");
            }
            cmdLine.addArgument("${file}", false);
            cmdLine.setSubstitutionMap(map);

            DefaultExecutor executor = new DefaultExecutor();

            try {
                // By default commons-exec reports a non-zero exit as an ExecuteException, which is
                // an IOException, so that case also reaches the catch below.
                int exitValue = executor.execute(cmdLine);
                return exitValue == 0;
            } catch (IOException e) {
                // The error is shown in a dialog owned by the main frame, and it is also logged.
                javax.swing.JOptionPane.showMessageDialog(MainFrames.getMainFrame(), e.getMessage());
                logger.log ( Level.WARNING, "", e );
            }

            return false;
        }

        // Systems other than Mac OS use java.awt.Desktop; an IOException here is only logged.
        try {
            Desktop.getDesktop().open( file );
        } catch (IOException e) {
            logger.log ( Level.WARNING, "", e );
        }
        return true;
    }

    /**
     * Returns the app bundle reference
     *
     * @return E.g. /Applications/iTunes.app
     */
    public static File getAppBundle(){
        if ( HC_OS.isMacOSX() ){
            // On Mac OS the bundle path comes from FileManager and is made absolute.
            return new File( FileManager.getPathToApplicationBundle() ).getAbsoluteFile();
        }
        // Elsewhere the path comes from the app.launcher.file system property; if the property is
        // not set, the method returns null.
        String launcherPath = System.getProperty("app.launcher.file", null);
        if ( launcherPath == null ){
            return null;
        }
        return new File(launcherPath);
    }

    /**
     * Reveals the given file (or parent directory if its a file)
     *
     * @param file File to be revealed in finder or explorer
     * @return true if revealed
     */
    public static boolean revealFile(File file){
        if (file == null){
            return false;
        }
        if ( HC_OS.isWindows() ){
            // Windows hands the whole task to ExplorerUtils.reveal.
            return ExplorerUtils.reveal(file);
        }

        if ( !HC_OS.isMacOSX() ){
            // Other systems: browse the containing directory
            try {
                File selectDir = file;
                // A regular file is replaced by its parent directory, so /a/b.txt opens /a; a
                // directory is browsed as it is.
                if (file.isFile()) {
                    selectDir = file.getParentFile();
                }
                // getParentFile returns null for a bare relative name such as "b.txt", and that
                // case gives false.
                if (selectDir != null) {
                    Desktop.getDesktop().browse(selectDir.toURI());
                    return true;
                }
                return false;
            } catch (IOException e) {
                logger.log ( Level.WARNING, "", e );
                return false;
            }
        }

        boolean success = false;

        try {
            // Mac OS selects the file in Finder; a missing file raises FileNotFoundException and
            // leaves false.
            success = FileManager.revealInFinder(file);
        } catch (FileNotFoundException e) {
            logger.log ( Level.WARNING, "", e );
        }
        return success;
    }

    /**
     * Open the file with the default application associated with the content type of the file
     *
     * @param file
     * @return true if the file was opened
     */
    public static boolean openWithDefaultApp(File file){
        boolean success = false;
        try {
            // No platform branch here: Desktop.open runs on every system, and a failure is logged
            // and also shown in an error dialog.
            Desktop.getDesktop().open(file);
            success = true;
        } catch (IOException e) {
            logger.log ( Level.WARNING, "", e );
            javax.swing.JOptionPane.showMessageDialog(MainFrames.getMainFrame(), e.getLocalizedMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE );
        }
        return success;
    }

    /**
     * Always returns true.
     *
     * @param file
     * @return
     */
    public static boolean checkDeletable(File file){
        return true;
    }


    /**
     * Moves file to local user trash.
     *
     * @param file file to trash
     * @return true on success
     */
    public static boolean moveToUserTrash(File file){

        // Null or nonexistent files are rejected before the trash folder is looked up.
        if ( (file == null) || !file.exists() ){
            return false;
        }
        String userHome = System.getProperty("user.home");
        if ( userHome == null ){
            return false;
        }
        // The trash is taken to be .Trash directly under the user's home; if that folder does not
        // exist, the method returns false and does not create it.
        String trashPathname = userHome + File.separator + ".Trash";

        File trashDir = new File(trashPathname);
        if ( !trashDir.exists() ){
            return false;
        }
        // copy file
        File dest = new File(trashDir + File.separator + file.getName() );
        int n = 1;
        // Picks the first free name by appending a counter: with "a.txt" and "a.txt 1" already
        // present, the copy goes to "a.txt 2".
        while ( dest.exists() ){
            dest = new File(trashDir + File.separator + file.getName() + " " + n++ );
        }
        // An existing entry with the same name in the trash is kept; a numbered name is used instead.
        boolean success = FileUtils2.copyFileChannel(file, dest);
        // The original is deleted only after a successful copy, so a failed copy leaves the source
        // in place; if the delete fails, the copy stays in the trash and the result is false.
        if ( success ){
            success = file.delete();
        }
        return success;
    }


    /**
     * @return If error occurs it will return home folder
     */
    public static File getMusicDir(){

        // No cache here: every call repeats the native lookup.
        File res = null;
        if ( HC_OS.isMacOSX() ){

            try {
                res = new File( JNativeMacJava7.findFolder(DOMAIN_USER, FOLDER_MUSIC, false) );
            } catch ( Exception e ){
                // eat exception
            }

        } else if ( HC_OS.isWindows() ) {
                try {
                    // Windows asks the shell for the music folder by its CSIDL; a null path leaves
                    // res null for the fallback.
                    String dirPath = Shell32Util.getFolderPath( ShellFolder.CSIDL_MYMUSIC.csidl );
                    if ( dirPath != null ){
                        res = new File(dirPath);
                    }
                } catch ( UnsatisfiedLinkError e ) {
                    // Caught on its own because it is an Error, which catch (Exception) does not
                    // take; it is raised when the native library cannot be linked.
                    logger.log ( Level.WARNING, "", e );
                } catch ( Exception e ) {
                    logger.log ( Level.WARNING, "", e );
                }
        }

        // Falls back to user.home when the lookup failed, the platform is neither Mac OS nor
        // Windows, or the folder is missing on disk.
        if ( (res == null) || !res.exists() ){
            String pathname = System.getProperty("user.home");
            res = new File(pathname);
        }
        return res;
    }


    /**
     * @return If error occurs it will return home folder
     */
    public static File getDocumentsDir(){
        // Once set, the cached folder, fallback included, is returned for every later call.
        if ( documentsDir != null ){
            return documentsDir;
        }

        if ( HC_OS.isMacOSX() ){

            try {
                documentsDir = new File( JNativeMacJava7.findFolder(DOMAIN_USER, FOLDER_DOCUMENTS, true) );
            } catch ( Exception e ){
                logger.log ( Level.WARNING, "", e );
            }

        } else if ( HC_OS.isWindows() ) {
                try {
                    // Windows asks the shell for the personal documents folder by its CSIDL.
                    String dirPath = Shell32Util.getFolderPath( ShellFolder.CSIDL_PERSONAL.csidl );
                    if ( dirPath != null ){
                        documentsDir = new File(dirPath);
                    }
                } catch ( UnsatisfiedLinkError e ) {
                    logger.log ( Level.WARNING, "", e );
                } catch ( Exception e ) {
                    logger.log ( Level.WARNING, "", e );
                }
        }

        // The exists check also replaces a looked-up path that is missing on disk, and the home
        // folder is then cached, so later calls skip the lookup.
        if ( (documentsDir == null) || !documentsDir.exists() ){
            String pathname = System.getProperty("user.home");
            documentsDir = new File(pathname);
        }
        return documentsDir;
    }


    /**
     * @return If error occurs it will return home folder
     */
    public static File getHomeDir(){
        if ( homeDir != null ){
            return homeDir;
        }

        if ( HC_OS.isMacOSX() ){

            try {
                // Only Mac OS asks the native layer; other systems go straight to user.home below.
                String pathFromNS = JNativeMacJava7.GetUserHomeDirectory();
                homeDir = new File(pathFromNS);
            } catch ( Exception e ){
                logger.log ( Level.WARNING, "", e );
            }

        }
        if ( (homeDir == null) || !homeDir.exists() ){
            String pathname = System.getProperty("user.home");
            homeDir = new File(pathname);
        }
        return homeDir;
    }

    /**
     * Holds getAppDataDir's result for Mac OS, Windows and the fallback; the Android branch
     * returns without storing anything here.
     */
    private static File androidDataDir;         // cache

    /**
     * @return The Library folder on Mac OS, the app data dir on Android or Windows; home folder otherwise
     */
    public static File getAppDataDir(){
        if (androidDataDir != null){
            return androidDataDir;
        }
        if ( HC_OS.isMacOSX() ){
            // If getMacLibraryDir returns null, the home-folder fallback below applies.
            androidDataDir = getMacLibraryDir();

        }  else if ( HC_OS.isAndroid() ){

            try {
                // Android is reached through reflection, which avoids a compile-time dependency on
                // its classes: FXActivity.getInstance() gives the activity, its application
                // context gives the ApplicationInfo, and that object's dataDir field holds the
                // path.
                Class activityClass = Class.forName( "com.oracle.dalvik.FXActivity" );
                Method getInstance = activityClass.getDeclaredMethod( "getInstance" );
                Object activity = getInstance.invoke(null);

                Method getApplicationContextMethod = activityClass.getMethod( "getApplicationContext" );

                Object context = getApplicationContextMethod.invoke(activity);
                Class [] paramTypes  = new Class[] {};
                Object[] params = new Object[]    {};

                // ApplicationInfo applicationInfo =    getApplicationInfo();
                Class contextClass = Class.forName( "android.content.Context" );
                Method getApplicationInfoMethod = contextClass.getMethod( "getApplicationInfo",  paramTypes );
                Object applicationInfoObj = getApplicationInfoMethod.invoke(context, params);

                Class ApplicationInfoClass = Class.forName( "android.content.pm.ApplicationInfo" );
                Field fld = ApplicationInfoClass.getDeclaredField( "dataDir" );
                String dataDir = (String) fld.get(applicationInfoObj);
                // Returned directly, with no caching and no exists check, so each Android call
                // repeats the reflective lookup.
                return new File(dataDir);

            } catch ( Exception e ) {
                // Any reflective failure is printed, and control continues to the home-folder
                // fallback because the cache is still null.
                e.printStackTrace();
            }

        } else if ( HC_OS.isWindows() ) {
            try {
                // Windows uses the roaming application-data folder by its CSIDL.
                String dirPath = Shell32Util.getFolderPath( ShellFolder.CSIDL_APPDATA.csidl );
                if ( dirPath != null ){
                    androidDataDir = new File( dirPath );
                }
            } catch ( UnsatisfiedLinkError e ) {
                logger.log ( Level.WARNING, "", e );
            } catch ( Exception e ) {
                logger.log ( Level.WARNING, "", e );
            }
        }

        if ( (androidDataDir == null) || !androidDataDir.exists() ){
            String pathname = System.getProperty("user.home");
            androidDataDir = new File(pathname);
        }
        return androidDataDir;
    }

    /**
     * @return The folder, or null if an error occurs
     */
    public static File getMacLibraryDir(){

        // No cache and no home fallback here, unlike the other getters: a failure gives null, and
        // callers must handle it.
        try {
            String pathName = JNativeMacJava7.findFolder(DOMAIN_USER, FOLDER_LIBRARY, true);
            return new File(pathName);
        } catch (Exception e) {
            logger.log ( Level.WARNING, "", e );
            return null;
        }
    }

    /**
     * Dir suitable to store application data for the currently running application
     * @return
     */
    public static File getUserAppDataDir(){
        // Only default-mode and fallback results are cached; library mode never stores anything
        // here.
        if ( appDataDir != null ){
            return appDataDir;
        }

        if ( HC_OS.isMacOSX() ){
            try {
                // In library mode the Library folder is returned at once without filling
                // appDataDir, so the mode is read again on each call, and a null from
                // getMacLibraryDir reaches the caller.
                if ( appDataMode == APP_DATA_MODE_LIBRARY ) {
                    return getMacLibraryDir();
                }
                // Default mode looks up the app-data folder in the user domain; the result is
                // cached.
                String appsDataPathname = JNativeMacJava7.findFolder(DOMAIN_USER, FOLDER_APP_DATA, true);
            appDataDir = new File(appsDataPathname);

            } catch ( Exception e ){
                logger.log ( Level.WARNING, "", e );
            }

        } else if ( HC_OS.isWindows() ) {
            try {
                String dirPath = Shell32Util.getFolderPath( ShellFolder.CSIDL_APPDATA.csidl );
                if ( dirPath != null ){
                    appDataDir = new File( dirPath );
                }
            } catch ( UnsatisfiedLinkError e ) {
                logger.log ( Level.WARNING, "", e );
            } catch ( Exception e ) {
                logger.log ( Level.WARNING, "", e );
            }
        }
        // Falls back to user.home when the lookup failed, the platform is neither Mac OS nor
        // Windows, or the folder does not exist.
        if ( (appDataDir == null) || !appDataDir.exists() ){
            String pathname = System.getProperty("user.home");
            appDataDir = new File(pathname);
        }
        return appDataDir;
    }

    /**
     * Delete a file from disk
     *
     * @param file
     * @param copyToTrash if true the file will be moved to the system recycle bin
     * @return true on success
     */
    public static boolean deleteFile(File file, boolean copyToTrash){
        boolean success = false;
        // With copyToTrash, the JNA FileUtils trash call is used, and success means only that no
        // IOException occurred; otherwise File.delete removes the file permanently.
        if (copyToTrash) {
            try {
                FileUtils.getInstance().moveToTrash(new File[] { file });
                success = true;
            } catch (IOException e) {
                logger.log ( Level.WARNING, "", e );
            }
        } else {
            success = file.delete();
        }
        return success;
    }

    public static Image getAppIcon(){
        // Asks for the icon whose width is closest to 64 pixels.
        return getAppIconOfSize( 64 );
    }

    /**
     * @param desiredWidth
     * @return Icon as close as possible to desiredWidth
     */
    public static Image getAppIconOfSize( Integer desiredWidth ) {

        if ( HC_OS.isMacOSX() ){
            // Mac OS returns the Dock icon and ignores desiredWidth.
            return com.apple.eawt.Application.getApplication().getDockIconImage();
        }

        // Elsewhere the main frame's icon list is searched; the result is null when there is no
        // main frame or the list is empty.
        Frame mainFrame = MainFrames.getMainFrame();
        if ( mainFrame != null ) {

            Image mostSimilar = null;
            Integer mostSimilarDistance = null;

            for (Image elem:mainFrame.getIconImages()){
                // The distance is the absolute width difference; getWidth(null) returns -1 for an
                // image whose width is not yet known, so that image is measured as width -1.
                Integer currDist = Math.abs(elem.getWidth(null) - desiredWidth);
                if ( mostSimilar == null ){
                    mostSimilar = elem;
                    mostSimilarDistance = currDist;
                } else {
                    // Strict less-than keeps the earlier image on a tie: for 64, widths 48 and 80
                    // both differ by 16, so whichever comes first in the list is kept.
                    if ( currDist < mostSimilarDistance ) {
                        mostSimilar = elem;
                        mostSimilarDistance = currDist;
                    }
                    
                }
            }
            return mostSimilar;
        }
        return null;
    }

    public static boolean killProcess( int processId ) {

        // Windows hands the task to TBWinUtils, Linux and Mac OS run kill -9, and every other
        // system gets false.
        if ( HC_OS.isWindows() ) {

            return com.bley.nativeX.windows.TBWinUtils.killProcess( processId);

        } else if ( HC_OS.isLinux() | HC_OS.isMacOSX() ) {
            try {
                String[] commandLine = new String[]{ "kill", "-9", String.valueOf(processId) };
                Process p = Runtime.getRuntime().exec(commandLine);

                if ( p == null ) {
                    return false;
                }

                try {
                    // Waits for kill to finish; exit code 0 means success, while any other code or
                    // an interrupt leads to false.
                    int exitValue = p.waitFor();
                    return exitValue == 0;

                } catch (InterruptedException e) {
                    logger.log ( Level.WARNING, "Error while executing process killing", e );
                }

            } catch (IOException e) {
                logger.log ( Level.WARNING, "Error while executing process killing", e );
            }
        }
        return false;
    }

}
