/*
 * Receives notifications about inserted or removed media, and about other media events, each
 * identified by a path.
 */
package com.solvato.cddrivewatcher;

import java.nio.file.Path;

public interface DriveListener {
    void onMediaInserted(Path mounted_drive, String volume_name);

    void onMediaRemoved(Path mounted_drive);

    void onMediaEvent(Path path, String s, String event_name);
}
