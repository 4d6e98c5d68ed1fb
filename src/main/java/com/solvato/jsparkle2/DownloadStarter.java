package com.solvato.jsparkle2;

/**
 * Loads the release notes of the announced version into the update dialog, off the event thread.
 */
class DownloadStarter extends Thread
{
    final UpdateDialog dialog;
    final AppDescriptor app;

    DownloadStarter( final UpdateDialog dialog, final AppDescriptor app )
    {
        this.dialog = dialog;
        this.app = app;
    }

    @Override
    public void run()
    {
        // AppCastWorker keeps the release notes link in the file name field.
        dialog.showReleaseNotes( app.getFileName() );
    }
}
