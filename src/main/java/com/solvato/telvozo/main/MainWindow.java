/*
 * Builds and runs the application's single main frame, which is created lazily through getInstance
 * and holds the sampler grid, header, bank switcher, transport bar, record panel and two side
 * panels. The constructor builds the layout and registers the frame as a preference and focus
 * listener. startUp and handleStartup restore saved state, start MIDI, import bundled banks on
 * first start, open a bank given as a launch argument and check for updates. setMode decides which
 * side panel appears in a split pane beside the grid, and the divider position is stored in
 * preferences as a fraction of the width. Bank loading, import and export are handed to workers
 * shown in progress dialogs, and exit saves state before ending the VM.
 */
package com.solvato.telvozo.main;

import ch.randelshofer.quaqua.JSheet;

import com.apple.eawt.Application;
import com.apple.eawt.FullScreenUtilities;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.jsparkle2.UpdateChecker;
import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.FileUtils2;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.OS;

import telvozo.AppIconFrame;
import telvozo.Config;
import telvozo.DesktopHelper;
import telvozo.Dialogs;
import telvozo.ExportResultHandler;
import telvozo.ExtensionFilterSpec;
import telvozo.FileUtils3;
import telvozo.KeyHookFacade;
import telvozo.PlatformFileChooser;
import telvozo.ResourceLoader;
import telvozo.SampleBankDialog;
import telvozo.SampleBankPanel;
import telvozo.SampleBankSwitcher;
import telvozo.SampleChoice;
import telvozo.SamplebankSidebar;
import telvozo.SetupDialog;
import telvozo.SplitPaneDividerUI;
import telvozo.Stopwatch;
import telvozo.ChooserOwner;
import telvozo.ProgressDialog;

/**
 * Main window of the application.
 */
