package com.solvato.jsparkle2;

import com.solvato.app.VersionComparator;
import com.solvato.jsparkle2.appcast.AppCast;
import com.solvato.jsparkle2.appcast.AppCastManager;
import com.solvato.jsparkle2.appcast.Channel;
import com.solvato.jsparkle2.appcast.Enclosure;
import com.solvato.jsparkle2.appcast.Item;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;

import javax.swing.SwingWorker;

/**
 * Loads the appcast in the background. UpdateCheckListener reads the result: an AppDescriptor
 * means an update, Boolean false means an error, and null means nothing newer was found.
 */
class AppCastWorker extends SwingWorker
{
    final UpdateChecker owner;

    AppCastWorker( final UpdateChecker owner )
    {
        super();
        this.owner = owner;
    }

    @Override
    protected Object doInBackground()
    {
        try
        {
            URL url = null;
            try {
                url = new URL( owner.appcastUrl );
            }
            catch( MalformedURLException e ) {
                // A malformed appcast URL is logged and reported as an error (false), not as "no
                // update".
                owner.logger.log( Level.WARNING, "", e );
                return false;
            }

			AppCast appCast = AppCastManager.getInstance().loadAppCast(url);
            // An appcast that cannot be loaded is an error, not "no update"
            if( appCast == null )
                return false;

            final Channel channel = appCast.getChannel();
            // A feed without a channel or item list counts as up to date (null), unlike a feed
            // that fails to load.
            if( channel == null )
                return null;

            final List<Item> items = channel.getItem();
            if( items == null )
                return null;

            // Browse the item list, find the highest valued version and store it!
            String highestValue = "0.0";
            // check if the announced version is newer, then return it
            AppDescriptor result = null;
            // Items may come in any order. A version replaces the result only if it beats both the
            // local version and the best so far. Example: local 1.2 with items 1.3, 1.1, 1.5 gives
            // 1.5.
            for( final Item item : items )
            {
                final Enclosure enclosure = item.getEnclosure();
                if( enclosure != null )
                {
                    final String version = enclosure.getVersion();
                    if( version != null )
                    {
                    	// The version in the appcast is newer than our local version
                        if( VersionComparator.compareVersions( version, owner.version ) > 0 )
                        {
                        	// The version in the appcast is newer than the highest version found so far
                            if( VersionComparator.compareVersions( version, highestValue ) > 0 )
                            {
                                highestValue = version;
                                // Store the most relevant (=highest) info in the result object
                                result = new AppDescriptor();
                                result.setAppName( owner.appName );
                                result.setVersion( owner.version );
                                result.setUrl( enclosure.getUrl() );
                                // The release notes link is kept in the file name field of the
                                // descriptor.
                                result.setFileName( item.getReleaseNotesLink() );
                                result.setNewVersion( version );
                                result.setLocalFile( owner.installer );
                                result.setType( InstallType.fromLabel( enclosure.getUpdateType() ) );
                            }
                        }
                    }
                }
            }
            return result;
        }
        catch(Throwable t)
        {
            // Any failure while reading the feed is logged and reported as an error (false).
            owner.logger.log( Level.WARNING, "", t );
        }

        return false;
    }
}
