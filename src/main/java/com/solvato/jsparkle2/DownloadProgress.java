/*
 * Mutable holder for bytes written so far and the expected total, reused across progress events;
 * the total is -1 when UpdateDownloader could not parse the Content-Length header.
 */
package com.solvato.jsparkle2;

class DownloadProgress
{
    private long bytesDone;
    private long bytesTotal;
    final UpdateDownloader owner;

    DownloadProgress( final UpdateDownloader owner, final long bytesDone, final long bytesTotal )
    {
        this.owner = owner;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
    }

    public long getBytesDone()
    {
        return bytesDone;
    }

    public void setBytesDone( final long bytesDone )
    {
        this.bytesDone = bytesDone;
    }

    public long getBytesTotal()
    {
        return bytesTotal;
    }

    public void setBytesTotal( final long bytesTotal )
    {
        this.bytesTotal = bytesTotal;
    }

}
