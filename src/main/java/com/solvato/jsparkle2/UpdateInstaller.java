/*
 * Process-wide singleton that installs a downloaded update, choosing the method by the installer
 * file's extension. For a .zip it runs the system unzip command into the directory of the app's
 * local file, then registers a shutdown hook that launches the local app. For an .exe it registers
 * a shutdown hook that launches the installer. The callback runs after the hook is registered, so
 * the launch happens when the JVM shuts down; other extensions do nothing.
 */
package com.solvato.jsparkle2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.io.FilenameUtils;

public class UpdateInstaller
{
    private static UpdateInstaller      instance = new UpdateInstaller();
    private Logger                      logger = Logger.getLogger( getClass().getName() );
    private Runnable callback;
    private AppDescriptor updateInfo;


    public static UpdateInstaller getInstance()
    {
        return instance;
    }

    private UpdateInstaller()
    {

    }

    public void install( AppDescriptor updateInfo, File installer, Runnable callback )
    {
        // Stored before the check because installZip reads it from the field; with no descriptor
        // or local file, nothing is installed and the callback is not run.
        this.updateInfo = updateInfo;
        if( updateInfo == null || updateInfo.getLocalFile() == null )
        {
            logger.warning( "No app executable specified!" );
            return;
        }

        System.out.println( "installer = " + installer );

        // Compared case-insensitively, so Update.ZIP counts as zip; a name without an extension
        // gives an empty string and matches neither branch.
        final String extension = FilenameUtils.getExtension( installer.getName() );

        if( extension.equalsIgnoreCase( "zip" ) )
            installZip( installer, callback );
        else if( extension.equalsIgnoreCase( "exe" ) )
            installExe( installer, callback );
    }

    private void installExe( final File installer, final Runnable callback )
    {
        this.callback = callback;

        InstallerLauncher installerLauncher = new InstallerLauncher( installer );
        // The hook starts the installer only when the JVM exits; the callback is run right after
        // registering it.
        Runtime.getRuntime().addShutdownHook( installerLauncher );
        callback.run();
    }

    private void installZip( final File installer, final Runnable callback )
    {
        HashMap map = new HashMap();
        map.put( "src", installer );
        map.put( "destDir", updateInfo.getLocalFile().getParentFile() );

        // -o overwrites existing files without prompting; after substitution the command reads
        // like unzip -o -d /opt/app /tmp/App-2.1-12345.zip.
        CommandLine cmd = CommandLine.parse( "unzip -o" );
        cmd.setSubstitutionMap( map );
        cmd.addArgument( "-d" );
        cmd.addArgument( "${destDir}" );
        cmd.addArgument( "${src}" );

        System.out.println( "cmd.toString() = " + cmd.toString() );

        DefaultExecutor executor = new DefaultExecutor();
        int result = 0;
        try
        {
            // DefaultExecutor throws ExecuteException, an IOException, on a non-zero exit code, so
            // a failed unzip returns here without a hook or callback.
            result = executor.execute( cmd );
        }
        catch( IOException e )
        {
            logger.log( Level.WARNING, "", e );
            return;
        }

        System.out.println( "result = " + result );

        // The hook targets the app's local file, not the zip, so the app itself starts at
        // shutdown.
        InstallerLauncher installerLauncher = new InstallerLauncher( updateInfo.getLocalFile() );
        Runtime.getRuntime().addShutdownHook( installerLauncher );
        callback.run();

    }
}
