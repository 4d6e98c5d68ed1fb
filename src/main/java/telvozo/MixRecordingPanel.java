/*
 * Builds the mix-recording controls, which sit in two panels. The titled panel holds an
 * elapsed-time label, a record toggle, a setup toggle and an output-name field. The volume panel
 * holds a 0 to 100 slider above a level meter. The elapsed label and level meter are registered
 * with the shared RecordingController as its display and listener. Slider moves go to the
 * controller through MixVolumeListener, and name edits go to preferences through
 * OutputNameListener. refresh points the controller's target slot at the grid selection, but only
 * when exactly one slot is selected.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.RecordingController;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.main.WaveformView;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Displays options for the mix recording feature.
 * 
 */
public class MixRecordingPanel extends SlotPanel
    implements SlotEventListener {

  SkinnedToggleButton recordToggle;
  /**
   * Loaded from the classpath; here its width and height only serve as the preferred size of
   * recordToggle.
   */
  ImageIcon stopIcon = new ImageIcon(getClass().getResource(
      "/res/pics/b_record_stop.png"));
  ImageIcon recordIcon = new ImageIcon(getClass().getResource(
      "/res/pics/b_record.png"));
  /**
   * Starts showing setupOffIcon, but its preferred size comes from setupOnIcon.
   */
  SkinnedToggleButton setupToggle;
  ImageIcon setupOnIcon = new ImageIcon(getClass().getResource(
      "/res/pics/b_mixrecording_setup_on.png"));
  ImageIcon setupOffIcon = new ImageIcon(getClass().getResource(
      "/res/pics/b_mixrecording_setup_off.png"));
  private AntialiasedLabel elapsedLabel;
  private WaveformView levelMeter;
  IntSlider volumeSlider;
  private Config resources = Config.getInstance();
  private JXPanel volumePanel;
  private SampleBankSlot selectedSlot;
  /**
   * Package-visible so OutputNameListener can store the user's output name through it.
   */
  SystemPreferences preferences = SystemPreferences.getInstance();
  SearchField2 outputNameField;

  /**
   * Constructs a MixRecordingPanel.
   * 
   */
  public MixRecordingPanel() {
    // buildControls must run first, because bindListeners dereferences volumeSlider and
    // outputNameField, which only exist after it.
    buildControls();
    bindListeners();
  }

  /**
   * Binds listener classes.
   * 
   */
  private void bindListeners() {
    this.volumeSlider.addChangeListener(new MixVolumeListener(this));
    this.outputNameField
        .addTextChangeListener(new OutputNameListener(this));
  }

  /**
   * Builds controls for panel.
   * 
   */
  private void buildControls() {
    // A single growing column with zero insets, so the children added at the end each fill the
    // panel's width.
    JXPanel panel = new JXPanel(new MigLayout("ins 0",
        "[fill,grow]", "[]"));
    panel.setForeground(Color.lightGray);
    panel.setOpaque(false);
    // The title text is the same on every platform; only its colour differs, light grey off Mac OS
    // X and Theme.tealColor on it.
    if (!HC_OS.isMacOSX()) {
      panel.setBorder(BorderUtils.createTitledBorder(Config
          .getInstance()
          .getString("dialog[@id='slot_configuration']/recording/jlabel[@id='recording']/text"),
          panel, Color.lightGray));
    } else {
      panel.setBorder(BorderUtils
          .createTitledBorder(
              Config
                  .getInstance()
                  .getString(
                      "dialog[@id='slot_configuration']/recording/jlabel[@id='recording']/text"),
              panel, Theme.tealColor));
    }
    this.recordToggle = new SkinnedToggleButton("Aufzeichnen");
    this.recordToggle
        .addItemListener(new PlaybackToggleListener(this));
    this.recordToggle.setSelected(false);
    this.recordToggle.setOpaque(false);
    this.recordToggle.setBorderPainted(false);
    // Sizes the toggle to the stop artwork's dimensions rather than letting the text "Aufzeichnen"
    // set its size.
    this.recordToggle.setPreferredSize(new Dimension(this.stopIcon
        .getIconWidth(), this.stopIcon.getIconHeight()));
    this.setupToggle = new SkinnedToggleButton();
    this.setupToggle.setIcon(this.setupOffIcon);
    this.setupToggle.addItemListener(new SecondaryToggleListener(
        this));
    this.setupToggle.setSelected(false);
    this.setupToggle.setOpaque(false);
    this.setupToggle.setBorderPainted(false);
    this.setupToggle.setPreferredSize(new Dimension(this.setupOnIcon
        .getIconWidth(), this.setupOnIcon.getIconHeight()));
    this.elapsedLabel = new HeaderLabel(this, "00:00:00");
    this.outputNameField = new ToggleablePanel();
    this.outputNameField.setEditable(true);
    this.outputNameField.setColumns(13);
    // Filled before bindListeners attaches OutputNameListener, so this default name is not written
    // back as a user output name.
    this.outputNameField.setText(this.preferences
        .getMixRecordingOutputName());
    this.levelMeter = new WaveformView();
    this.levelMeter.setPreferredSize(new Dimension(100, 20));
    // The controller receives the meter directly.
    RecordingController.getInstance().setListener(this.levelMeter);
    this.volumeSlider = new HudSlider(this);
    this.volumeSlider.setMinimum(0);
    this.volumeSlider.setMaximum(100);
    this.volumeSlider.setOrientation(SwingConstants.HORIZONTAL);
    this.volumeSlider.setOpaque(false);
    this.volumeSlider.setFocusable(false);
    this.volumeSlider.setPaintLabels(false);
    this.volumeSlider.setPaintTicks(false);
    this.volumeSlider.setPaintTrack(true);
    this.volumeSlider.setMinorTickSpacing(1);
    this.volumeSlider.setMajorTickSpacing(5);
    // Starts at 100, the maximum. MixVolumeListener is not attached yet, so this initial value is
    // not pushed to RecordingController.setVolume.
    this.volumeSlider.setValue(this.volumeSlider.getMaximum());
    this.volumePanel = new JXPanel(new MigLayout("insets 0", "", ""));
    this.volumePanel.setOpaque(false);
    // Replaces the MigLayout passed to the constructor; axis 1 is BoxLayout.Y_AXIS, so the slider
    // is stacked above the level meter.
    this.volumePanel
        .setLayout(new BoxLayout(this.volumePanel, 1));
    this.volumePanel.add(this.volumeSlider);
    this.volumePanel.add(this.levelMeter, "height pref! , width pref!");
    // Needs volumePanel and the slider value to exist. With create true it installs the titled
    // border; with the slider at 100, the formatted title carries 100.
    refreshVolumeLabel(true);
    panel.add(this.elapsedLabel, "spanx 2 ,wrap");
    panel.add(this.recordToggle, "height pref! , width pref!");
    panel.add(this.setupToggle , "height pref! , width pref! , wrap");
    panel.add(this.outputNameField, "spanx 2, grow");

    // The elapsed label is handed to the controller as its display.
    RecordingController.getInstance().setDisplay(this.elapsedLabel);
    setLayout(new MigLayout("flowx , hidemode 2", "[fill,grow]",
        "[]"));
    setOpaque(false);
    add(panel, "");
    add(this.volumePanel, "");
  }

  /**
   * Opens selection dialog for output directory.
   * 
   */
  final void chooseOutputDirectory() {
    // Starts the dialog at the directory currently stored in preferences.
    File dir = new File(this.preferences
        .getMixRecordingOutputDirectory());
    File newDir = new FolderDialog(MainWindow.getInstance(),
        0, "Output Directory", dir, false)
        .showDialog();
    // A null result, or the same directory as before, leaves preferences untouched; only a
    // different folder is saved.
    if ((newDir == null) || (newDir.equals(dir))) {
      return;
    }
    this.preferences.setMixRecordingOutputDirectory(newDir);
  }

  /**
   * Restores the default output name if the field is empty and starts
   * recording.
   * 
   */
  final void prepareRecording() {
    // An empty field is refilled with the stored mix-recording output name before the mixdown
    // starts.
    if (this.outputNameField.getText().length() <= 0) {
      this.outputNameField.setText(this.preferences
          .getMixRecordingOutputName());
    }
    RecordingController.getInstance().startMixdown();
  }

  /**
   * Passes the flag on to the recording controller.
   * 
   * @param cancelled flag for the recording controller
   */
  final void setMonitoring(boolean cancelled) {
    // The flag is passed unchanged to RecordingController.stop.
    RecordingController.getInstance().stop(cancelled);
  }

  /**
   * Sets slots for which configuration panel is shown.
   * 
   * @param slotSet set of slots
   */
  @Override
  public void setSlots(final ArrayList slotSet) {
    // Does nothing; this panel takes the selection in refresh instead.
    return;
  }

  /**
   * Called when slot events occur.
   */
  @Override
  public void onSlotEvent(final SlotEvent event) {
    return;
  }

  /**
   * Sets this panel (in)active.
   * 
   * @param flag true to enable panel, false to disable
   */
  @Override
  public void setActive(final boolean flag) {
    return;
  }

  /**
   * Refreshes this panel and updates its values according to the
   * current selection.
   * 
   */
  @Override
  public void refresh() {
    // Reads the sampler grid's current selection on each call.
    ArrayList selection = MainWindow.getInstance().getSamplerGrid()
        .getSelectedSlots();
    // A null list, an empty list, two or more slots, or a null first entry all clear the target
    // slot. For example, selecting two slots sets the target to null.
    if ((selection == null) || (selection.size() > 1) || (selection.size() <= 0)
        || (selection.get(0) == null)) {
      RecordingController.getInstance().setTargetSlot(null);
    } else {
      // Exactly one non-null slot: it is kept in selectedSlot and becomes the controller's target.
      this.selectedSlot = (SampleBankSlot) selection.get(0);
      RecordingController.getInstance()
          .setTargetSlot((SampleBankSlot) selection.get(0));
    }
  }

  /**
   * Refreshes volume slider label.
   */
  final void refreshVolumeLabel(boolean create) {
    // Formats the configured label with the slider value; for example, 65 fills the label's format
    // argument with 65. With create true, a new titled border is built in the platform colour.
    // With false, BorderUtils only retitles the existing border. buildControls passes true once,
    // and MixVolumeListener passes false on every change.
    int value = this.volumeSlider.getValue();
    String message = String
        .format(this.resources
            .getString("dialog[@id='slot_configuration']/slider[@id='slot_volume']/label"),
            Integer.valueOf(value));
    if (create) {
      if (!HC_OS.isMacOSX()) {
        this.volumePanel.setBorder(BorderUtils
            .createTitledBorder(message, this.volumePanel,
                Color.lightGray));
      } else {
        this.volumePanel.setBorder(BorderUtils
            .createTitledBorder(message, this.volumePanel,
                Theme.tealColor));
      }
    } else {
      BorderUtils.setBorderTitle(this.volumePanel, message);
    }
  }
}
