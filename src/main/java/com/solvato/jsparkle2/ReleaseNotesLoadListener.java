/*
 * Adapts a Runnable to the web view's load-listener interface, so the release-notes view's
 * afterLoad action runs when that view calls execute().
 */
package com.solvato.jsparkle2;

import com.solvato.jwebkit.WebKitTask;

class ReleaseNotesLoadListener implements WebKitTask
{
    final Runnable callback;
    final ReleaseNotesView view;

    ReleaseNotesLoadListener( final ReleaseNotesView view, final Runnable callback )
    {
        this.view = view;
        this.callback = callback;
    }

    public void execute()
    {
        callback.run();
    }
}
