/*
 * Wraps the download's output stream so each write updates one shared DownloadProgress and fires a
 * "download_progress" property change on the owning UpdateDownloader, aborting the copy with an
 * IOException once that downloader is cancelled.
 */
package com.solvato.jsparkle2;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.SwingWorker;

import org.apache.commons.io.output.CountingOutputStream;

class DownloadCountingStream extends CountingOutputStream
{
    private SwingWorker worker;
    private DownloadProgress progress;
    final UpdateDownloader owner;

    DownloadCountingStream( final UpdateDownloader owner, final OutputStream out, final UpdateDownloader worker, final long length )
    {
        super( out );
        this.owner = owner;
        this.worker = this.worker;
        progress = new DownloadProgress( owner, 0, length );
    }

    @Override
    protected void afterWrite( int n ) throws IOException
    {
        // super.afterWrite adds n to the byte count first, so getByteCount() below already
        // includes this write.
        super.afterWrite( n );
        // Throwing here stops IOUtils.copy mid-stream; UpdateDownloader catches it and returns
        // false.
        if( owner.isCancelled() )
            throw new IOException( "download cancelled" );
        progress.setBytesDone( getByteCount() );
        // The old value is null, so the event fires even though the same progress object is passed
        // every time.
        owner.firePropertyChange( "download_progress", null, progress );
    }
}
