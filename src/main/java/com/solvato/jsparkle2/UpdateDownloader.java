/*
 * Downloads the file at a URL into a new temp file on a Swing background thread. It first fires a
 * "length" property with the Content-Length, or -1, then copies the stream through a
 * DownloadCountingStream that fires "download_progress" events and aborts when the worker is
 * cancelled. doInBackground returns true on a complete copy and false on any caught failure.
 * getFile gives the temp file and done closes the streams.
 */
package com.solvato.jsparkle2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class UpdateDownloader extends SwingWorker
{
    private String url;
    private Logger logger = Logger.getLogger( getClass().getName() );
    private OutputStream output = null;
    private InputStream input = null;
    private DownloadCountingStream countingStream = null;
    private File file;


    public UpdateDownloader( final String url )
    {
        this.url = url;
    }

    public File getFile()
    {
        return file;
    }

    public void cancelDownload()
    {
        // cancel(false) does not interrupt the thread; the copy stops at the next write, when
        // DownloadCountingStream sees isCancelled().
        cancel( false );
    }

    @Override
    protected Object doInBackground()
    {
        try
        {
            // The name comes from the URL's base name and extension, so .../App-2.1.zip becomes a
            // file like App-2.1-12345.zip, keeping the extension UpdateInstaller dispatches on.
            file = createTempFile();
            if( file == null )
            {
                // No temp file could be created
                return false;
            }


            URL urlObj = new URL( url );
            output = new FileOutputStream( file );
            input = urlObj.openStream();

            URLConnection con = urlObj.openConnection();
            String contentLength = con.getHeaderField( "Content-Length" );

            long length = -1;
            try
            {
                // A missing header gives null and Long.valueOf throws, leaving length at -1 for an
                // unknown total.
                length = Long.valueOf( contentLength );
            }
            catch( Exception e )
            {
                logger.log( Level.WARNING, "", e );
            }

            // Fired before the copy starts, so listeners get the total before any progress event.
            firePropertyChange( "length", 0, length );

            countingStream = new DownloadCountingStream( this, output, this, length );

            // IOUtils.copy reads to end of stream; the cancel IOException from the counting stream
            // lands in the catch below.
            IOUtils.copy( input, countingStream );
        }
        catch( Throwable t )
        {
            logger.log( Level.WARNING, "", t );
            return false;
        }
        return true;
    }

    /**
     * The value of doInBackground once done: true if the whole file was downloaded.
     */
    Object getResult()
    {
        try
        {
            // Blocks until the worker finishes; if it was cancelled, interrupted or threw, the
            // exception is logged and null is returned.
            return get();
        }
        catch( Exception e )
        {
            logger.log( Level.WARNING, "", e );
            return null;
        }
    }

    private File createTempFile()
    {
        final String extension = FilenameUtils.getExtension( url );
        final String name = FilenameUtils.getBaseName( url );

        File f = null;

        try
        {
            // createTempFile inserts a unique part between the prefix and suffix, so repeated
            // downloads of one URL don't collide.
            f = File.createTempFile( name + "-", "." + extension );
        }
        catch( IOException e )
        {
            logger.log( Level.WARNING, "", e );
        }

        return f;
    }

    /**
     * Closes the streams after the download.
     */
    @Override
    protected void done()
    {
        // closeQuietly ignores nulls and close errors, so this also works when the download failed
        // before a stream was opened.
        IOUtils.closeQuietly( input );
        IOUtils.closeQuietly( countingStream );
        IOUtils.closeQuietly( output );
    }
}
