/*
 * Unpacks a downloaded archive on a Swing background thread and, on success, tells the
 * DownloadDialog to show its ready-to-install state. On macOS the target depends on the install
 * type: a zip installer goes into a fresh temp directory, where the first .pkg or .mpkg found
 * becomes the install dir, while a zip app is unpacked beside the local application file. Other
 * platforms unpack beside the local file through unzipWindows.
 */
package com.solvato.jsparkle2;

import com.esotericsoftware.wildcard.Paths;
import com.solvato.util.HC_OS;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

import org.apache.commons.io.FileUtils;

class MacUnpackWorker extends SwingWorker
{
    final File                  file;
    final DownloadDialog        controller;

    MacUnpackWorker( final DownloadDialog controller, final File file )
    {
        super();
        this.controller = controller;
        this.file = file;
    }

    @Override
    protected Object doInBackground()
    {
        controller.logger2.info( String.format( "Unzip Updater %s", file ) );
        // First we must determine the target directory
        if( HC_OS.isMacOSX() )
        {
            // A zipped installer is unpacked into a temp directory, a zipped app next to the local file
            File parentDir = null;
            if( controller.app.getType().equals( InstallType.TYPE_ZIP_INSTALLER ) )
            {
                // The millisecond timestamp gives each unpack its own directory under the system
                // temp directory.
                parentDir = new File( FileUtils.getTempDirectory(), "jsparkle-" + System.currentTimeMillis() );
                parentDir.mkdirs();
                parentDir.deleteOnExit();
            }
            else if( controller.app.getType().equals( InstallType.TYPE_ZIP_APP ) )
                parentDir = controller.app.getLocalFile().getParentFile();

            // For any install type other than the two zip types, parentDir is still null when
            // passed to unzipMac.
            final boolean success = controller.unzipMac( file, parentDir );

            if( success && controller.app.getType().equals( InstallType.TYPE_ZIP_INSTALLER ) )
            {
                Paths paths = new Paths();
                // Only installer packages are matched; if several match, the first returned
                // becomes the install dir.
                paths.glob( parentDir.getAbsolutePath(), "*.pkg", "*.mpkg" );
                File[] installers = paths.getFiles();
                if( installers.length >= 1 )
                  controller.app.setInstallDir( installers[0] );
            }
            return success;
        }
        else
            return controller.unzipWindows( file, controller.app.getLocalFile().getParentFile() );
    }

    @Override
    protected void done()
    {
        Object result = null;
        try {
            // done runs on the event thread after doInBackground ends; a failed get() is logged
            // and leaves result null.
            result = get();
        }
        catch( InterruptedException ignore ) {
            controller.logger2.log( Level.WARNING, "", ignore );
        }
        catch( ExecutionException e ) {
            controller.logger2.log( Level.WARNING, "", e );
        }

        // Only a Boolean true moves on; false or null leaves the dialog as it is.
        if( result != null && result instanceof Boolean && (Boolean) result )
        {
            // Unzip successful, show Ready to Install
            controller.showReadyToInstall();
        }
    }


}
