/*
 * Watches one volume directory for created, deleted and modified entries and passes disc
 * insertions and removals on to registered DriveListener objects. The directory is "/Volumes" on
 * Mac OS X and "D:" elsewhere. The constructor creates the WatchService and registers that
 * directory, recording each key and path pair in both directions. start() then launches a
 * WatcherThread, which reads the watchService, keyToPath, mountedDrives, ignoredNames and stopped
 * fields directly and calls back fireInserted and fireRemoved. Listeners are kept in a lazily
 * created list and are notified in the order they were added, on the watcher thread.
 */
package com.solvato.cddrivewatcher;

import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DriveWatcher {
    WatchService watchService;
    /**
     * Lets WatcherThread resolve the directory an event belongs to, since event contexts are names
     * relative to it.
     */
    HashMap<WatchKey,Path> keyToPath = new HashMap<WatchKey, Path>();
    private HashMap<Path,WatchKey> pathToKey = new HashMap<Path, WatchKey>();
    private Thread watcherThread;
    boolean stopped = false;
    Logger logger = Logger.getLogger(this.getClass().getName());
    private HashMap keyCache = new HashMap();
    private ArrayList listeners;
    /**
     * Filled by WatcherThread when it starts, from DriveQuery.listCdDrives; on systems other than
     * Mac OS X this is an empty list.
     */
    ArrayList mountedDrives;
    static final int NONE = 0;
    /**
     * Holds base names without extension: WatcherThread compares FilenameUtils.getBaseName of each
     * event name, so "Backup" here also skips "Backup.dmg".
     */
    ArrayList ignoredNames = new ArrayList();

    public void addListener(DriveListener drive_listener) {
        getListeners().add(drive_listener);
    }

    public boolean removeListener(DriveListener drive_listener) {
        return getListeners().remove(drive_listener);
    }

    /**
     * Creates the list on first use, so addListener, removeListener and the fire methods never see
     * null.
     */
    public ArrayList getListeners() {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        return listeners;
    }

    public void addIgnoredName(String name) {
        // Null names are dropped, but duplicates are added again, and one removeIgnoredName call
        // removes only one copy.
        if (this.ignoredNames != null && name != null) this.ignoredNames.add(name);
    }

    public void removeIgnoredName(String name) {
        if (ignoredNames != null && name != null) {
            if (ignoredNames.contains(name)) ignoredNames.remove(name);
        }
    }

    public DriveWatcher() {
        try {
            watchService = FileSystems.getDefault().newWatchService();
        } catch (IOException e) {
            // A failure is only logged, so the constructor still goes on to register the
            // directory.
            logger.log(Level.WARNING, "", e);
        }

        File dir = null;
        if (HC_OS.isMacOSX()) dir = new File("/Volumes");
        else dir = new File("D:");

        String absolutePath = dir.getAbsolutePath();

        registerPath(absolutePath);
    }

    /**
     * Returns true if the given entry is not a regular file and cannot be
     * written to; such an entry is treated as a mounted disc.
     *
     * @param drive The drive
     * @return true if the entry is a read-only non-file entry.
     */
    boolean isEmptyDrive(File drive) {
        // A null entry yields false. A directory on a read-only disc yields true, while a writable
        // folder or any regular file yields false.
        if (drive != null && !drive.isFile() && !drive.canWrite()) {
            return true;
        }
        return false;
    }

    public void start() {
        startThread();
    }

    public void stop() {
    }

    private void registerPath(String path_string) {
        Path path = Paths.get(path_string);
        System.out.println("path = " + path);
        try {
            // If registration throws, the error is only logged and neither map gets an entry for
            // this path.
            WatchKey key = path.register(watchService,
                    StandardWatchEventKinds.ENTRY_CREATE,
                    StandardWatchEventKinds.ENTRY_DELETE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
            keyToPath.put(key, path);
            pathToKey.put(path, key);
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void startThread() {
        this.watcherThread = new WatcherThread(this);
        watcherThread.start();
    }

    final void fireInserted(Path mounted_drive_path, String volume_name) {
        // Listeners run one after another on the calling thread, so a slow listener delays later
        // ones and further events.
        for (ListIterator it = getListeners().listIterator(); it.hasNext(); ) {
            DriveListener drive_listener = (DriveListener) it.next();
            drive_listener.onMediaInserted(mounted_drive_path, volume_name);
        }
    }

    final void fireRemoved(Path mounted_drive_path, String volume_name) {
        for (ListIterator it = getListeners().listIterator(); it.hasNext(); ) {
            DriveListener drive_listener = (DriveListener) it.next();
            drive_listener.onMediaRemoved(mounted_drive_path);
        }
    }

    private void fireChanged(Path mounted_drive_path, String volume_name) {
        for (ListIterator it = getListeners().listIterator(); it.hasNext(); ) {
            DriveListener drive_listener = (DriveListener) it.next();
            // Passes "?" as the middle argument and the volume name in the event-name position.
            drive_listener.onMediaEvent(mounted_drive_path, "?", volume_name);
        }
    }

    public static void main(String[] args) {

    }
}
