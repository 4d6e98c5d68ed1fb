/*
 * Windows disc helpers. ejectDisc copies the bundled ejectcd.exe into a temporary file and runs it
 * through commons-exec with the drive's absolute path. listCdDrives asks Kernel32 for the logical
 * drive roots and keeps those reported as CD-ROM drives.
 */
package com.solvato.cddrivewatcher;

import com.sun.jna.platform.win32.Kernel32Util;
import com.sun.jna.platform.win32.WinBase;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.io.FileUtils;

public class WindowsCdTools {
    private static Logger logger = Logger.getLogger(WindowsCdTools.class.getName());

    public static boolean ejectDisc(File drive) {
        // The name is resolved relative to this class's package; if the resource is absent the
        // method returns false before creating any file.
        URL cd_eject_resource = WindowsCdTools.class.getResource("ejectcd.exe");
        if (cd_eject_resource == null) return false;

        File eject_exe = null;

        try {
            eject_exe = File.createTempFile("ejectcd-", ".exe");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            FileUtils.copyURLToFile(cd_eject_resource, eject_exe);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (eject_exe == null) return false;

        // The executable and the drive path are passed as separate arguments, so a path containing
        // spaces stays a single argument.
        CommandLine cmdLine = new CommandLine(eject_exe);
        cmdLine.addArgument(drive.getAbsolutePath());
        DefaultExecutor exec = new DefaultExecutor();
        try {
            // DefaultExecutor throws ExecuteException, an IOException, for a non-zero exit code,
            // so true means the tool exited with 0.
            exec.execute(cmdLine);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ArrayList listCdDrives() {
        List<String> logicalDriveStrings = Kernel32Util.getLogicalDriveStrings();
        ArrayList list = new ArrayList();
        for (String s : logicalDriveStrings) {
            int driveType = Kernel32Util.getDriveType(s);
            // Drive roots such as "C:\" of any other type are skipped; each CD root is kept as a
            // File.
            if (driveType == WinBase.DRIVE_CDROM) {
                list.add(new File(s));
            }
        }
        return list;
    }

    public static void main(String[] args) {
        ejectDisc(new File("D:/"));
    }
}
