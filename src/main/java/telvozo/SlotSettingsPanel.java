/*
 * Builds the slot settings controls. A play-mode group holds three radio buttons and a stop-all
 * option. A play-settings group holds fade-in, fade-out, loop and silence-detection boxes. There
 * is a 0 to 100 volume slider and a -100 to 100 speed slider with a reset button. Each control has
 * its own listener class, and each writes its value straight to the slots selected in the sampler
 * grid. refresh copies one selected slot's settings back into the controls. setSlots applies the
 * panel's whole current state to a given list of slots.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventDispatcher;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SlotSettingsPanel extends SlotPanel
        implements SlotEventListener, ItemListener {

    /**
     * Keeps at most one of the three play-mode radio buttons selected. Its selection's action
     * command, "0", "1" or "2", is parsed as the play mode in setSlots.
     */
    private ButtonGroup playModeGroup;
    private Config resources;
    /**
     * These controls and both sliders are package-visible because the separate listener classes
     * read them through their owner reference.
     */
    SmallRadioButton cuePlayBox;
    SmallRadioButton directPlayBox;
    SmallRadioButton startStopBox;
    ThemedLabel loopBox;
    ThemedLabel fadeOutBox;
    ThemedLabel fadeInBox;
    ThemedLabel silenceDetectionBox;
    private JXPanel volumePanel;
    IntSlider volumeSlider;
    IntSlider speedSlider;
    private JXPanel speedPanel;
    private ArrayList slotList;
    SmallThemedLabel stopAllBox;

    /**
     * Registration, then building, then binding, in that order. bindListeners dereferences the
     * controls, so it must follow buildControls, or it would throw a NullPointerException.
     */
    public SlotSettingsPanel() {
        resources = Config.getInstance();
        // Registers with the dispatcher; onSlotEvent in this class is empty, so events reaching it
        // have no effect.
        SlotEventDispatcher.getInstance().addListener(this);
        buildControls();
        bindListeners();
    }

    /**
     * Each listener gets this panel as its owner, so it can read the current control state when it
     * fires.
     */
    private void bindListeners() {
        volumeSlider.addChangeListener(new VolumeChangeListener(this));
        speedSlider.addChangeListener(new SpeedChangeListener(this));
        cuePlayBox.addItemListener(new CuePlayListener(this));
        startStopBox.addItemListener(new StartStopListener(this));
        directPlayBox.addItemListener(new DirectPlayListener(this));
        stopAllBox.addItemListener(new StopAllListener(this));
        loopBox.addItemListener(new LoopListener(this));
        fadeInBox.addItemListener(new FadeInListener(this));
        fadeOutBox.addItemListener(new FadeOutListener(this));
        silenceDetectionBox.addItemListener(new SilenceDetectionListener(this));
    }

    // With silence detection on, the loop covers only the non-silent range.
    final void setSlotLoop(SampleBankSlot samplebankslot, boolean flag) {
        // Loop ranges run over the whole sample, from 0 to getLength() cast to int. For example,
        // length 44100 gives 0 to 44100. With detection on, the range is getSilenceBeginning() to
        // getSilenceEnd(). LoopListener and SilenceDetectionListener call this; setSlots instead
        // uses setLoop with no range.
        samplebankslot.setLoop(flag,
                samplebankslot.isUseSilenceDetection() ? samplebankslot
                        .getSilenceBeginning() : 0,
                samplebankslot.isUseSilenceDetection() ? samplebankslot
                        .getSilenceEnd() : (int) samplebankslot.getLength());
    }

    private void buildControls() {
        JXPanel jxpanel = new JXPanel();
        jxpanel.setOpaque(false);
        // Axis 1 is BoxLayout.Y_AXIS, so the play-mode options stack vertically.
        jxpanel.setLayout(new BoxLayout(jxpanel, 1));
        // The same title on every platform; teal on Mac OS X, light grey elsewhere.
        if (HC_OS.isMacOSX())
            jxpanel.setBorder(BorderUtils.createTitledBorder(Config
                            .getInstance().getString(
                                    "dialog[@id='slot_configuration']/playback/message[@id='play_mode']"),
                    jxpanel, Theme.tealColor));
        else
            jxpanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
                            "dialog[@id='slot_configuration']/playback/message[@id='play_mode']"),
                    jxpanel, Color.lightGray));
        playModeGroup = new ButtonGroup();
        cuePlayBox = new SmallRadioButton();
        resources.applyText(
                cuePlayBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']");
        cuePlayBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']/tt"));
        // The action commands "0", "1" and "2" are the play-mode numbers. The listeners parse them
        // with Integer.valueOf, and the switch in showSlotSettings maps the same numbers back to
        // these buttons.
        cuePlayBox.setActionCommand("0");
        playModeGroup.add(cuePlayBox);
        jxpanel.add(cuePlayBox);
        directPlayBox = new SmallRadioButton();
        resources.applyText(
                directPlayBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']");
        directPlayBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']/tt"));
        directPlayBox.setOpaque(false);
        directPlayBox.setActionCommand("1");
        playModeGroup.add(directPlayBox);
        jxpanel.add(directPlayBox);
        startStopBox = new SmallRadioButton();
        resources.applyText(
                startStopBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='start_stop']");
        startStopBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='normal_play']/tt"));
        startStopBox.setOpaque(false);
        startStopBox.setActionCommand("2");
        playModeGroup.add(startStopBox);
        jxpanel.add(startStopBox);
        // Not part of playModeGroup. Its StopAllListener reads isSelected rather than the "1"
        // action command set below.
        stopAllBox = new SmallThemedLabel();
        resources
                .applyText(stopAllBox,
                        "dialog[@id='slot_configuration']/playback/jcheckbox[@id='stop_all_samples_on_play']");
        stopAllBox.setOpaque(false);
        stopAllBox.setActionCommand("1");
        jxpanel.add(stopAllBox);
        JXPanel jxpanel1 = new JXPanel();
        jxpanel1.setOpaque(false);
        if (HC_OS.isMacOSX())
            jxpanel1.setBorder(BorderUtils.createTitledBorder(Config
                            .getInstance().getString(
                                    "dialog[@id='slot_configuration']/playback/message[@id='play_settings']"),
                    jxpanel1, Theme.tealColor));
        else
            jxpanel1.setBorder(BorderUtils.createTitledBorder(Config
                            .getInstance().getString(
                                    "dialog[@id='slot_configuration']/playback/message[@id='play_settings']"),
                    jxpanel1, Color.lightGray));
        jxpanel1.setLayout(new BoxLayout(jxpanel1, 1));
        fadeInBox = new SmallThemedLabel();
        resources.applyText(
                fadeInBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']");
        fadeInBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']/tt"));
        fadeInBox.setOpaque(false);
        jxpanel1.add(fadeInBox);
        fadeOutBox = new SmallThemedLabel();
        resources.applyText(
                fadeOutBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']");
        fadeOutBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']/tt"));
        fadeOutBox.setOpaque(false);
        jxpanel1.add(fadeOutBox);
        loopBox = new SmallThemedLabel();
        resources.applyText(
                loopBox,
                "dialog[@id='slot_configuration']/playback/jcheckbox[@id='loop']");
        loopBox.setOpaque(false);
        jxpanel1.add(loopBox);
        silenceDetectionBox = new SmallThemedLabel();
        resources
                .applyText(silenceDetectionBox,
                        "dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']");
        silenceDetectionBox
                .setToolTipText(resources
                        .getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']/tt"));
        silenceDetectionBox.setOpaque(false);
        // Added to the layout only when isSD_20() is true. The box is still created, bound,
        // enabled by setActive and read by setSlots either way.
        if (SystemPreferences.getInstance().isSD_20())
            jxpanel1.add(silenceDetectionBox);
        volumeSlider = new VolumeSlider(this);
        volumeSlider.setMinimum(0);
        volumeSlider.setMaximum(100);
        volumeSlider.setOrientation(SwingConstants.HORIZONTAL);
        volumeSlider.setOpaque(false);
        volumeSlider.setFocusable(false);
        volumeSlider.setPaintLabels(false);
        volumeSlider.setPaintTicks(true);
        volumeSlider.setPaintTrack(true);
        // Minor ticks every 5 and major ticks every 10 over 0 to 100.
        volumeSlider.setMinorTickSpacing(5);
        volumeSlider.setMajorTickSpacing(10);
        volumePanel = new JXPanel();
        // Empty title for now; refreshVolumeLabel fills in the text later.
        volumePanel.setBorder(BorderUtils.createTitledBorder("",
                volumePanel, Theme.tealColor));
        volumePanel.setOpaque(false);
        volumePanel.setLayout(new BoxLayout(volumePanel, 1));
        volumePanel.add(volumeSlider);
        speedSlider = new SpeedSlider(this);
        // Symmetric range centred on 0, which is also the starting value and the value the reset
        // button restores.
        speedSlider.setMinimum(-100);
        speedSlider.setMaximum(100);
        speedSlider.setValue(0);
        speedSlider.setOrientation(SwingConstants.HORIZONTAL);
        speedSlider.setOpaque(false);
        speedSlider.setFocusable(false);
        speedSlider.setPaintLabels(false);
        speedSlider.setPaintTicks(true);
        speedSlider.setPaintTrack(true);
        speedSlider.setMinorTickSpacing(5);
        speedSlider.setMajorTickSpacing(10);
        Dictionary dictionary = new MapDictionary();
        MultiFireButton multifirebutton = new SmallRoundButton(
                "0 %");
        // SpeedResetListener sets speedSlider back to 0 when the button is clicked.
        multifirebutton.addActionListener(new SpeedResetListener(this));
        dictionary.put(Integer.valueOf(0), multifirebutton);
        speedPanel = new JXPanel(new MigLayout("ins 0", "[fill,grow]",
                "[][]"));
        speedPanel.setBorder(BorderUtils.createTitledBorder("", speedPanel,
                Theme.tealColor));
        speedPanel.setOpaque(false);
        speedPanel.add(speedSlider, "grow");
        speedPanel.add(multifirebutton, "newline, center, grow 0");
        // Both borders were created with empty titles, so these calls give them their first text
        // from the current slider values.
        refreshVolumeLabel(true);
        refreshSpeedLabel(true);
        setOpaque(false);
        setLayout(new MigLayout("flowy", "[fill,grow]", "[]"));
        add(jxpanel, "wmin 0");
        add(jxpanel1, "wmin 0");
        add(volumePanel, "wmin 0");
        add(speedPanel, "wmin 0");
    }

    final void refreshVolumeLabel(boolean flag) {
        int i = volumeSlider.getValue();
        // Fills the configured format with the slider value; a volume of 80 gives the label with
        // 80 in it.
        String s = String.format(resources.getString("dialog[@id='slot_configuration']/playback/slider[@id='slot_volume']/label"),
                Integer.valueOf(i));
        BorderUtils.setBorderTitle(volumePanel, s);
    }

    final void refreshSpeedLabel(boolean flag) {
        int i = speedSlider.getValue();
        // The value is boxed as a Double, so the configured format needs a floating-point
        // conversion; -20 is passed as -20.0. An integer conversion such as %d would throw at
        // runtime.
        String s = String.format(resources.getString("dialog[@id='slot_configuration']/playback/slider[@id='slot_speed']/label"),
                Double.valueOf(i));
        BorderUtils.setBorderTitle(speedPanel, s);
    }

    @Override
    public void setActive(boolean flag) {
        // Enables or disables the play-mode, play-setting and slider controls together; stopAllBox
        // is not among them.
        startStopBox.setEnabled(flag);
        directPlayBox.setEnabled(flag);
        cuePlayBox.setEnabled(flag);
        loopBox.setEnabled(flag);
        fadeOutBox.setEnabled(flag);
        fadeInBox.setEnabled(flag);
        silenceDetectionBox.setEnabled(flag);
        volumeSlider.setEnabled(flag);
        speedSlider.setEnabled(flag);
    }

    @Override
    public void refresh() {
        ArrayList arraylist = MainWindow.getInstance().getSamplerGrid()
                .getSelectedSlots();
        // Returns without touching the controls on a null list, an empty list or a null first
        // entry.
        if (arraylist == null || arraylist.size() <= 0 || arraylist.get(0) == null)
            return;
        // Only a single selected slot is shown. With two or more selected, the controls keep
        // whatever state they last had.
        if (arraylist.size() == 1 && arraylist.get(0) != null)
            showSlotSettings((SampleBankSlot) arraylist.get(0));
    }

    private void showSlotSettings(SampleBankSlot samplebankslot) {
        // Play mode 0, 1 or 2 selects the matching radio button. Any other value leaves the
        // group's previous selection in place.
        switch (samplebankslot.getPlayMode()) {
            case 0:
                cuePlayBox.setSelected(true);
                break;
            case 1:
                directPlayBox.setSelected(true);
                break;
            case 2:
                startStopBox.setSelected(true);
                break;
            default:
                break;
        }
        // The listeners are already bound when this runs. A control change made here can reach its
        // listener, and that listener writes the value back to the selected slots, which here is
        // this same slot.
        loopBox.setSelected(samplebankslot.isLoop());
        fadeInBox.setSelected(samplebankslot.isFadeInOnStart());
        fadeOutBox.setSelected(samplebankslot.isFadeOutOnStop());
        silenceDetectionBox.setSelected(samplebankslot.isUseSilenceDetection());
        volumeSlider.setValue(samplebankslot.getVolume());
        speedSlider.setValue(samplebankslot.getSpeed());
    }

    /**
     * Does nothing; item changes are handled by the per-control listeners bound in bindListeners.
     */
    @Override
    public void itemStateChanged(ItemEvent itemevent) {
    }

    @Override
    public void setSlots(ArrayList slots) {
        // A null list is ignored; an empty list loops zero times.
        if (slots == null) return;

        int volume, speed;
        SampleBankSlot bankSlot;

        for (Iterator iterator = slots.iterator(); iterator.hasNext(); ) {
            bankSlot = (SampleBankSlot) iterator.next();
            // Uses the boolean-only setLoop, so no silence-based loop range is applied here,
            // unlike setSlotLoop.
            bankSlot.setLoop(loopBox.isSelected());
            // ButtonGroup.getSelection() is null while no radio button is selected, and in that
            // case the slot keeps its play mode.
            if (playModeGroup.getSelection() != null)
                bankSlot.setPlayMode(Integer.valueOf(
                        playModeGroup.getSelection().getActionCommand()));
            bankSlot.setFadeOutOnStop(fadeOutBox.isSelected());
            bankSlot.setFadeInOnStart(fadeInBox.isSelected());
            bankSlot.setUseSilenceDetection(silenceDetectionBox.isSelected());
            volume = volumeSlider.getValue();
            // Volume and speed go through SampleBankManager rather than setters on the slot.
            SampleBankManager.getInstance().setSlotVolume(bankSlot, volume);
            speed = speedSlider.getValue();
            SampleBankManager.getInstance().setSlotSpeed(bankSlot, speed);
        }
    }

    @Override
    public void onSlotEvent(SlotEvent slotevent) {
    }

    /**
     * Opens the panel alone in a frame at screen position 650, 300. EXIT_ON_CLOSE ends the whole
     * JVM when that frame is closed.
     */
    public static void openTestFrame(String args[]) {
        JFrame jframe = new JFrame();
        jframe.add(new SlotSettingsPanel());
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.setLocation(650, 300);
        jframe.pack();
        jframe.setVisible(true);
    }
}
