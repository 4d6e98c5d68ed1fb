/*
 * Builds the support preferences panel with two tabs: a support page that holds a form for sending
 * log files, and an additional page with a streaming file length spinner. Each tab button's
 * listener builds its page once, on demand, and shows it. stop() fills the form from prefs and
 * uses supportForm, so the support page must be built first; loadContent does this by clicking the
 * support tab. Settings are written by listeners as they change rather than on save. The spinner
 * writes the same preference as the file length spinner on the audio engine page.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SupportPrefsPanel extends BusyPanel implements ActionListener {

    SystemPreferences prefs;
    private Config setupDocument;
    LogfileSendPanel supportForm;
    BorderedPanel supportPage;
    private NamedButton supportTabButton;
    BorderedPanel additionalPage;
    SpinnerField fileSizeSpinner;
    private NamedButton additionalTabButton;
    public static final String ADDITIONAL_TAB = "additional";
    public static final String SUPPORT_TAB = "support";

    public SupportPrefsPanel() {
        super();
        setupDocument = Config.getInstance();
        prefs = SystemPreferences.getInstance();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    @Override
    public boolean isReady() {
        return saveSettings();
    }

    public boolean saveSettings() {
        return false;
    }

    @Override
    public void start() {

        stop();
    }

    @Override
    public void stop() {
        // supportForm is null until buildSupportPage has run.
        supportForm.setEmail(SystemPreferences.getInstance().getUserEmail());
        supportForm.setOrderNumber(SystemPreferences.getInstance().getPurchaseID());
    }

    /**
     * build the toolbar
     */
    @Override
    protected RadioButtonPanel createToolbar() {
        supportTabButton = new NamedButton(SUPPORT_TAB, setupDocument.getText("setup/extras/jbutton[@id='support']/text"));
        if (!AudioEngine.isFeatureAvailable(4)) {
        }
        supportTabButton.addActionListener(new SupportTabListener(this));
        additionalTabButton = new NamedButton(ADDITIONAL_TAB, setupDocument.getText("setup/extras/additional/jbutton[@id='additional']/text"));
        additionalTabButton.addActionListener(new AdditionalTabListener(this));
        final RadioButtonPanel toolbar = super.createToolbar();
        toolbar.addButton(supportTabButton);
        toolbar.addButton(additionalTabButton);
        return toolbar;
    }

    final void buildSupportPage() {
        // The page is built only once; the form gets the app name and version and the list of
        // current log files.
        if (this.supportPage != null) {
            return;
        }
        supportPage = new BorderedPanel(this);
        supportPage.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[]"));
        supportForm = new LogfileSendPanel(SystemPreferences.getInstance().getAppNameAndVersion());
        // Only the "after sending" property is listened to, so the e-mail is stored after a send,
        // not on each edit.
        supportForm.addPropertyChangeListener("after sending", new SupportEmailListener(this));
        supportForm.setEmail(SystemPreferences.getInstance().getUserEmail());
        supportForm.setLogFiles(AppLogger.listLogFiles());
        supportPage.add(supportForm);
    }

    public void buildAdditionalPage() {
        // Later clicks only reload the spinner, picking up any change made to the same preference
        // on the audio engine page.
        if (additionalPage != null) {
            refreshFileSize();
            return;
        }
        additionalPage = new BorderedPanel(this);
        additionalPage.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[]"));

        // Length in seconds, 1 to 500000, starting at 30 until refreshFileSize loads the stored
        // value; the spinner for the same preference on the audio engine page stops at 3600.
        fileSizeSpinner = new SpinnerField(new SpinnerNumberModel(30, 1, 500000, 1));
        fileSizeSpinner.addChangeListener(new AdditionalFileLengthListener(this));
        fileSizeSpinner.getTextField().setEditable(true);
        final JXPanel fileLengthPanel = new JXPanel();
        fileLengthPanel.setBorder(BorderUtils.createTitledBorder(setupDocument.getText("setup/extras/additional/jlabel[@id='filesize']/text"), fileLengthPanel));
        fileLengthPanel.setLayout(new MigLayout("insets 0", "[]", "[]"));
        fileLengthPanel.add(fileSizeSpinner);
        fileLengthPanel.add(new AntialiasedLabel("s"));
        refreshFileSize();
        additionalPage.add(fileLengthPanel);
    }

    public void refreshFileSize() {
        // The spinner is null until the additional page exists.
        if (fileSizeSpinner == null) {
            return;
        }
        fileSizeSpinner.setValue(prefs.getStreamingFileLength());
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        supportTabButton.doClick();
    }

    @Override
    public void reload() {
    }

}
