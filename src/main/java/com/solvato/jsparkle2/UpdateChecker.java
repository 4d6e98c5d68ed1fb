/*
 * Holds an application's name, current version, appcast URL, executable and preferences, and
 * starts update checks against the appcast. Each check creates an AppCastWorker, attaches an
 * UpdateCheckListener to it and executes it on a Swing worker thread. With UI, a checking dialog
 * is shown first and later switched to the result. The package-private fields appName, appcastUrl,
 * version, installer and logger are read directly by AppCastWorker and UpdateCheckListener.
 */
package com.solvato.jsparkle2;

import java.awt.Image;
import java.io.File;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;

import telvozo.DesktopHelper;

public class UpdateChecker
{
    Logger                      logger = Logger.getLogger( getClass().getName() );
    private Preferences         preferences;
    private Runnable callback;
    private ImageIcon icon;
    private boolean             running = false;
    private String notesLink = null;
	public void setNotesLink( String notesLink ) {
		this.notesLink = notesLink;
	}

    public UpdateChecker( final String appName, final String currentVersion, final String appCast, File executable, Preferences prefs, Runnable callback )
    {
        this.appName = appName;
        this.appcastUrl = appCast;
        this.preferences = prefs;
        this.version = currentVersion;
        this.installer = executable;
        this.callback = callback;

        // Registers the prefs and this checker with the JSparkle2Preferences singleton, which
        // UpdateDialog and AutoUpdateListener later read and write.
        JSparkle2Preferences.getInstance().setPrefs( prefs, this );
    }

	public boolean isRunning() {
        return running;
    }

    public void setRunning( final boolean running ) {
        this.running = running;
    }

    String              appName, appcastUrl;

    public Preferences getPreferences()
    {
        return preferences;
    }

    String              version;
    File installer;

    /**
     * Silent check: the listener gets a null dialog, so only an available update becomes visible.
     */
    public void checkForUpdates( final Runnable... onComplete )
    {
        check( false, onComplete );
    }

    public void checkForUpdatesWithUi( final Runnable... onComplete )
    {
        check( true, onComplete );
    }

    private void check(final boolean showUi, final Runnable... onComplete)
    {
    		UpdateCheckDialog dialog = null;
    		
    		if(showUi)
    		{
	        // The dialog is created before the worker so the listener can switch it to error or
	        // up-to-date later.
	        dialog = new UpdateCheckDialog( this );
	        dialog.showChecking();
    		}

        // First we load up the feed
        AppCastWorker appCastWorker = new AppCastWorker( this );
        // The listener is attached before execute() so the DONE state change cannot be missed.
        appCastWorker.addPropertyChangeListener( new UpdateCheckListener( this, appCastWorker, dialog ) );
        appCastWorker.execute();
    }

    public String getAppName()
    {
        return appName;
    }

    public String getAppcastUrl()
    {
        return appcastUrl;
    }

    public String getVersion()
    {
        return version;
    }

    public File getInstaller()
    {
        return installer;
    }

    public Runnable getCallback()
    {
        return callback;
    }

    public ImageIcon getIcon()
    {
        if( icon == null )
        {
            // Asks for a 64-pixel app icon and scales it to exactly 64x64; if none is available,
            // icon stays null and the lookup is retried on the next call.
            final Image image = DesktopHelper.getAppIconOfSize( 64 );
            if( image != null )
                icon = new ImageIcon( image.getScaledInstance( 64, 64, Image.SCALE_AREA_AVERAGING ) );
        }

        return icon;
    }

	public String getNotesLink() {
		return notesLink;
	}
}
