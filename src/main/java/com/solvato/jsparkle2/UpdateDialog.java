/*
 * Dialog that announces a newer version: an icon, a headline and description built from the
 * AppDescriptor, a release-notes area wrapped in a busy indicator, an auto-update checkbox and
 * skip, remind-later and install buttons. The constructor builds, packs and shows the window, then
 * starts a DownloadStarter for the descriptor. Button listeners call back into the dialog, and
 * installNow replaces it with a DownloadDialog. The release-notes view reports load start and end
 * through BusyStartRunnable and BusyStopRunnable.
 */
package com.solvato.jsparkle2;

import java.awt.Font;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.divxdede.swing.busy.JBusyComponent;

import telvozo.AntialiasedLabel;
import telvozo.MainFrames;
import telvozo.MultiFireButton;
import telvozo.SkinnedCheckBox;

public class UpdateDialog extends JDialog
{

    private ResourceBundle bundle = ResourceBundle.getBundle( "com.solvato.jsparkle2.ReleaseNotesDialog" );
    private AntialiasedLabel iconLabel;
    private MultiFireButton skipButton;
    private MultiFireButton remindButton;
    private MultiFireButton installButton;
    private ReleaseNotesView releaseNotesView;
    private AppDescriptor updateInfo;
    private UpdateChecker checker;
    JBusyComponent busyComponent;
    private Logger logger = Logger.getLogger( getClass().getName() );

    public UpdateDialog( AppDescriptor updateInfo, UpdateChecker checker )
    {
        super( MainFrames.getMainFrame() );

        this.updateInfo = updateInfo;
        this.checker = checker;

        setTitle( bundle.getString( "frame.title.software_update" ) );

        buildUi();
        pack();
        // Passing null centres the dialog on the screen rather than on its owner.
        setLocationRelativeTo( null );
        setVisible( true );

        // Started only after setVisible, so the dialog is already on screen when DownloadStarter
        // gets it.
        new DownloadStarter( this, updateInfo ).start();
    }

    public void close()
    {
        dispose();
    }

    public void onCancel()
    {
    }

    public void installNow()
    {
        // This dialog is disposed before the DownloadDialog is built, so the two never show
        // together.
        dispose();
        DownloadDialog downloadDialog = new DownloadDialog( updateInfo, checker );
    }

    private void buildUi()
    {
        iconLabel = new AntialiasedLabel( updateInfo.getIcon() );

        // The format string receives only the app name.
        AntialiasedLabel labelLine1 = new AntialiasedLabel( String.format( bundle.getString( "label.new_version_available" ), updateInfo.getAppName() ) );
        labelLine1.setFont( labelLine1.getFont().deriveFont( Font.BOLD, 13 ) );

        // Arguments are the app name plus new version, then the installed version; the html
        // wrapper lets the JLabel wrap long text within the width limit the layout gives it.
        JLabel labelLine2 = new JLabel( "<html><div>" + String.format( bundle.getString( "label.download_it_now" ), updateInfo.getAppName() + " " + updateInfo.getNewVersion(), updateInfo.getVersion() ) + "</div></html>" );
        labelLine2.setFont( labelLine2.getFont().deriveFont( Font.PLAIN, 11 ) );

        AntialiasedLabel releaseNotesLabel = new AntialiasedLabel( bundle.getString( "label.release_notes" ) );
        releaseNotesLabel.setFont( releaseNotesLabel.getFont().deriveFont( Font.BOLD, 11 ) );

        final SkinnedCheckBox autoUpdateCheckBox = new SkinnedCheckBox( bundle.getString( "cb.automatic_update" ) );
        autoUpdateCheckBox.setFont( autoUpdateCheckBox.getFont().deriveFont( Font.PLAIN, 11 ) );
        // The "small" size variant is a client property read by the macOS look and feel.
        autoUpdateCheckBox.putClientProperty( "JComponent.sizeVariant", "small" );
        // The initial state comes from the shared preferences; AutoUpdateListener writes changes
        // back.
        autoUpdateCheckBox.setSelected( JSparkle2Preferences.getInstance().isUpdateAutomatically() );
        autoUpdateCheckBox.addItemListener( new AutoUpdateListener( this, autoUpdateCheckBox ) );

        skipButton = new MultiFireButton( bundle.getString( "b.skip_this_version" ) );
        skipButton.addActionListener( new UpdateDialogCancelListener( this ) );

        remindButton = new MultiFireButton( bundle.getString( "b.remind_me_later" ) );
        remindButton.addActionListener( new UpdateDialogCloseListener( this ) );

        installButton = new MultiFireButton( bundle.getString( "b.install_update" ) );
        installButton.addActionListener( new UpdateDialogInstallListener( this ) );

        // With []push[][], the first button sits at the left and the push gap moves the other two
        // to the right.
        final JPanel buttonPanel = new JPanel( new MigLayout( "ins 0", "[]push[][]", "[]" ) );
        buttonPanel.add( skipButton, "gapleft 0, pad 0 0 0 0" );
        buttonPanel.add( remindButton, "" );
        buttonPanel.add( installButton, "" );

        busyComponent = new JBusyComponent();

        // The view runs beforeLoad at the start of each load and afterLoad when it completes.
        Runnable beforeLoad = new BusyStartRunnable( this );
        Runnable afterLoad = new BusyStopRunnable( this );

        releaseNotesView = new ReleaseNotesView( beforeLoad, afterLoad );

        // The busy component wraps the view's component, so this must follow the view's creation.
        busyComponent.setView( releaseNotesView.getComponent() );

        // Two columns, the icon and a growing content column; the fourth row, holding the
        // release-notes area, fills and grows to take the spare height.
        setLayout( new MigLayout( "ins 20", "[][grow,fill]", "[][][][fill,grow]push[]" ) );

        // The icon spans five rows down the first column; every later component uses skip 1 to
        // stay in the second column.
        add( iconLabel, "w 64!, spany 5, top,gapright 12" );
        add( labelLine1, "gap bottom 5, gaptop 15, gapleft 8, gapright 8" );
        add( labelLine2, "newline, skip 1, w 10:480:, gapleft 8, gapright 8" );
        add( releaseNotesLabel, "newline, skip 1, gaptop 15, gapleft 8, gapbottom 2, gapright 8" );
        add( busyComponent, "newline, grow, skip 1, h :200:, w 10:480:, gapleft 8, gapright 8" );
        add( autoUpdateCheckBox, "newline,skip 1, gaptop 7, gapleft 0" );
        add( buttonPanel, "newline, skip 1, gaptop 5, grow" );

        // Both stay in the layout but are not displayed; the checkbox still carries its listener
        // and preference state.
        autoUpdateCheckBox.setVisible( false );
        skipButton.setVisible( false );
    }

    public void showReleaseNotes( String url )
    {
        // A null link leaves the notes area empty rather than reaching ReleaseNotesView.load,
        // which would throw on trim().
        if( url == null )
            return;

        releaseNotesView.load( url );
    }

    private void onReleaseNotesLoaded( final String uri )
    {
    }
}
