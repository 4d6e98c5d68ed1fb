/*
 * Sidebar for configuring slots and the current sample bank: a header with a revert button and a
 * select-by-trigger checkbox above a scrolling stack of seven collapsible panes. Each pane has its
 * own listener that reacts when the pane expands or collapses. refreshPanes reloads only the
 * expanded panes. Showing the sidebar backs up the current bank and hiding it saves the bank; the
 * revert button restores that backup, and slot events of type 8 take a fresh one. Selection
 * changes in the shared slot list switch between the panes and a no-selection message.
 */
package telvozo;

import ch.randelshofer.quaqua.JSheet;
import ch.randelshofer.quaqua.SheetListener;

import com.solvato.telvozo.main.EditButtonLayerUI;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SlotConfigDialog;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventDispatcher;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public class SamplebankSidebar extends JXPanel implements SlotEventListener, ItemListener, ListSelectionListener {
    private MainWindow appContext;
    /**
     * Holds the current bank's slots; setBank replaces its model, and selecting an item leads to
     * updateSelection.
     */
    private StyledComboBox slotCombo;
    /**
     * Holds the panes in the order they were added. getActivePane and refreshPanes walk its pane
     * list in that order.
     */
    private TaskPaneGroup paneContainer;
    private TaskPane generalPane;
    private TaskPane playbackPane;
    private TaskPane colorsPane;
    private TaskPane shortcutPane;
    private TaskPane midiPane;
    /**
     * The content panels are package-visible so the pane listeners and the revert handler can
     * reach them.
     */
    MidiSlotConfigPanel midiPanel;
    SlotSettingsPanel playbackPanel;
    KeyShortcutPanel keyboardPanel;
    SlotConfigPanel generalPanel;
    SlotAppearancePanel colorsPanel;
    private ArrayList paneList;
    MixRecordingPanel recordingPanel;
    private TaskPane recordingPane;
    SampleBankSettingsPanel samplebankPanel;
    private TaskPane samplebankPane;
    private Config config;
    private JXLabel noSelectionLabel;
    /**
     * Package-visible so SelectByTriggerListener can read the checkbox state when storing the
     * preference.
     */
    SkinnedCheckBox selectByTriggerBox;
    private Logger logger;

    public SamplebankSidebar(MainWindow mainWindow) {
        logger = Logger.getLogger(getClass().getName());
        appContext = mainWindow;
        // Slot events of type 8 reach onSlotEvent, which backs up the current bank.
        SlotEventDispatcher.getInstance().addListener(this);
        config = Config.getInstance();
        buildUi();
        // Selection changes in the shared slot list reach valueChanged, which switches between the
        // panes and the no-selection label.
        EditButtonLayerUI.slotList.addListSelectionListener(this);
    }

    private void buildUi()
    {
        setBackground(Theme.transparent);
        // A single painter instance backs both the sidebar and the pane container, so the same
        // tiled pattern appears behind both.
        LogoPainter logoPainter = new LogoPainter();

        setBackgroundPainter(logoPainter);
        paneContainer = new PaneStack(this);
        paneContainer.setBackgroundPainter(logoPainter);
        // The tabs must be built before the addPane calls and before setContentVisible at the end,
        // because both read the pane fields.
        buildSlotCombo();
        buildSamplebankTab();
        buildGeneralTab();
        buildPlaybackTab();
        buildAppearanceTab();
        buildShortcutTab();
        buildMidiTab();
        buildRecordingTab();
        // Eight rows: seven panes, then the growing row for the no-selection label.
        paneContainer.setLayout(new MigLayout("hidemode 2, ins 0,gap 5, flowy,fill","[fill,grow]","0![][][][][][][][grow]"));
        paneContainer.setBorder(null);
        // The order of these calls is the top-to-bottom display order and the order that
        // getActivePane and refreshPanes follow.
        paneContainer.addPane(samplebankPane);
        paneContainer.addPane(generalPane);
        paneContainer.addPane(playbackPane);
        paneContainer.addPane(colorsPane);
        paneContainer.addPane(shortcutPane);
        paneContainer.addPane(midiPane);
        paneContainer.addPane(recordingPane);
        // The label goes into the last, growing row and is visible only while
        // setContentVisible(false) is in effect.
        noSelectionLabel = new JXLabel("Please select one or more slot(s)");
        config.configureComponent(noSelectionLabel, "sidebar/jlabel[@id='no_selection']");
        noSelectionLabel.setFont(noSelectionLabel.getFont().deriveFont(Font.PLAIN, 20F));
        noSelectionLabel.setForeground(Theme.mutedBlue);
        noSelectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        noSelectionLabel.setTextAlignment(JXLabel.TextAlignment.CENTER);
        noSelectionLabel.setLineWrap(true);
        paneContainer.add(noSelectionLabel, "grow,center, gap 10 10 10 10");
        selectByTriggerBox = new SelectByTriggerBox(this, "Select Slot by Trigger");
        config.configureButton(selectByTriggerBox, "dialog[@id='slot_configuration']/jbutton[@id='select_slot_by_trigger']");
        selectByTriggerBox.addItemListener(new SelectByTriggerListener(this));
        // The checkbox starts from the stored preference; later changes are written back by
        // SelectByTriggerListener.
        selectByTriggerBox.setSelected(SystemPreferences.getInstance().g_isSelectSlotByTrigger());
        SmallRoundButton smallRoundButton = new SmallRoundButton();
        config.configureButton(smallRoundButton, "dialog[@id='slot_configuration']/jbutton[@id='revert']");
        smallRoundButton.addActionListener(new RevertActionListener(this));
        // In the header the revert button sits on the left and the checkbox is pushed to the
        // right.
        HeaderPanel headerPanel = new HeaderPanel(new MigLayout("ins 7", "[]push[]", "[]"));
        headerPanel.add(smallRoundButton, "");
        headerPanel.add(selectByTriggerBox, "wmin 0");
        ScrollPanel scrollPanel = new ScrollPanel(paneContainer);
        scrollPanel.setBorder(null);
        scrollPanel.setOpaque(false);
        scrollPanel.getViewport().setOpaque(false);
        // The header is docked to the top, and the scroll panel fills the growing second row with
        // no gaps.
        setLayout(new MigLayout(" ins 0", "[fill,grow]", "0![pref]0![fill,grow]"));
        add(headerPanel, "dock north,grow");
        add(scrollPanel, "cell 0 1, grow ");
        // The sidebar starts with the content panes shown and the no-selection label hidden.
        setContentVisible(true);
    }

    /**
     * Shows either the content panes or the no-selection label. The sample bank and recording
     * panes stay visible in both cases. When the sample bank pane is expanded, this method also
     * expands the general pane.
     */
    public void setContentVisible(boolean paramBoolean) {
        noSelectionLabel.setVisible(!paramBoolean);
        generalPane.setVisible(paramBoolean);
        playbackPane.setVisible(paramBoolean);
        colorsPane.setVisible(paramBoolean);
        shortcutPane.setVisible(paramBoolean);
        midiPane.setVisible(paramBoolean);
        if (!samplebankPane.isCollapsed()) {
            generalPane.setCollapsed(false);
        }
    }

    /**
     * Returns the currently active (i.e. expanded) pane.
     *
     * @return The active pane, <code>null</code> if none found.
     */
    public ExclusiveTaskPane getActivePane()
    {
        // Returns the first expanded pane in pane-list order and skips null entries. Every
        // non-null entry is cast to ExclusiveTaskPane.
        ArrayList list = paneContainer.getPanes();
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            ExclusiveTaskPane exclusiveTaskPane = (ExclusiveTaskPane) iterator.next();
            if (exclusiveTaskPane == null) continue;
            if (exclusiveTaskPane.isCollapsed() == false)
                return exclusiveTaskPane;
        }
        return null;
    }

    /**
     * Returns the General pane.
     */
    public TaskPane getGeneralPane()
    {
        return generalPane;
    }

    /**
     * Returns the Sample Bank pane.
     */
    public TaskPane getSamplebankPane()
    {
        return samplebankPane;
    }

    private void buildSlotCombo()
    {
        slotCombo = new StyledComboBox();
        slotCombo.addItemListener(this);
    }


    private void buildSamplebankTab() {
        samplebankPanel = new SampleBankSettingsPanel(true);
        // Built as editable, so the name field and spinners in this pane really change the bank.
        samplebankPane = new TaskPane(paneContainer);
        samplebankPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/generalsamplebank/message[@id='tab_samplebank_general']"));
        samplebankPane.setContent(samplebankPanel);
        samplebankPane.addPropertyChangeListener(new SamplebankPaneListener(this));
        samplebankPane.setOpaque(false);
        samplebankPane.setMinimumSize(new Dimension(0, 0));
    }

    private void buildGeneralTab()
    {
        generalPanel = new SlotConfigPanel();
        generalPane = new TaskPane(paneContainer);
        generalPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/general/message[@id='tab_general']"));
        generalPane.setContent(generalPanel);
        generalPane.addPropertyChangeListener(new GeneralPaneListener(this));
        generalPane.setOpaque(false);
        generalPane.setMinimumSize(new Dimension(0,0));
    }

    private void buildRecordingTab()
    {
        recordingPanel = new MixRecordingPanel();
        recordingPane = new TaskPane(paneContainer);
        // This title is fixed text, whereas the other panes look up their titles through Config.
        recordingPane.setTitle("Recording");
        recordingPane.setContent(recordingPanel);
        recordingPane.addPropertyChangeListener(new RecordingPaneListener(this));
        recordingPane.setOpaque(false);
        recordingPane.setMinimumSize(new Dimension(0,0));
    }


    private void buildPlaybackTab()
    {
        playbackPanel = new SlotSettingsPanel();
        playbackPane = new TaskPane(paneContainer);
        playbackPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']"));
        playbackPane.addPropertyChangeListener(new CollapsePaneListener(this));
        playbackPane.setContent(playbackPanel);
        // getBackground() returns Theme.transparent here, because buildUi sets that colour before
        // it builds the tabs.
        playbackPane.setBackground(getBackground());
        playbackPane.setMinimumSize(new Dimension(0,0));
    }

    private void buildAppearanceTab()
    {
        colorsPanel = new SlotAppearancePanel();
        colorsPane = new TaskPane(paneContainer);
        colorsPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']"));
        colorsPane.addPropertyChangeListener(new CollapsibleToggleListener(this));
        colorsPane.setContent(colorsPanel);
        colorsPane.setBackground(getBackground());
        colorsPane.setMinimumSize(new Dimension(0,0));
    }

    private void buildShortcutTab()
    {
        keyboardPanel = new KeyShortcutPanel();
        shortcutPane = new TaskPane(paneContainer);
        shortcutPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']"));
        shortcutPane.addPropertyChangeListener(new KeyboardPaneListener(this));
        shortcutPane.setContent(keyboardPanel);
        shortcutPane.setBackground(getBackground());
        shortcutPane.setMinimumSize(new Dimension(0,0));
    }

    private void buildMidiTab()
    {
        midiPanel = new MidiSlotConfigPanel();
        midiPane = new TaskPane(paneContainer);
        midiPane.setTitle(Config.getInstance().lookup("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']"));
        midiPane.addPropertyChangeListener(new MidiPaneListener(this));
        midiPane.setContent(midiPanel);
        midiPane.setBackground(getBackground());
        midiPane.setMinimumSize(new Dimension(0,0));
    }

    /**
     * Updates the selection.
     */
    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
        // Only the SELECTED half of a selection change is handled, so each change triggers a
        // single update.
        if (itemevent.getStateChange() == ItemEvent.SELECTED)
        {
            updateSelection();
        }
    }

    /**
     * Updates list after the bank changed.
     *
     * @param sampleBank The new bank.
     */
    public void setBank(SampleBank sampleBank)
    {
        DefaultComboBoxModel comboBoxModel;
        // Without a bank the panes are hidden and the combo box gets an empty model.
        if (sampleBank == null)
        {
            setContentVisible(false);
            comboBoxModel = new DefaultComboBoxModel();
        }
        else
        {
            ArrayList activeSlots = sampleBank.getSamples();
            // A DefaultComboBoxModel built from an array selects its first element, so a non-empty
            // bank starts with its first slot selected.
            comboBoxModel = new DefaultComboBoxModel(activeSlots.toArray());
        }
        slotCombo.setModel(comboBoxModel);
        // Applies the model's selection; with an empty model the selected item is null.
        updateSelection();
    }

    private void updateSelection()
    {
        SampleBankSlot sampleBankSlot = (SampleBankSlot) slotCombo.getSelectedItem();
        selectSlot(sampleBankSlot);
    }

    public void selectSlot(SampleBankSlot sampleBankSlot)
    {
    }

    public void setSelectedSlot(SampleBankSlot sampleBankSlot)
    {
        slotCombo.setSelectedItem(sampleBankSlot);

    }

    public StyledComboBox getSlotCombo()
    {
        return slotCombo;
    }

    /**
     * Asks whether to save changes to the current bank. On yes it clears the toggle of every slot
     * in the sampler grid and returns true; any other answer returns false.
     */
    public boolean confirmSaveChanges()
    {
        Config config = Config.getInstance();
        String title = config.lookup("samplebank/dialog[@id='save_Changes']/title");
        String msg = config.lookup("samplebank/dialog[@id='save_Changes']/message");
        SampleBank sampleBank = SampleBankManager.getInstance().getCurrentBank();
        // The looked-up message is used as a format pattern with the bank name as its argument;
        // without a named bank it is shown unformatted.
        if (sampleBank != null && sampleBank.getName() != null)
            msg = String.format(msg, sampleBank.getName());
        // The one-element array lets SheetResultListener write the answer back. -1 is not
        // YES_OPTION, so the answer counts as no unless a yes is stored.
        int[] result = { -1 };
        if (HC_OS.isMacOSX())
        {
            SheetListener listener = new SheetResultListener(this, result);
            JSheet.showOptionSheet(this, msg,
                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
                null, null, null, listener
            );
        }
        else result[0] = Dialogs.showDialog(this, msg, title, 0);
        if (result[0] == JOptionPane.YES_OPTION)
        {
            SlotConfigDialog.setDialogShown(false);
            // Each slot of the current bank is looked up in the sampler grid by its slot number,
            // and that slot's toggle is deselected.
            ArrayList slots = SampleBankManager.getInstance().getCurrentBank().getSamples();
            for (Iterator iterator = slots.iterator(); iterator.hasNext();)
            {
                SampleBankSlot sampleBankSlot = (SampleBankSlot) iterator.next();
                MainWindow.getInstance().getSamplerGrid().getSlotPanel(sampleBankSlot.getSlotNr()).getSlotView().getToggle().setSelected(false);
            }
            return true;
        }
        return false;

    }

    @Override
    public void onSlotEvent(SlotEvent slotEvent)
    {
        // A type 8 event takes a new backup, so a later revert returns to the bank as it was at
        // that event.
        if (slotEvent.getType() == 8)
            SampleBankManager.getInstance().backupBank();
    }

    /**
     * Overriden to refresh the panes when shown.
     */
    @Override
    public void setVisible(boolean set)
    {
        // Hiding a hidden sidebar does nothing (no second save).
        if (!set && !isVisible()) return;
        if (set)
        {
            // The backup is taken before the panes refresh, so revert restores the bank as it was
            // when the sidebar was shown.
            SampleBankManager.getInstance().backupBank();
            refreshPanes();

        }
        else
        {
            // Hiding clears the MIDI manual toggle and saves the bank before the component
            // actually hides.
            midiPanel.getManualToggle().setSelected(false);
            SampleBankManager.getInstance().saveCurrentBank();
        }
        super.setVisible(set);
    }

    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        // While the sidebar is hidden, selection changes are ignored; setVisible(true) refreshes
        // the panes anyway.
        if (isVisible() == false) return;
        ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
        // A null or empty slot selection shows the no-selection message instead of the panes.
        if (slots == null || slots.size() <= 0)
        {
            setContentVisible(false);
            return;
        }
        // The panes are refreshed before they become visible.
        refreshPanes();
        setContentVisible(true);
    }


    /**
     * Refreshes the content of every expanded pane.
     */
    final void refreshPanes()
    {
        // Collapsed panes are skipped. The general, keyboard, MIDI and sample bank pane listeners
        // refresh their panel when it expands instead. Each pane is cast to TaskPane to reach its
        // content.
        ArrayList paneList = paneContainer.getPanes();
        for (Iterator iterator = paneList.iterator(); iterator.hasNext();)
        {
            ExclusiveTaskPane exclusiveTaskPane = (ExclusiveTaskPane) iterator.next();
            if (exclusiveTaskPane.isCollapsed() == false)
                ((TaskPane) exclusiveTaskPane).getContent().refresh();
        }
    }

    public SlotConfigPanel getGeneralPanel()
    {
        return generalPanel;
    }
}
