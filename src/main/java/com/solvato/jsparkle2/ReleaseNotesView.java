/*
 * Shows release notes in a platform-specific component: on macOS an embedded JWebKit view inside a
 * bordered panel, elsewhere a read-only HTML JEditorPane in a scroll panel. Callers place
 * getComponent() in their layout and call load(url). beforeLoad runs first on every load, and
 * afterLoad runs through the web view's load listener on macOS or right after setPage elsewhere.
 */
package com.solvato.jsparkle2;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import com.solvato.jwebkit.JWebKit;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

import telvozo.ScrollPanel;

public class ReleaseNotesView
{
    private JWebKit webKit;
    private JWebBrowser browser;
    private JEditorPane editorPane;
    private Logger logger = Logger.getLogger( getClass().getName() );
    private Runnable beforeLoad;
    private Runnable afterLoad;
    private JComponent component;

    public ReleaseNotesView( Runnable beforeLoad, Runnable afterLoad )
    {
        this.beforeLoad = beforeLoad;
        this.afterLoad = afterLoad;

        if( HC_OS.isMacOSX() )
        {
            webKit = new JWebKit();
            // The afterLoad runnable is handed to the load listener here, so on macOS load()
            // itself never calls it.
            webKit.addLoadListener( new ReleaseNotesLoadListener( this, afterLoad ) );
            component = new JPanel();
            component.setLayout( new MigLayout( "ins 0", "[grow,fill]", "[grow,fill][]" ) );
            component.add( webKit, "grow" );
            final Border border = BorderFactory.createLineBorder( new Color( 10197915 ), 1 );
            component.setBorder( border );
        }
        else
        {
            editorPane = new JEditorPane();
            editorPane.setEditable(false);
            editorPane.setContentType("text/html");
            component = new ScrollPanel( editorPane );
        }
    }

    public void load( String url )
    {
        // A null url throws a NullPointerException here; UpdateDialog.showReleaseNotes returns
        // early on null before calling.
        url = url.trim();
        beforeLoad.run();
        if( HC_OS.isMacOSX() )
            webKit.loadUrl( url );
        else
        {
            try
            {
                editorPane.setPage( url );
                // Call load notifier
                afterLoad.run();
            }
            catch( IOException e )
            {
                // On an I/O failure only the warning is logged and afterLoad is not run.
                logger.log( Level.WARNING, "", e );
            }
        }
    }

    public JComponent getComponent()
    {
        return component;
    }

}
