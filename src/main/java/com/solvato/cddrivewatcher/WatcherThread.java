/*
 * Runs the event loop for a DriveWatcher. Each pass blocks on the owner's WatchService, turns
 * every event name into a File under the registered directory and skips names whose base name is
 * ignored. For a non-file, read-only entry it calls fireInserted on ENTRY_CREATE and fireRemoved
 * on ENTRY_DELETE. ENTRY_MODIFY and other entries produce no callback. The stopped flag is checked
 * only at the top of each pass, after take() has returned.
 */
package com.solvato.cddrivewatcher;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.util.List;
import java.util.logging.Level;

import org.apache.commons.io.FilenameUtils;

class WatcherThread extends Thread {
    final DriveWatcher owner;

    WatcherThread(DriveWatcher driveWatcher) {
        this.owner = driveWatcher;
    }

    @Override
    public void run() {
        owner.mountedDrives = DriveQuery.listCdDrives();

        while (true) {
            if (owner.stopped) return;
            WatchKey key = null;
            try {
                key = owner.watchService.take();
            } catch (InterruptedException e) {
                owner.logger.log(Level.WARNING, "", e);
            }
            List<WatchEvent<?>> events = key.pollEvents();
            for (WatchEvent event : events) {

                String volumeName = event.context().toString();
                // For example, "MyDisc.iso" is compared as "MyDisc".
                if (owner.ignoredNames.contains(FilenameUtils.getBaseName(volumeName))) continue;

                Path direct = owner.keyToPath.get(key);
                File check = new File(direct.toFile(), event.context().toString());

                if (owner.mountedDrives.contains(check)) {
                    System.out.println("nu ne CD! (ausm Array)");
                }

                if (direct != null && owner.isEmptyDrive(check)) {
                    if (event.kind() == StandardWatchEventKinds.ENTRY_CREATE) {
                        File dir = direct.toFile();
                        File mountedDrive = new File(dir, check.getName());
                        Path mounted_drive_path = mountedDrive.toPath();
                        owner.fireInserted(mounted_drive_path, check.getName());
                    } else if (event.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
                        // Reports the removed entry as the path.
                        owner.fireRemoved(check.toPath(), check.getName());
                    }
                } else {
                    System.out.println("keine CD: " + check);
                }
            }
            // Resetting re-arms the key; without it the directory would deliver no further events.
            key.reset();
        }
    }

}
