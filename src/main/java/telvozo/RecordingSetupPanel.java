/*
 * Recording settings card of the setup dialog, with a record device combo and a recording format
 * combo. The combos are filled from AudioEngine and SystemPreferences and written back to the
 * preferences and RecordingController. The single toolbar button, wired in createToolbar, builds
 * the panels and shows recordingPanel, and loadContent builds them and clicks that button. stop()
 * fills the combos, so buildPanels must have run before it. saveSettings runs on each format
 * change and whenever the dialog calls isReady.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.telvozo.main.RecordingController;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JSlider;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.combobox.ListComboBoxModel;

public class RecordingSetupPanel extends BusyPanel {

    private SystemPreferences preferences;
    private NamedButton generalButton;
    BorderedPanel recordingPanel;
    JSlider recordLevelSlider;

    private StyledComboBox deviceCombo;
    private JXPanel formatPanel;
    private StyledComboBox formatCombo;

    /**
     * Name of the single toolbar button, the one that shows recordingPanel.
     */
    public final static String CARD_NAME = "general";

    public RecordingSetupPanel() {
        super();
        // context is an inherited field; createToolbar and buildPanels read their localized texts
        // through it.
        context = Config.getInstance();
        preferences = SystemPreferences.getInstance();
    }

    @Override
    protected RadioButtonPanel createToolbar() {
        RadioButtonPanel toolbar = super.createToolbar();
        generalButton = new NamedButton(CARD_NAME,
                context.getString("setup/gui/section[@id='general']/jlabel[@id='general']/text"));
        generalButton.addActionListener(new RecordingCardListener(this));
        toolbar.addButton(generalButton);
        return toolbar;
    }

    /**
     * Builds the record device panel and the recording format panel, once.
     */
    final void buildPanels() {
        // recordingPanel doubles as the built flag, so later calls from loadContent or toolbar
        // clicks reuse the same components.
        if (recordingPanel != null)
            return;
        SliderComponent sc = new SliderComponent(0, 0, 100, preferences.getRecordingVolume());
        recordLevelSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, preferences.getRecordingVolume());
        recordLevelSlider.setBackground(new Color(209, 215, 218));
        recordLevelSlider.setPaintTicks(true);
        recordLevelSlider.setPaintTrack(true);
        recordLevelSlider.setPaintLabels(true);
        recordLevelSlider.setMinorTickSpacing(5);
        recordLevelSlider.setMajorTickSpacing(10);
        recordLevelSlider.setOpaque(false);
        // Each wheel notch moves the slider by its minor tick spacing of 5; see
        // SliderWheelListener.
        recordLevelSlider.addMouseWheelListener(new SliderWheelListener(this));
        JXPanel devicePanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
        devicePanel.setOpaque(false);
        devicePanel.setBorder(BorderUtils.createTitledBorder(
                context.getString("setup/recording/jlabel[@id='record_device']/text"), devicePanel));

        deviceCombo = new StyledComboBox();
        devicePanel.add(deviceCombo, "grow");

        formatCombo = new StyledComboBox();
        // Every format item event saves both combos, so deviceCombo must already exist, and it is
        // created just above.
        formatCombo.addItemListener(new FormatItemListener(this));
        formatCombo.setBorder(null);
        formatPanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
        formatPanel.setBorder(BorderUtils.createTitledBorder(
                context.getString("setup/recording/jlabel[@id='recordingFormat']/text"), devicePanel));
        formatPanel.setOpaque(false);
        formatPanel.add(formatCombo);
        // recordingPanel is assigned only near the end, so if an earlier step throws it stays null
        // and the next call rebuilds everything.
        recordingPanel = new BorderedPanel(this);
        recordingPanel.setLayout(new MigLayout("insets 0, flowx", "[grow,fill]", "[]"));
        recordingPanel.add(devicePanel, "grow , wrap");
        recordingPanel.add(formatPanel, "grow , wrap");
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        buildPanels();
        generalButton.doClick();
    }

    @Override
    public boolean isReady() {
        // Saves on every call and reports false, so SetupDialog.finishApply never counts this card
        // toward a restart.
        saveSettings();
        return false;
    }

    /**
     * Stores the selected record device and recording format in the
     * SystemPreferences. Errors are ignored.
     */
    public boolean saveSettings() {
        // Each store has its own try, so a failure storing the device still lets the format be
        // stored. getSelectedIndex returns -1 when nothing is selected, and that value is passed
        // through unchanged.
        try {
            preferences.setRecordDevice(deviceCombo.getSelectedIndex());
            RecordingController.getInstance().setRecordDevice(deviceCombo.getSelectedIndex());
        } catch (Exception e) {
        }
        try {
            // The cast needs formatCombo's items to be MixdownFormat instances, which stop() loads
            // from AudioEngine.
            SystemPreferences.getInstance().setMixRecordingOutputFormat((MixdownFormat) formatCombo
                    .getSelectedItem());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * SetupDialog.revertCards calls this on cancel; for this card it does nothing.
     */
    @Override
    public void start() {
    }

    /**
     * Loads system preference settings into the combo boxes.
     */
    @Override
    public void stop() {
        // A fresh model is built on each call from a copy of the engine's format array.
        ArrayList mixdownFormats = new ArrayList(Arrays.asList(AudioEngine.getMixdownFormats2().getFormats()));
        formatCombo.setModel(new ListComboBoxModel(mixdownFormats));
        RecordingController.getInstance().getRecorder();
        // Device names pass through LabelledListComboModel, which rewrites bracketed names; the
        // stored index then selects within that list.
        deviceCombo.setModel(new LabelledListComboModel(AudioEngine.getRecorderDevices()));
        deviceCombo.setSelectedIndex(preferences.getRecordDevice());
        // Set last: if this selection change fires FormatItemListener, saveSettings runs with
        // deviceCombo already holding the stored index.
        formatCombo.setSelectedItem(SystemPreferences.getInstance().getMixRecordingOutputFormat());
    }

    @Override
    public void reload() {
    }

}