public class MainWindow extends AppIconFrame implements WindowFocusListener, PreferenceChangeListener,
        MetaEventListener {

    /**
     * Shared singleton reference. getInstance assigns it on the first call, and other code can
     * read it directly.
     */
    public static MainWindow instance;
    private HeaderPanel mainPanel;
    private FooterPanel transportBar;
    SlotList samplerGrid;
    /**
     * Read and written only through the synchronized isLoading and setLoading, so a change made on
     * one thread is seen by the others.
     */
    private boolean loading = false;
    private Config resources;
    /**
     * Set only by initDebugSequencer, which runs only when debug mode is on; startSequencer and
     * stopSequencer use it directly.
     */
    private Sequencer sequencer = null;
    /**
     * Changed only in the manual branch of setFullscreenMode; the native macOS toggle path leaves
     * it as it was.
     */
    private boolean fullscreen = false;
    private SystemPreferences preferences;
    static Logger logger = Logger.getLogger(MainWindow.class.getName());
    private KeyHookFacade hotKeyManager;
    private JTabbedPane tabbedPane;
    SamplebankSidebar editPanel;
    private JSplitPane splitPane;
    private ChooserOwner recordPanel;
    private SampleBankDialog sampleBankWindow;
    /**
     * Starts in play mode; startUp replaces it with the saved GUI mode through setMode.
     */
    private AppMode mode = AppMode.MODE_PLAY;
    private SampleBankSwitcher bankSwitcher;
    private JXPanel contentPanel;
    private SampleBankPanel secondaryPanel;

    /**
     * Creation is lazy and has no locking: the first call runs the constructor and builds the
     * whole layout, and later calls return the same frame.
     */
    public static MainWindow getInstance() {
        if (instance == null) {
            instance = new MainWindow();
        }
        return instance;
    }

    public static void noOpStartup() {
    }

    public static void noOpShutdown() {
    }

    /**
     * Reads the dialog title and message from Config and parents the dialog to the first frame
     * that JFrame.getFrames returns, so at least one frame must exist. Answer 0 opens the website,
     * and a malformed URL is only logged.
     */
    public static void showPurchaseDialog() {
        String title = Config.getInstance().getText("registration/card[@id='card1']/button[@id='purchase']/text");
        String msg = Config.getInstance().getText("activation/messages/message[@id='open_website']");
        if (Dialogs.showDialog(JFrame.getFrames()[0], msg, title, 0) == 0) {
            try {
                DesktopHelper.openUrl(new URL("http://www.vendor.example"));
            } catch (MalformedURLException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }

    }

    /**
     * Preferences and Config are fetched first because the later steps read them. buildLayout must
     * run before registerKeyBindings, which attaches a listener to samplerGrid, and before the
     * listeners are added, because preferenceChange may fire at any time after that.
     */
    public MainWindow() {
        preferences = SystemPreferences.getInstance();
        resources = Config.getInstance();
        if (OS.isMacOSX()) {
            // The action object is not stored; its constructor only receives this window.
            new FinishLoadingAction(this);
            getRootPane().putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);
            getRootPane().putClientProperty("apple.awt.draggableWindowBackground", Boolean.TRUE);
            FullScreenUtilities.setWindowCanFullScreen(this, true);
            buildMenuBar();
        }
        if (preferences.isDebugMode()) {
            initDebugSequencer();
        }
        setTitle(SystemPreferences.getInstance().getAppNameAndVersion());
        // Closing the window therefore does nothing by default, and only the WindowCloseListener
        // added next reacts to the close request.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
        buildLayout();
        preferences.addPreferencesChangeListener(this);
        addWindowFocusListener(this);
        if (OS.isMacOSX()) {
            // Both branches use the same 1005 x 600 size.
            setSize(1005, 600);
        } else {
            setSize(1005, 600);
        }
        registerKeyBindings();
        // Runs after the size is set so the frame is centred on screen using its final size.
        setLocationRelativeTo(null);
    }

    /**
     * Builds a single File menu by moving the items of a MainPopupMenu into it. Locale.equals also
     * compares country and variant, so a locale such as German-Germany does not equal
     * Locale.GERMAN and keeps the English title.
     */
    private void buildMenuBar() {
        // Menu bar
        JMenuBar menuBar = new JMenuBar();
        // File menu
        JMenu menuFile = new JMenu("File");
        if (SystemPreferences.getInstance().getLocale().equals(Locale.GERMAN)) {
            menuFile.setText("Ablage");
        }
        MainPopupMenu p = new MainPopupMenu();
        MenuElement[] elements = p.getSubElements();
        // Adding each item to the new menu takes it out of the popup, because a Swing component
        // has only one parent; the element array is read once before the loop.
        for (MenuElement element : elements) {
            menuFile.add(element.getComponent());
        }
        // Add the menus.
        menuBar.add(menuFile);
        // Add the menu bar
        setJMenuBar(menuBar);
    }

    /**
     * Opens the default sequencer, routes its transmitter to a MidiNoteReceiver and loads a
     * looping one-note sequence: a note-on for note 2 at velocity 127 on channel 0, placed at tick
     * 8 with a resolution of 16 ticks per quarter note. MIDI errors are printed and leave the
     * sequencer partly set up.
     */
    private void initDebugSequencer() {
        try {
            sequencer = MidiSystem.getSequencer();
            sequencer.addMetaEventListener(this);
            sequencer.getTransmitter().setReceiver(new MidiNoteReceiver(this));
            sequencer.open();
            try {
                Sequence seq = new Sequence(Sequence.PPQ, 16);
                // track 1
                Track mainTrack = seq.createTrack();
                ShortMessage msg1 = new ShortMessage();
                int channel = 0;
                msg1.setMessage(ShortMessage.NOTE_ON, channel, 2, 127);
                // At 100 BPM, tick 8 comes 8 × 0.0375 s = 0.3 s after each loop starts.
                MidiEvent programChange1 = new MidiEvent(msg1, 8);
                mainTrack.add(programChange1);

                // The sequence is set before the loop points because the Sequencer checks loop
                // points against the length of the current sequence.
                sequencer.setSequence(seq);
                // A loop count of -1 is Sequencer.LOOP_CONTINUOUSLY, so the sequence repeats until
                // stopSequencer is called.
                sequencer.setLoopCount(-1);
                sequencer.setTempoInBPM(100f);
                // Worked number: 16 ticks per beat × (100 / 60) beats per second ≈ 26.67 ticks per
                // second, so one tick ≈ 0.0375 s.
                double ticksPerSecond = (seq.getResolution() * (sequencer.getTempoInBPM() / 60d));
                System.out.println("ticksPerSecond = " + ticksPerSecond);
                System.out.println("tickSize = " + 1d / ticksPerSecond);
                sequencer.setLoopStartPoint(0);
                // An end point of -1 makes the loop run to the end of the sequence.
                sequencer.setLoopEndPoint(-1);
            } catch (InvalidMidiDataException ex) {
                ex.printStackTrace();
            }
        } catch (MidiUnavailableException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Tasks passed in are handed to Start before anything else, and startUp adds the MIDI close
     * task the same way. With noSave false, the current bank is saved before the window layout.
     * Global hot keys and playing samples are stopped next, and System.exit(0) never returns.
     */
    public void exit(boolean noSave, Runnable... postSaveTasks) {
        Start.registerExitTasks(postSaveTasks);
        if (!noSave) {
            rememberCurrentBank();
            saveWindowLayout();
        }
        if (hotKeyManager != null) {
            hotKeyManager.stop();
        }
        SampleBankManager.getInstance().stopAllSelected();
        dispose();
        System.exit(0);
    }

    /**
     * Goes through the singleton rather than this; the two are the same object whenever this
     * window is the instance.
     */
    private void rememberCurrentBank() {
        MainWindow.getInstance().rememberLastBank();
    }

    /**
     * Saves the bank and records it as the last bank only when it has a file that still exists on
     * disk. A bank with no file, or a deleted one, is left unsaved and the preference keeps its
     * old value.
     */
    public void rememberLastBank() {
        SampleBank currentBank = SampleBankManager.getInstance().getCurrentBank();
        if (currentBank == null) {
            return;
        }
        if (currentBank.getFile() != null && currentBank.getFile().exists()) {
            SampleBankManager.getInstance().saveCurrentBank();
            SystemPreferences.getInstance().setSamplePlayerLastSampleBank(currentBank.getFile());
        }
    }

    /**
     * Each panel stores its own state here. onDeactivated pairs with onActivated in startUp, and
     * saveAll flushes everything registered with the ResourceLoader.
     */
    public void saveWindowLayout() {
        mainPanel.onDeactivated();
        transportBar.saveVolume();
        samplerGrid.saveState();
        bankSwitcher.saveSwitches();
        // Stored as a fraction of the frame width, for example 603 / 1005 = 0.6.
        // restoreDividerLocation multiplies by the content panel width instead.
        double sidebarDividerLocation = (double) splitPane.getDividerLocation() / (double) getWidth();
        preferences.setSidebarDividerLocation(sidebarDividerLocation);
        ResourceLoader.getInstance().saveAll();
    }

    public SampleBankPanel getSecondaryPanel() {
        return secondaryPanel;
    }

    /**
     * The edit panel and the bank panel start hidden with a zero minimum size, so the split pane
     * divider can collapse them completely. The MigLayout uses one growing column that flows
     * vertically, with rows for the header, the switcher and a growing third row. Hidemode 2 gives
     * hidden components no size and no gaps. The transport bar and record panel are docked to the
     * south.
     */
    private void buildLayout() {
        getContentPane().setBackground(Theme.darkBackground);
        mainPanel = new HeaderPanel(this);
        bankSwitcher = new SampleBankSwitcher();
        recordPanel = new ChooserOwner();
        recordPanel.setVisible(false);
        samplerGrid = new SlotList(this);
        editPanel = new SamplebankSidebar(this);
        editPanel.setVisible(false);
        editPanel.setMinimumSize(new Dimension(0, 0));
        secondaryPanel = new SampleBankPanel();
        secondaryPanel.setVisible(false);
        secondaryPanel.setMinimumSize(new Dimension(0, 0));
        transportBar = new FooterPanel(this);

        contentPanel = new JXPanel();
        contentPanel.setLayout(new MigLayout(" insets 0 , hidemode 2, flowy", "[fill,grow]",
                "[]0![]0![fill,grow]"));
        // Row 0: the header panel.
        contentPanel.add(mainPanel, "grow");
        // Row 1: the bank switcher, with a zero gap above and below.
        contentPanel.add(bankSwitcher, "growx");
        contentPanel.add(transportBar, "dock south");
        contentPanel.add(recordPanel, "dock south");
        add(contentPanel);
        // This first call creates the split pane, places the sampler grid in the growing third
        // cell and, if a current bank exists, starts a preview worker for it.
        setEditPanelVisible(false);
        setBackgroundImage();
    }

    /**
     * Starts a PreviewImageWorker for the bank; the call returns at once.
     */
    void startLoadingBank(SampleBank sampleBank) {
        PreviewImageWorker worker = new PreviewImageWorker(this, sampleBank);
        worker.start();
    }

    /**
     * Hiding the edit sidebar also starts the preview worker for the current bank, if there is
     * one; showing it does not.
     */
    private void setEditPanelVisible(boolean selected) {
        showSidePanel(editPanel, selected);
        if (!selected) {
            SampleBank bankToPreload = SampleBankManager.getInstance().getCurrentBank();
            if (bankToPreload != null) {
                startLoadingBank(bankToPreload);
            }
        }
    }

    private void setOptionsVisible(boolean selected) {
        showSidePanel(secondaryPanel, selected);
    }

    /**
     * Turns the saved fraction back into pixels from the content panel width, for example 0.6 ×
     * 1000 = 600. Before the panel has been laid out its width is 0, so the divider goes to 0.
     */
    private void restoreDividerLocation() {
        int loc = (int) ((double) contentPanel.getWidth()
                * preferences.getSidebarDividerLocation());
        splitPane.setDividerLocation(loc);

    }

    /**
     * Only one side panel can show at a time, because each call replaces the split pane's right
     * component. Removing the grid view and the split pane from their parents first means neither
     * is ever added twice. When hiding, the current divider fraction is saved. On the first call,
     * before the split pane exists, the stored value is written back unchanged.
     */
    private void showSidePanel(JComponent pane, boolean selected) {
        if (!selected) {
            double sidebarDividerLocation = preferences.getSidebarDividerLocation();
            if (splitPane != null) {
                sidebarDividerLocation = (double) splitPane.getDividerLocation() / (double) getWidth();
            }
            preferences.setSidebarDividerLocation(sidebarDividerLocation);
        }
        if (splitPane == null) {
            splitPane = new JSplitPane();
            splitPane.setOpaque(false);
            splitPane.setBorder(null);
            splitPane.setBackground(Color.BLACK);
            splitPane.setContinuousLayout(true);
            splitPane.setUI(new SplitPaneDividerUI());
        }
        // The grid view is taken out of the content panel whichever branch follows, and is then
        // put back either directly or inside the split pane.
        contentPanel.remove(samplerGrid.getViewComponent());
        if (samplerGrid != null && samplerGrid.getParent() != null) {
            samplerGrid.getParent().remove(samplerGrid.getViewComponent());
        }

        if (splitPane != null && splitPane.getParent() != null) {
            splitPane.getParent().remove(splitPane);
        }

        if (selected) {
            if (splitPane != null) {
                splitPane.setLeftComponent(samplerGrid.getViewComponent());
                splitPane.setRightComponent(pane);
            }
            // Added without a cell, so with the vertical flow it takes the place the grid view
            // just left.
            contentPanel.add(splitPane, "grow");
            restoreDividerLocation();
            splitPane.setVisible(selected);
        } else {
            // Cell 0 2 is the growing third row of the column constraints set in buildLayout.
            contentPanel.add(samplerGrid.getViewComponent(), "grow,cell 0 2");
        }
        // Revalidate is needed because components were added and removed after the frame was
        // built.
        contentPanel.revalidate();
        // When the edit sidebar opens with no active pane, its sample bank pane is expanded so the
        // sidebar is not empty.
        if (selected && pane instanceof SamplebankSidebar && editPanel.getActivePane() == null) {
            editPanel.getSamplebankPane().setCollapsed(false);
        }
        pane.setVisible(selected);

    }

    /**
     * Tiles an image from the classpath in both directions over the content panel. If the resource
     * is missing the panel falls back to black, and if reading it fails the error is logged and
     * the background stays as it was.
     */
    private void setBackgroundImage() {
        getContentPane().setBackground(Theme.blackColor);
        ImagePainter painter = new ImagePainter();
        painter.setVerticalRepeat(true);
        painter.setHorizontalRepeat(true);
        try {
            URL url = this.getClass().getResource("/res/pics/bg1.png");
            if (url != null) {
                painter.setImage(ImageIO.read(url));
                contentPanel.setBackgroundPainter(painter);
            } else {
                contentPanel.setBackground(Theme.blackColor);
            }
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Bindings live in the root pane's WHEN_IN_FOCUSED_WINDOW map, so they work from any focused
     * component in the frame. The modifier is the Command key (meta) on macOS and Ctrl elsewhere.
     */
    private void registerKeyBindings() {
        ActionMap am = getRootPane().getActionMap();
        InputMap im = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        BankViewAction a2 = new BankViewAction(this);
        //META is cmd key
        PlayModeAction a5 = new PlayModeAction(this);

        String meta = "ctrl";
        if (HC_OS.isMacOSX()) {
            meta = "meta";
        }
        // The F stroke goes to the action key "fullscreen", which is bound to the BankViewAction
        // instance.
        im.put(KeyStroke.getKeyStroke(String.format("%s pressed F", meta)), "fullscreen");
        am.put("fullscreen", a2);

        // The A stroke goes to the action key "selectAll", which is bound to the PlayModeAction
        // instance.
        im.put(KeyStroke.getKeyStroke(String.format("%s pressed A", meta)), "selectAll");
        am.put("selectAll", a5);

        samplerGrid.addKeyListener(new KeyboardShortcutAdapter(this));
    }

    /**
     * Uses find, so the pattern may appear anywhere in the command: "play_sample_12" and
     * "x_play_sample_3_y" give 12 and 3. A null command or one without a match gives -1, and so do
     * digits too large for an int, such as 99999999999, because Integer.valueOf then throws.
     */
    int parsePlaySampleIndex(String actionCommand) {
        if (actionCommand == null) {
            return -1;
        }
        Pattern p = Pattern.compile("play_sample_(\\d+)");
        Matcher m = p.matcher(actionCommand);
        if (m.find()) {
            String result = m.group(1);
            try {
                return Integer.valueOf(result);
            } catch (Exception ex) {
                return -1;
            }

        }
        return -1;
    }

    /**
     * Inverts the fullscreen field, so it relies on that flag matching the window's real state.
     */
    public void toggleFullscreen() {
        setFullscreenMode(!isFullscreen(), true);
    }

    /**
     * The preference is saved first on every path. On macOS 10.7 or later the platform's native
     * fullscreen is toggled, so the mode argument does not pick the direction there. On other
     * systems the frame is rebuilt: it is hidden and disposed so setUndecorated is allowed, the
     * Dock is hidden or shown on macOS, and the frame is then shown again.
     */
    public void setFullscreenMode(boolean mode, boolean undecorate) {
        SystemPreferences.getInstance().setFullscreen(mode);

        if (HC_OS.isMacOSX() && HC_OS.isMacOSX107OrHigher()) {
            Application.getApplication().requestToggleFullScreen(this);
        } else {
            if (mode) {
                //Change to fullscreen mode
                SystemPreferences.getInstance().gui_setFrameBounds(getBounds());
                setVisible(false);
                // Frame.setUndecorated throws while the frame is displayable, so dispose must come
                // before it.
                dispose();
                setUndecorated(true);
                if (HC_OS.isMacOSX()) {
                    JNativeMacJava7.HideDock(true);
                }
                setExtendedState(this.MAXIMIZED_BOTH);
                setVisible(true);
                fullscreen = true;
            } else {
                //Change to windowed mode
                setVisible(false);
                dispose();
                setUndecorated(false);
                setExtendedState(this.NORMAL);

                if (HC_OS.isMacOSX()) {
                    JNativeMacJava7.HideDock(false);
                }
                // If no bounds were saved, the frame keeps the size it had after leaving the
                // maximized state.
                Rectangle frameBounds = SystemPreferences.getInstance().gui_getFrameBounds();

                if (frameBounds != null) {
                    this.setBounds(frameBounds);
                }
                setVisible(true);
                fullscreen = false;
            }
            samplerGrid.repaint();
        }
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Selects every slot, from 0 to count - 1 (0 to 15 for a 16-slot grid), through the static
     * list in EditButtonLayerUI.
     */
    public void selectLastSlot() {
        int idx = EditButtonLayerUI.slotList.getSlotCount() - 1;
        EditButtonLayerUI.slotList.setSelectionInterval(0, idx);
    }

    public void selectSlot(SampleBankSlot sampleBankSlot) {
        EditButtonLayerUI.slotList.setSelectionInterval(sampleBankSlot.getSlotNr(), sampleBankSlot.getSlotNr());
    }

    public void selectSlotIndex(int idx) {
        EditButtonLayerUI.slotList.setSelectionInterval(idx, idx);
    }

    public FooterPanel getTransportBar() {
        return transportBar;
    }

    public HeaderPanel getMainPanel() {
        return mainPanel;
    }

    public SlotList getSamplerGrid() {
        return samplerGrid;
    }

    public SamplebankSidebar getEditPanel() {
        return editPanel;
    }

    @Override
    public void meta(MetaMessage meta) {
        if (meta.getType() == 0x2F) { // end of track
        }
    }

    /**
     * Only two keys are handled and all others are ignored. A hot-key change is applied right away
     * only while the window is unfocused, because the focus handlers switch the hook while it is
     * focused. The "aot" key sets always-on-top.
     */
    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {
        if (evt.getKey().equals("gui.use_hotkeys")) {
            if (!isFocused()) {
                setHotKeysEnabled(preferences.gui_isHotKeysEnable());
            }
        } else if (evt.getKey().equals("aot")) {
            setAlwaysOnTop(preferences.gui_isAlwaysOnTop());
        }
    }

    /**
     * While the window has focus, the global key hook is stopped and the frame's own key bindings
     * apply. Nothing happens if the hook was never created.
     */
    @Override
    public void windowGainedFocus(WindowEvent arg0) {
        if (hotKeyManager != null) {
            if (preferences.gui_isHotKeysEnable()) {
                setHotKeysEnabled(false);
            }
        }
    }

    /**
     * Starts the global hook when focus leaves, if the preference allows it. The first such call
     * creates the hook through setHotKeysEnabled.
     */
    @Override
    public void windowLostFocus(WindowEvent arg0) {
        if (preferences.gui_isHotKeysEnable()) {
            setHotKeysEnabled(true);
        }
    }

    public AppMode getMode() {
        return mode;
    }

    /**
     * Stores the mode, dispatches a SlotEvent with code 5 and saves the mode before changing
     * panels. Banks mode puts the bank panel into the split pane without hiding the edit panel
     * first. Edit mode shows the sidebar. Record mode hides the sidebar, which also starts the
     * preview worker, and then shows the record panel. Play mode hides both.
     */
    public void setMode(AppMode mode) {
        this.mode = mode;
        SlotEventDispatcher.getInstance().dispatch(new SlotEvent(5, mode));
        SystemPreferences.getInstance().gui_setGUIMode(mode);
        switch (this.mode) {
            case MODE_BANKS:
                setRecordPanelVisible(false);
                setOptionsVisible(true);
                break;
            case MODE_EDIT:
                setRecordPanelVisible(false);
                setEditPanelVisible(true);
                break;
            case MODE_RECORD:
                setEditPanelVisible(false);
                setRecordPanelVisible(true);
                break;
            case MODE_PLAY:
                setEditPanelVisible(false);
                setRecordPanelVisible(false);
                break;
            default:
                break;
        }
    }

    private void setRecordPanelVisible(boolean b) {
        recordPanel.setVisible(b);
    }

    public SampleBankSwitcher getBankSwitcher() {
        return bankSwitcher;
    }

    public void confirmDeleteCurrentBank() {
        confirmDeleteBank(SampleBankManager.getInstance().getCurrentBank());
    }

    /**
     * Puts the bank name into the message only when the bank and its name are non-null. Answer 0
     * deletes the bank, and any other answer leaves it.
     */
    public void confirmDeleteBank(SampleBank sampleBank) {
        Config resources = Config.getInstance();
        String confirmTitle = resources.getText(
                "samplebank/dialog[@id='delete_samplebank']/title");
        String confirmMsg = resources.getText(
                "samplebank/dialog[@id='delete_samplebank']/message");
        System.out.println("sampleBank = " + sampleBank);
        if (sampleBank != null && sampleBank.getName() != null) {
            confirmMsg = String.format(confirmMsg,
                    sampleBank.getName());
        }
        int action = Dialogs.showErrorDialog(confirmMsg, confirmTitle,
                0);
        if (action == 0) {
            deleteBank(sampleBank);
        }

    }

    private void deleteCurrentBank() {
        deleteBank(SampleBankManager.getInstance().getCurrentBank());
    }

    /**
     * SampleBankList deletes the bank and reports success. On failure a message is shown, with the
     * file name filled in only when the bank has a file.
     */
    private void deleteBank(SampleBank sampleBank) {

        boolean result = SampleBankList.getInstance().deleteBanks(new SampleBank[]{sampleBank});
        if (!result) {
            Config resources = Config.getInstance();
            String title = resources.getText(
                    "samplebank/dialog[@id='couldnt_delete_sample_bank']/title");
            String msg = resources.getText(
                    "samplebank/dialog[@id='couldnt_delete_sample_bank']/message");
            if (sampleBank.getFile() != null) {
                msg = String.format(msg,
                        sampleBank.getFile().getName());
            }
            Dialogs.showWrappedMessage(this, msg, title);
        }
    }

    /**
     * Stops all playing samples, and sends a note-off sweep when a MIDI receiver is ready, before
     * checking for null, so a null bank just stops playback. The load task is put in front of the
     * caller's actions: two actions give [task, a, b]. No varargs gives an empty array, which
     * becomes [task]. Only an explicit null array skips the task and passes null on.
     */
    public void loadSampleBank(final SampleBank sampleBank, final Runnable... postloadActions) {
        Stopwatch stopwatch = new Stopwatch(true);
        stopwatch.printAndReset("Start: loadSampleBank: " + ((sampleBank == null) ? "null bank!" : sampleBank.getName()));
        SampleBankManager.getInstance().stopAllSelected();
        if (MidiManager.getInstance().isReceiverReady()) {
            sendAllNotesOff();
        }
        if (sampleBank == null) {
            return;
        }
        SampleBankLoadTask afterLoadTask = new SampleBankLoadTask(this, sampleBank, stopwatch);
        Runnable[] loadActions = postloadActions;
        if (postloadActions != null) {
            loadActions = new Runnable[postloadActions.length + 1];
            loadActions[0] = afterLoadTask;
            System.arraycopy(postloadActions, 0, loadActions, 1, postloadActions.length);
        }
        getSampler().loadBank(sampleBank, sampleBank.getCols(), sampleBank.getRows(), sampleBank.getSlotSpace(), loadActions);
    }

    boolean hasPreviewImage(SampleBank sampleBank) {
        return sampleBank.getPreviewImageObj() != null;
    }

    /**
     * Sends 2 channels × 128 notes = 256 note-on messages with velocity 0, which MIDI treats as
     * note-off. If setMessage fails, the message is still sent.
     */
    private void sendAllNotesOff() {
        for (int channel = 0; channel < 2; channel++) {
            for (int nn = 0; nn < 128; nn++) {
                ShortMessage msg = new ShortMessage();
                try {
                    msg.setMessage(ShortMessage.NOTE_ON, channel, nn, 0);
                } catch (InvalidMidiDataException invalidMidiDataException) {
                    invalidMidiDataException.printStackTrace();
                }
                MidiManager.getInstance().sendMessage(msg, true);
            }
        }
    }

    public void resetSamplerView() {
        samplerGrid.resetView();
        secondaryPanel.setSelectedBank(null);
    }

    /**
     * Calls the frame's own doLayout directly, without going through invalidate and validate.
     */
    public void layoutContent() {
        super.doLayout();
    }

    public void editSlot(SampleBankSlot slot) {
        editPanel.setSelectedSlot(slot);
    }

    /**
     * Creates the global key hook on first use and attaches a KeyStrokeDispatcher to it. Later
     * calls only start or stop the same hook.
     */
    public void setHotKeysEnabled(boolean enable) {
        if (this.hotKeyManager == null) {
            this.hotKeyManager = new KeyHookFacade(this);
            this.hotKeyManager.addKeyHookListener(new KeyStrokeDispatcher());
        }
        if (enable) {
            this.hotKeyManager.start();
        } else {
            this.hotKeyManager.stop();
        }
    }

    /**
     * Suggests the current bank's name as the file name and filters for .sbkz. Cancelling the
     * dialog, or a file that cannot be resolved, ends the call without exporting.
     */
    public void exportSampleBank() {
        File lastExport = new File(SystemPreferences.getInstance().getSamplePlayerLastSampleBank());
        SampleBank selectedBank = SampleBankManager.getInstance().getCurrentBank();
        File exportFile = null;
        PlatformFileChooser fileChooser = new PlatformFileChooser(this, null, true, false);
        fileChooser.setFileFilters(new FileNameExtensionFilter[]{new FileNameExtensionFilter("SampleBank", "sbkz")});
        fileChooser.setSelectedFileName(selectedBank.getName());
        if (fileChooser.showSaveDialog() == null) {
            return;
        }
        exportFile = fileChooser.resolveSelectedFile();
        if (exportFile == null) {
            return;
        }
        exportSampleBankTo(exportFile);

    }

    /**
     * Fills the name and absolute path into a localized text and wraps it in HTML with the option
     * pane CSS and a 300 px div so long paths wrap. The worker is attached before start, and the
     * dialog cannot be cancelled.
     */
    private void exportSampleBankTo(File fileToExport) {
        SampleBank selectedBank = SampleBankManager.getInstance().getCurrentBank();
        String title = Config.getInstance().getText("samplebank/message[@id='export_samplebank']");
        String messageText = Config.getInstance().getText("samplebank/message[@id='exporting_samplebank']") + " {samplebank_name} to {samplebank_destination}";
        messageText = messageText.replace("{samplebank_name}", selectedBank.getName());
        messageText = messageText.replace("{samplebank_destination}", fileToExport.getAbsolutePath());
        messageText = String.format("<html>%s<div style=\"width: 300px;\">%s</div></html>", UIManager.getString("OptionPane.css"), messageText);
        ExportResultHandler h = ProgressDialog.create(null, this, title, messageText, true);
        ExportSampleBankWorker sampleBankSlotExportWorker = new ExportSampleBankWorker(this, fileToExport, selectedBank, h);
        h.setWorker(sampleBankSlotExportWorker);
        h.setCancelable(false);
        h.start();

    }

    /**
     * Returns the sampler grid.
     */
    public SampleSlotGrid getSampler() {
        return samplerGrid;
    }

    /**
     * Needs at least one file, because the first one is read without a check. That file becomes
     * the last sample bank and appears in the message. start(successTask) runs the
     * ImportCompletionTask with the worker, the handler and the files.
     */
    public void importSampleBanks(File... sampleBankFiles) {
        SystemPreferences.getInstance().setSamplePlayerLastSampleBank(sampleBankFiles[0]);
        String title = Config.getInstance().getText("samplebank/message[@id='import_samplebank']");
        String messageText = Config.getInstance().getText("samplebank/message[@id='importing_samplebank']");
        messageText = messageText.replace("{samplebank}", sampleBankFiles[0].getAbsolutePath());
        messageText = String.format("<html>%s<div style=\"width: 300px;\">%s</div></html>", UIManager.getString("OptionPane.css"), messageText);
        final ExportResultHandler h = ProgressDialog.create(null, this, title, messageText, true);
        SampleBankLoadWorker loadWorker = new SampleBankLoadWorker(this, sampleBankFiles);

        Runnable successTask = new ImportCompletionTask(this, loadWorker, h, sampleBankFiles);
        h.setWorker(loadWorker);
        h.setCancelable(false);
        h.start(successTask);

    }

    /**
     * Single selection with an .sbkz filter. The folder of the chosen file is stored as the next
     * start folder before the import begins.
     */
    public void browseImportSampleBanks() {
        File startDir = SystemPreferences.getInstance().getLastSampleBankImportLocation();
        File[] sampleBankFiles = null;
        PlatformFileChooser fileChooser = new PlatformFileChooser(this, startDir, false, false);
        fileChooser.setDialogTitle(Config.getInstance().getText("samplebank/message[@id='import_samplebank']"));
        fileChooser.setFilters(new ExtensionFilterSpec[]{new ExtensionFilterSpec("SampleBank", "sbkz")});
        fileChooser.setMultiSelectionEnabled(false);
        sampleBankFiles = fileChooser.showOpenDialog();
        if (sampleBankFiles == null || sampleBankFiles.length < 1) {
            return;
        }
        SystemPreferences.getInstance().setLastSampleBankImportLocation(sampleBankFiles[0].getParentFile());
        importSampleBanks(sampleBankFiles);

    }

    /**
     * Returns true only when the dialog answers 0. The bank name is filled into the message only
     * when there is a bank with a name.
     */
    public boolean confirmInterruptBank() {
        final boolean[] bool = {false};
        Config resources = Config.getInstance();
        String confirmTitle = resources.getText(
                "samplebank/dialog[@id='interrupt_samplebank']/title");
        String confirmMsg = resources.getText(
                "samplebank/dialog[@id='interrupt_samplebank']/message");
        SampleBank bank = SampleBankManager.getInstance().getCurrentBank();
        if (bank != null && bank.getName() != null) {
            confirmMsg = String.format(confirmMsg,
                    bank.getName());
        }
        int action = Dialogs.showErrorDialog(confirmMsg, confirmTitle,
                0);
        if (action == 0) {
            bool[0] = true;
        }

        return bool[0];
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    /**
     * Uses the last sample file as the starting point and audio filters. A cancelled dialog
     * returns null and ends the call. Any other result, even an empty array, goes to a
     * FileDropLoadWorker run in a progress dialog.
     */
    public void loadSampleFiles() {
        File startDir = SystemPreferences.getInstance().getLastSampleFile();
        MainWindow parent = MainWindow.getInstance();
        PlatformFileChooser fileChooser = new PlatformFileChooser(parent, startDir, false, true);
        fileChooser.setDialogTitle(Config.getInstance().getText("fileChooser/dialog[@id='load_samples_in_current_bank']/message"));
        fileChooser.setFilters(SampleFileChooser.getAudioFilters());
        File[] files = fileChooser.showOpenDialog();
        if (files == null) {
            return;
        }
        FileDropLoadWorker task = new FileDropLoadWorker(this, files);
        ProgressDialog h = new ProgressDialog(task,
                "Loading", "Loading Samples....");
        h.startTask();
    }

    /**
     * Stores the absolute path of the file. The image becomes the "<cover>" marker when the slot
     * has a cover, and the no-image message otherwise. The display name comes from the file name,
     * a default font is filled in when none is set, and the slot is then reloaded and the grid
     * repainted.
     */
    public void assignSampleFile(int slotnr, File sampleFile) {
        SampleSlotButton btn = getSamplerGrid().getButton(slotnr);
        btn.getSlot().getSampleBank();
        SampleBankSlot slot = btn.getSlot();
        slot.setSampleFile(sampleFile.getAbsolutePath());
        String imageFilename = sampleFile.getName();
        if (slot.getCover() != null) {
            slot.setSampleImage("<cover>");
        } else {
            slot.setSampleImage(SlotConfigDialog.noImageFileMessage);
        }
        String ext = FileUtils3.getExtension(sampleFile);
        if (ext != null) {
            // String.replace removes every occurrence, not only the last one: "x.wav_y.wav"
            // becomes "x_y", and the next line turns it into "x y".
            imageFilename = imageFilename.replace("." + ext, "");
        }
        imageFilename = imageFilename.replace("_", " ");
        slot.setName(imageFilename);
        if (slot.getFont() == null) {
            slot.setFont(SampleBankManager.getInstance().getDefaultFont());
        }
        SampleBankManager.getInstance().loadSlot(slot);
        getSamplerGrid().repaint();
        SlotConfigDialog.setDialogShown(true);
    }

    /**
     * A malformed website address from preferences is ignored and nothing opens.
     */
    public void openWebsite() {
        try {
            DesktopHelper.openUrl(new URL(SystemPreferences.getInstance().getWebsite()));
        } catch (MalformedURLException urlexc) {
        }
    }

    /**
     * Registers with the ResourceLoader so saveWindowLayout's saveAll covers this window. The
     * record panel is initialized before setMode so record mode can show it. The MIDI close task
     * is registered with Start so it is run when the program ends.
     */
    public void startUp() {
        ResourceLoader.getInstance().register(this);
        mainPanel.onActivated();
        samplerGrid.restoreState();
        transportBar.refreshVolume();
        recordPanel.initialize();
        setMode(SystemPreferences.getInstance().gui_getGUIMode());
        Stopwatch stopwatch = new Stopwatch(true);
        stopwatch.printAndReset("Start: Reading State of SampleBankSwitcher");
        bankSwitcher.restoreSwitches();
        stopwatch.printDuration("Stop: Reading State of SampleBankSwitcher");
        MidiManager.getInstance().start();
        // the MIDI devices are closed when the program ends
        Start.registerExitTasks(new Runnable() {
            public void run() {
                MidiManager.getInstance().close();
            }
        });
        samplerGrid.requestFocus();
    }

    /**
     * Does nothing unless checking for updates on startup is enabled. The same ApplicationExitTask
     * goes to the constructor and to checkForUpdates.
     */
    private void setupUpdater() {
        if (!SystemPreferences.getInstance().g_isCheckForUpdatesOnStartup()) {
            return;
        }

        Runnable exitAction = new ApplicationExitTask(this);
        UpdateChecker updateChecker = new UpdateChecker(
                SystemPreferences.getInstance().getAppName(),
                SystemPreferences.getInstance().getAppVersion(),
                SystemPreferences.getInstance().getAppCast(),
                SystemPreferences.getInstance().getAppExecutable(),
                SystemPreferences.getInstance().getAppPreferences(), exitAction);

        updateChecker.setNotesLink(SystemPreferences.getInstance().getAppWebsite());
        updateChecker.setRunning(true);
        updateChecker.checkForUpdates(exitAction);

    }

    /**
     * The empty array is not null, so loadSampleBank still puts the SampleBankLoadTask first.
     */
    public void loadCurrentBank() {
        loadSampleBank(SampleBankManager.getInstance().getCurrentBank(), new Runnable[0]);
    }

    public void quitWithCleanup() {
        // noSave is true, so the current bank and the window layout are not saved on this path.
        final Runnable run = new RestartAppTask(this);
        // The restart task may show a message during shutdown, which needs a free event thread.
        new Thread(() -> exit(true, run)).start();
    }

    /**
     * Restores the divider first, once the content panel has a width. On first start it switches
     * to banks mode before importing, so the bank panel shows the imported banks. Then a bank
     * given at launch is opened and the update check starts.
     */
    public void handleStartup() {
        restoreDividerLocation();
        if (Start.isFirstStart()) {
            logger.info("First start after installation...import default samplebanks...");
            setMode(AppMode.MODE_BANKS);
            importDefaultBanks();
        } else {
            logger.info("not the first start");
        }
        openStartupBank();
        setupUpdater();

    }

    /**
     * Imports every bundled set in order and selects the first one that was added. For example,
     * with A missing and B and C imported, the bank list selection is cleared and B is selected.
     */
    public void importDefaultBanks() {
        SampleChoice first = null;
        BundledSampleSet[] bundled = BundledSampleSet.all();
        for (BundledSampleSet set : bundled) {
            SampleChoice switchedBank = importDefaultBank(set.fileName);
            if (switchedBank != null && first == null) {
                first = switchedBank;
            }
        }
        if (first != null) {
            MainWindow.getInstance().getSecondaryPanel().getBankList().clearSelection();
            first.setSelected(true);
        }
    }

    /**
     * Returns null for a missing file, for an import that returns null (after showing a sheet) and
     * for an import exception (after logging it). On success it stores the bank's file path as the
     * last bank and returns the new switch.
     */
    private SampleChoice importDefaultBank(String sampleBankFilename) {
        File sampleBankFile = null;
        if (sampleBankFilename != null) {
            sampleBankFile = new File(sampleBankFilename);
        }
        if (sampleBankFile == null || !sampleBankFile.exists()) {
            logger.info("SampleBank " + sampleBankFilename + " does not exist! Can'be imported after installation...");
            return null;

        }
        SampleBank sampleBank = null;
        try {
            logger.info("importSampleBank " + sampleBankFile);
            sampleBank = SampleBankManager.getInstance().importSampleBankArchive(sampleBankFile);
            if (sampleBank == null) {
                JSheet.showMessageSheet(MainWindow.this, "Couldn't import default TelvoZo SampleBank " + sampleBankFile.getName() + " because of an unknown error.");
                return null;
            }
            SystemPreferences.getInstance().setLastSampleBankFile(sampleBank.getFile().getAbsolutePath());
            return bankSwitcher.addSwitchWithBank(sampleBank);
        } catch (SampleBankImportException exc) {
            logger.log(Level.WARNING, "", exc);
        }
        return null;

    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Component.setEnabled on a container does not pass down to its children, so only the content
     * pane's own enabled flag changes.
     */
    public void setContentEnabled(boolean contentPanelClickable) {
        getContentPane().setEnabled(contentPanelClickable);
    }

    public void showInfoWindow() {
        InfoWindow.getInstance().open();
    }

    /**
     * Saves the current bank first. The dialog is created once with whatever bank is current at
     * that first call, and later calls show the same dialog again.
     */
    public void showSampleBankWindow() {
        rememberCurrentBank();
        if (sampleBankWindow == null) {
            sampleBankWindow = new SampleBankDialog(MainWindow.getInstance(), SampleBankManager.getInstance().getCurrentBank());
        }
        sampleBankWindow.showSheet(true);
    }

    public void showSettings() {
        SetupDialog dialog = SetupDialog.getInstance(this);
        dialog.showFrame();
    }

    public void startSequencer() {
        sequencer.start();
    }

    public void stopSequencer() {
        sequencer.stop();
    }

    /**
     * Keys are KeyStroke strings and values are action commands. The new map replaces the grid's
     * whole WHEN_IN_FOCUSED_WINDOW map, and a null map leaves the old one in place.
     */
    public void bindKeyMap(HashMap keymap) {
        if (keymap == null) {
            return;
        }
        ComponentInputMap im = new ComponentInputMap(samplerGrid);
        for (Iterator it = keymap.keySet().iterator(); it.hasNext();) {
            String keyCode = (String) it.next();
            String actionCommand = (String) keymap.get(keyCode);
            im.put(KeyStroke.getKeyStroke(keyCode), actionCommand);
        }
        samplerGrid.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, im);
    }

    /**
     * Uses only the first launch argument, turned into an absolute path. It must exist and have an
     * .sbkz extension in any case, so "Drums.SBKZ" is accepted.
     */
    private void openStartupBank() {
        if (Start.launchArgs == null || Start.launchArgs.length < 1) {
            return;
        }
        File bankFile = new File(Start.launchArgs[0]).getAbsoluteFile();
        if (bankFile == null || !bankFile.exists()) {
            return;
        }
        String fileExt = FileUtils2.getFileExtension(bankFile);
        if (fileExt == null
                || !fileExt.equalsIgnoreCase("sbkz")) {
            return;
        }
        importSampleBanks(new File[]{bankFile});
    }

    /**
     * The corner size is a static field shared by every SampleSlotButtonUI, so each button
     * recomputes its gradients and repaints.
     */
    public void setCellDisplayMode(int index) {
        SampleSlotButtonUI.SLOT_CORNER_SIZE = index;
        for (SampleSlotButton btn : (ArrayList<SampleSlotButton>) getSamplerGrid().getButtons()) {
            btn.getSlotUI().updateGradients();
            btn.repaint();
        }
    }

    public void setSamplerPage(int pageNumber) {
        getSamplerGrid().showPage(pageNumber);
    }

    /**
     * Loads only when the manager allows the current bank to be replaced, and then saves the
     * window layout. It returns false and changes nothing otherwise.
     */
    public boolean activateBank(SampleBank bank) {
        if (SampleBankManager.getInstance().canReplaceBank(bank)) {
            loadSampleBank(bank, new Runnable[0]);
            saveWindowLayout();
            return true;
        }
        return false;
    }

    /**
     * Clones the current bank, adds the localized copy suffix to the name, derives the file name
     * from the new name and saves the clone there. The current bank stays selected.
     */
    public void duplicateBank() {
        SampleBank bank = SampleBankManager.getInstance().getCurrentBank();
        SampleBank duplicatedBank = bank.clone();
        duplicatedBank.setName(bank.getName() + " " + Config.getInstance().getText("general/message[@id='copy']"));
        duplicatedBank.setFilenameFromSampleBankName();
        SampleBankManager.getInstance().saveBank(duplicatedBank, duplicatedBank.getFile());
    }

    /**
     * Loads the window icons from the classpath folder given to loadIcons.
     */
    @Override
    protected void initIcon() {
        this.loadIcons("/res/pics/icon/");
    }
}
