/*
 * Reacts to an AppCastWorker finishing and routes its result. An AppDescriptor closes the checking
 * dialog and opens an UpdateDialog; Boolean.FALSE shows the error state; anything else, including
 * null when no newer version was found or get() failed, shows the up-to-date state. The dialog is
 * null for silent checks, so then only the update dialog can appear.
 */
package com.solvato.jsparkle2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

class UpdateCheckListener implements PropertyChangeListener
{
    final SwingWorker worker;
    final UpdateCheckDialog dialog;
    final UpdateChecker owner;

    UpdateCheckListener( final UpdateChecker owner, final SwingWorker worker, UpdateCheckDialog dialog )
    {
        this.owner = owner;
        this.worker = worker;
        this.dialog = dialog;
    }

    public void propertyChange( PropertyChangeEvent evt )
    {
        // SwingWorker fires "state" changes for STARTED and DONE; only at DONE will get() not
        // block.
        if ( evt.getPropertyName().equals( "state" ) && evt.getNewValue().equals( SwingWorker.StateValue.DONE ) )
        {
            Object result = null;
            try
            {
                // If get() fails, result stays null and the flow ends in the up-to-date branch.
                result = worker.get();
            }
            catch( InterruptedException ignore )
            {
                owner.logger.log( Level.WARNING, "", ignore );
            }
            catch( ExecutionException e )
            {
                owner.logger.log( Level.WARNING, "", e );
            }

            if( result != null && result instanceof AppDescriptor )
            {
                // Show the new version dialog
            		if(dialog != null)
            			dialog.dispose();

                final AppDescriptor descriptor = (AppDescriptor) result;
                // The UpdateDialog constructor packs and shows itself and starts a
                // DownloadStarter, so no reference needs to be kept.
                UpdateDialog updateDialog = new UpdateDialog( descriptor, owner );
            }
            else if( Boolean.FALSE.equals( result ) )
            {
                if( dialog != null )
                    dialog.showError();
            }
            else
            {
                // No updates found, show up to date dialog
            		if(dialog != null)
            			dialog.showUpToDate();
            }
        }
    }
}
