/*
 * Unzips the file fetched by the DownloadDialog's download task into the directory of the app's
 * local file on a Swing background thread. On success, done registers a shutdown hook that
 * launches the local app, then runs the descriptor's callback. When there is no callback it exits
 * the JVM with status 0, which fires that hook. On failure it only logs.
 */
package com.solvato.jsparkle2;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

class ZipUnpackWorker extends SwingWorker
{
    final DownloadDialog controller;

    ZipUnpackWorker( final DownloadDialog controller )
    {
        super();
        this.controller = controller;
    }

    @Override
    protected Object doInBackground()
    {
        try
        {
            controller.logger2.info( String.format( "Unzip Updater %s", controller.downloadTask.getFile() ) );
            // First we must determine the target directory
            File parentDir = null;
            parentDir = controller.app.getLocalFile().getParentFile();
            return controller.unzip( controller.downloadTask.getFile(), parentDir );
        }
        catch( Throwable t )
        {
            // Any failure, such as a null local file or download file, falls through to return
            // false.
            t.printStackTrace();
        }

        return false;
    }

    @Override
    protected void done()
    {
        Object result = null;
        try {
            result = get();
        }
        catch( InterruptedException ignore ) {
            controller.logger2.log( Level.WARNING, "", ignore );
        }
        catch( ExecutionException e ) {
            controller.logger2.log( Level.WARNING, "", e );
        }

        // A null result from a failed get() skips both branches, so not even the log line below is
        // written.
        if( result != null && result instanceof Boolean )
        {
            if( (Boolean) result )
            {
                // Successful
                InstallerLauncher installerLauncher = new InstallerLauncher( controller.app.getLocalFile() );
                // Registered before the callback or exit so the launcher runs as the JVM shuts
                // down.
                Runtime.getRuntime().addShutdownHook( installerLauncher );

                if( controller.updateInfo.getCallback() != null )
                {
                    // Notify owner
                    controller.updateInfo.getCallback().run();
                }
                else
                {
                    // If no callback has been set we force shutdown
                    System.exit( 0 );
                }
            }
            else
            {
                controller.logger2.info( "Update could not be unzipped!" );
            }
        }
    }


}
