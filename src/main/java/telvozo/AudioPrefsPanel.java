/*
 * Builds the audio preferences panel, whose toolbar has two tab buttons that switch between a
 * sound card page and an audio engine page, each built once and then reused. stop() loads every
 * control from the shared SystemPreferences instance and records a snapshot of the original
 * values. saveSettings() writes the controls back and compares the stored values against that
 * snapshot to set the dirty flag. isReady() saves, takes a fresh snapshot through stop(), and
 * returns dirty. The small listener classes keep this panel as their owner and read and write its
 * package-private fields directly. stop() uses controls from both pages, so both pages must be
 * built first, which loadContent does.
 */
package telvozo;

import com.solvato.model.licensing.AudioDriver;
import com.solvato.model.licensing.AudioEngine;
import com.solvato.model.licensing.MixerQuality;
import com.solvato.model.licensing.TimeStretchQuality;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class AudioPrefsPanel extends BusyPanel implements ChangeListener {

    private Logger logger = Logger.getLogger(getClass().getName());
    private Config setupDocument;
    SystemPreferences prefs;
    private StyledComboBox soundSystemCombo;
    /**
     * Set to true by stateChanged, AsioDriverItemListener and saveSettings; only setVisible and
     * field initialisation set it to false; isReady returns it.
     */
    boolean dirty = false;
    private StyledComboBox soundcardCombo;
    private NamedButton soundcardsTabButton;
    BorderedPanel soundcardsPage;
    private NamedButton engineTabButton;
    BorderedPanel enginePage;
    IntSlider latencySlider;
    private JPanel latencyPanel;
    private StyledComboBox mixerQualityCombo;
    private StyledComboBox timeStretchCombo;
    /**
     * These snapshot fields are filled by stop() and compared by saveSettings; they hold -1 or
     * null until stop() first runs.
     */
    private int originalPrefLatency = -1;
    private int originalPreferredMixerQuality = -1;
    private int originalPrefStretchQuality = -1;
    private AudioDriver originalPrefSoundSystem = null;
    private StyledComboBox asioDriverCombo;
    private int originalPrefASIODriver = -1;
    SpinnerField fileLengthSpinner;
    private SpinnerField silenceThresholdSpinner;
    /**
     * When this differs from the stored sound card after a save, the sampler is set up again for
     * the new card.
     */
    private int originalPrefSoundcard = -1;
    /**
     * Each value equals the name given to one of the two tab buttons in createToolbar.
     */
    public static final String GENERAL_TAB = "general";
    public static final String AUDIO_ENGINE_TAB = "audioengine";

    /**
     * Only fetches the two shared instances here; the controls are created later, in loadContent.
     */
    public AudioPrefsPanel(final SetupDialog setupDialog) {
        super();
        setupDocument = Config.getInstance();
        prefs = SystemPreferences.getInstance();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        dirty = true;
    }

    /**
     * Assumes stop() has already installed a LabelledListComboModel, or the cast fails; updateUI
     * makes the combo redraw with the filtered entries.
     */
    private void refreshSoundcards(String filter) {
        ((LabelledListComboModel) soundcardCombo.getModel()).setFilter(filter);
        soundcardCombo.updateUI();
    }

    /**
     * Calling stop() after the save makes the snapshot match what was just written, so a later
     * save flags only newer edits.
     */
    @Override
    public boolean isReady() {
        saveSettings();
        stop();
        return dirty;
    }

    public void saveSettings() {
        // Returns early while the panel is not initialised, because the controls may not exist
        // yet.
        if (!isInitialized()) {
            return;
        }
        prefs.audio_setLatency(latencySlider.getValue());
        prefs.audio_setMixerQuality((MixerQuality) mixerQualityCombo.getSelectedItem());
        prefs.audio_setTimeStretchingQuality((TimeStretchQuality) timeStretchCombo.getSelectedItem());
        final int selectedIndex = asioDriverCombo.getSelectedIndex();
        prefs.audio_setPreferredASIODriver(selectedIndex);
        prefs.setSoundcard(soundcardCombo.getSelectedIndex());
        // The sound system is written elsewhere, by SoundSystemItemListener as soon as it is
        // picked, and it is caught here only through the snapshot. Example: latency snapshot 20
        // and slider now 30 gives 30 != 20, so dirty becomes true.
        if (originalPrefLatency != prefs.audio_getLatency() || originalPreferredMixerQuality != prefs.audio_getMixerQuality().getLevel() || originalPrefStretchQuality != prefs.audio_getTimeStretchingQuality().getId() || originalPrefSoundSystem != prefs.audio_getSoundSystem() || originalPrefASIODriver != prefs.audio_getPreferredASIODriver()) {
            dirty = true;
        }
        // A change of sound card runs sampler setup at once and does not set dirty.
        if (originalPrefSoundcard != prefs.getSoundcard()) {
            AudioEngine.setupSampler(prefs.getSoundcard());
        }
        // The threshold is written after the comparison, so a change to the threshold alone never
        // sets dirty.
        prefs.audio_setSilenceDetectionThreshold(silenceThresholdSpinner.getDoubleValue());
    }

    @Override
    public void start() {
        stop();
    }

    @Override
    protected RadioButtonPanel createToolbar() {
        soundcardsTabButton = new NamedButton("general", setupDocument.getText("setup/audio/jlabel[@id='soundcards']/label"));
        soundcardsTabButton.addActionListener(new SoundcardsTabListener(this));
        engineTabButton = new NamedButton("audioengine", setupDocument.getText("setup/audio/jlabel[@id='audioengine']/label"));
        engineTabButton.addActionListener(new EngineTabListener(this));
        final RadioButtonPanel toolbar = super.createToolbar();
        toolbar.addButton(soundcardsTabButton);
        toolbar.addButton(engineTabButton);
        return toolbar;
    }

    final void buildSoundcardPage() {
        // The page is built only once; later tab clicks reuse the same page and its combos.
        if (soundcardsPage != null) {
            return;
        }
        soundcardsPage = new BorderedPanel(this);
        final AntialiasedLabel soundSystemLabel = new AntialiasedLabel();
        setupDocument.configure(soundSystemLabel, "setup/audio/jlabel[@id='sound_system']");
        final AudioDriver[] availableDrivers = AudioDriver.getAvailableDrivers();
        (this.soundSystemCombo = new StyledComboBox(availableDrivers)).addItemListener(new SoundSystemItemListener(this));
        boolean asioAvailable = false;
        // A missing native library shows up as UnsatisfiedLinkError; it is logged, and ASIO is
        // treated as unavailable, which hides the ASIO label and the control panel link.
        try {
            asioAvailable = AudioEngine.isAsioSupported();
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            this.logger.log(Level.WARNING, "", unsatisfiedLinkError);
            System.out.println(("UnsatisfiedLinkError = " + unsatisfiedLinkError));
        }
        final UnderlinedLabel underlinedLabel = new UnderlinedLabel();
        underlinedLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        underlinedLabel.addMouseListener(new AsioPanelMouseAdapter(this));
        underlinedLabel.setText(setupDocument.getText("setup/audio/jbutton[@id='show_asiocontrolpanel']/text"));
        underlinedLabel.setVisible(asioAvailable);
        final AntialiasedLabel asioDeviceLabel = new AntialiasedLabel();
        setupDocument.configure(asioDeviceLabel, "setup/audio/jlabel[@id='pref_asio_device']");
        asioDeviceLabel.setVisible(asioAvailable);
        (this.asioDriverCombo = new StyledComboBox()).addItemListener(new AsioDriverItemListener(this));
        try {
            this.asioDriverCombo.setVisible(AudioEngine.isAsioSupported());
        } catch (Exception ex) {
            this.logger.log(Level.WARNING, "", ex);
        }
        // With hidemode 2, the hidden ASIO controls take zero size and zero gaps, so the section
        // shrinks when ASIO is absent.
        final JXPanel panel = new JXPanel(new MigLayout("hidemode 2, ins 0", "[right, 100::]10![fill,grow]", "[]"));
        panel.setOpaque(false);
        panel.setBorder(BorderUtils.createTitledBorder(setupDocument.getText("setup/audio/jlabel[@id='sound_system']/text"), panel));
        panel.add(soundSystemLabel, "");
        panel.add(this.soundSystemCombo, "grow");
        panel.add(asioDeviceLabel, "newline");
        panel.add(this.asioDriverCombo, "grow");
        // cell 1 2 puts the link in the second column of the third row, under the driver combo.
        panel.add(underlinedLabel, "newline,cell 1 2, grow");
        final PlainPanel plainPanel = new PlainPanel();
        setupDocument.configure(plainPanel, "setup/audio/jlabel[@id='sampler']");
        // The sound card combo starts empty; stop() installs its model of engine sound cards.
        this.soundcardCombo = new StyledComboBox();
        final JXPanel panel2 = new JXPanel(new MigLayout("ins 0", "[][fill,grow]", "[]"));
        panel2.setOpaque(false);
        panel2.setBorder(BorderUtils.createTitledBorder(setupDocument.getText("setup/audio/jlabel[@id='soundcards']/label"), panel2));
        panel2.add(plainPanel, "");
        panel2.add(this.soundcardCombo, "grow");
        this.soundcardsPage.setLayout(new MigLayout("insets 0, hidemode 2", "[fill,grow]", "[]"));
        this.soundcardsPage.add(panel, "grow");
        this.soundcardsPage.add(panel2, "newline,grow");
    }

    final void buildEnginePage() {
        // Once the page is built, a tab click only resets the file length spinner from prefs.
        if (this.enginePage != null) {
            this.refreshStreamingLength();
            return;
        }
        this.enginePage = new BorderedPanel(this);
        (this.latencySlider = new IntSlider(SwingConstants.HORIZONTAL)).setOpaque(false);
        // The latency range is 2 to 100 ms; wheel steps move the slider by the minor spacing of 4.
        this.latencySlider.setMinimum(2);
        this.latencySlider.setMaximum(100);
        this.latencySlider.setSnapToTicks(false);
        this.latencySlider.setPaintTicks(true);
        this.latencySlider.setPaintTrack(true);
        this.latencySlider.setPaintLabels(true);
        this.latencySlider.setMinorTickSpacing(4);
        this.latencySlider.setMajorTickSpacing(10);
        this.latencySlider.addMouseWheelListener(new LatencySliderWheelListener(this));
        this.latencySlider.addMouseListener(new LatencyResetMouseAdapter(this));
        this.latencySlider.addChangeListener(new LatencySliderChangeListener(this));
        this.latencyPanel = this.createSection(this.setupDocument.getText("setup/audio/jlabel[@id='latency']/text"), this.latencySlider);
        // Sets the title from the slider's starting value; stop() later loads the stored latency,
        // which updates the title again.
        this.updateLatencyLabel();
        this.mixerQualityCombo = new StyledComboBox(MixerQuality.getAll());
        final JPanel section = this.createSection(this.setupDocument.getText("setup/audio/message[@id='mixer_quality']"), this.mixerQualityCombo);
        this.timeStretchCombo = new StyledComboBox(TimeStretchQuality.getAll());
        final JPanel timeStretchSection = this.createSection(this.setupDocument.getText("setup/audio/message[@id='time_stretch_quality']"), this.timeStretchCombo);
        final JXPanel panel = new JXPanel();
        panel.setLayout(new MigLayout("insets 0", "[]", "[]"));
        panel.setOpaque(false);
        panel.setBorder(BorderUtils.createTitledBorder(this.setupDocument.getText("setup/gui/section[@id='general']/border[@id='silenceDetection']"), panel));
        final AntialiasedLabel thresholdLabel = new AntialiasedLabel();
        this.setupDocument.configure(thresholdLabel, "setup/gui/section[@id='general']/jlabel[@id='silenceThreshold']");
        panel.add(thresholdLabel, "");
        // The threshold is in dB, from -95 to -10 in steps of 0.5; the SpinnerNumberModel
        // constructor throws IllegalArgumentException if the stored value lies outside that range.
        final SpinnerNumberModel spinnerNumberModel = new SpinnerNumberModel(prefs.audio_getSilenceDetectionThreshold(), -95.0, -10.0, 0.5);
        (this.silenceThresholdSpinner = new SpinnerField()).setModel(spinnerNumberModel);
        this.silenceThresholdSpinner.setValue(prefs.audio_getSilenceDetectionThreshold());
        panel.add(this.silenceThresholdSpinner, "");
        panel.add(new AntialiasedLabel("(default: -42.0 dB)"));
        (this.fileLengthSpinner = new SpinnerField(new SpinnerNumberModel(30, 1, 3600, 1))).addChangeListener(new FileLengthChangeListener(this));
        this.fileLengthSpinner.getTextField().setEditable(true);
        final JXPanel panel2 = new JXPanel();
        panel2.setOpaque(false);
        panel2.setBorder(BorderUtils.createTitledBorder(this.setupDocument.getText("setup/audio/jlabel[@id='filelength']/text"), panel2));
        panel2.setLayout(new MigLayout("insets 0", "[]", "[]"));
        panel2.add(this.fileLengthSpinner);
        panel2.add(new AntialiasedLabel("s"));
        this.refreshStreamingLength();
        this.enginePage.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));
        this.enginePage.add(this.latencyPanel, "");
        this.enginePage.add(section, "newline");
        this.enginePage.add(timeStretchSection, "newline");
        // The silence detection panel is shown only when prefs.isSD_20() is true; otherwise its
        // spinner still exists, and saveSettings still writes its value.
        if (prefs.isSD_20()) {
            this.enginePage.add(panel, "newline, spanx 3 , grow");
        }
        this.enginePage.add(panel2, "newline");
    }

    public void refreshStreamingLength() {
        // The spinner is null until the engine page is built; when the value differs, the
        // spinner's listener writes it back to prefs.
        if (this.fileLengthSpinner == null) {
            return;
        }
        this.fileLengthSpinner.setValue(prefs.getStreamingFileLength());
    }

    final void updateLatencyLabel() {
        // Example: slider 24 and default 20 give the title "<latency text>: 24 ms (default 20
        // ms)"; this runs on every slider change.
        BorderUtils.setBorderTitle(this.latencyPanel, String.format(this.setupDocument.getText("setup/audio/jlabel[@id='latency']/text") + ": %d ms (default %d ms)", this.latencySlider.getValue(), prefs.audio_getLatencyDefault()));
        this.latencyPanel.repaint();
    }

    private JPanel createSection(final String s, final JComponent component) {
        // Wraps a single component in a transparent panel titled with s that fills the available
        // width.
        final JPanel panel = new JPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
        panel.setOpaque(false);
        panel.setBorder(BorderUtils.createTitledBorder(s, panel));
        panel.add(component);
        return panel;
    }

    @Override
    public void stop() {
        this.originalPrefSoundSystem = prefs.audio_getSoundSystem();
        this.originalPrefASIODriver = prefs.audio_getPreferredASIODriver();
        System.out.println(("originalPrefASIODriver = " + this.originalPrefASIODriver));
        final String[] soundcards = AudioEngine.getSoundcards();
        this.soundSystemCombo.setSelectedItem(this.originalPrefSoundSystem);
        // The indexes of both combos are what get stored as preferences.
        this.soundcardCombo.setModel(new LabelledListComboModel(soundcards));
        this.asioDriverCombo.setModel(new LabelledListComboModel(AudioEngine.getAsioDrivers()));
        // A stored index below -1 or past the end of the new list makes setSelectedIndex throw
        // IllegalArgumentException.
        this.soundcardCombo.setSelectedIndex(prefs.getSoundcard());
        this.originalPrefLatency = prefs.audio_getLatency();
        this.originalPreferredMixerQuality = prefs.audio_getMixerQuality().getLevel();
        this.originalPrefStretchQuality = prefs.audio_getTimeStretchingQuality().getId();
        this.originalPrefASIODriver = prefs.audio_getPreferredASIODriver();
        this.originalPrefSoundcard = prefs.getSoundcard();
        // Setting the slider value fires LatencySliderChangeListener, which refreshes the latency
        // title.
        this.latencySlider.setValue(this.originalPrefLatency);
        this.mixerQualityCombo.setSelectedItem(prefs.audio_getMixerQuality());
        this.timeStretchCombo.setSelectedItem(prefs.audio_getTimeStretchingQuality());
        this.asioDriverCombo.setSelectedIndex(this.originalPrefASIODriver);
        this.silenceThresholdSpinner.setValue(prefs.audio_getSilenceDetectionThreshold());
    }

    @Override
    public void setVisible(boolean aFlag) {
        // Each time the panel is shown or hidden, dirty is cleared, so isReady reports only
        // changes made since the last change of visibility.
        dirty = false;
        super.setVisible(aFlag);
    }

    @Override
    public void reload() {
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        this.buildSoundcardPage();
        this.buildEnginePage();
        this.soundcardsTabButton.doClick();
    }
}
