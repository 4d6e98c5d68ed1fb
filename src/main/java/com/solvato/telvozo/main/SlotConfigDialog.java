/*
 * Singleton slot editor: one panel hosted in a HudWindow dialog on macOS or a SlotConfigWindow
 * elsewhere, holding a tab bar, a swappable content cell and OK/Cancel buttons. showAt selects the
 * slot in the shared slot list and clones the slot and the bank's key, MIDI and MIDI-out maps as
 * backups. It then restores the last-used tab. Selecting a tab calls itemStateChanged, which
 * refreshes the matching panel and swaps it into the content cell. saveSettings commits by
 * dispatching a SlotEvent and remembers the tab index. cancelEdit puts the backups back into the
 * bank and onto the grid button, and it has something to restore only after showAt has run.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.HudWindow;
import com.solvato.telvozo.midi.MidiActionListener;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

import telvozo.Config;
import telvozo.GradientBar;
import telvozo.KeyShortcutPanel;
import telvozo.MidiKey;
import telvozo.MidiSlotConfigPanel;
import telvozo.MultiFireButton;
import telvozo.NamedButton;
import telvozo.NormalizedFile;
import telvozo.SkinnedToggleButton;
import telvozo.SlotAppearancePanel;
import telvozo.SlotConfigPanel;
import telvozo.SlotSettingsPanel;

/**
 * Dialog for configuring a sampler slot. Contains slot tabs for files,
 * playback, colors, key shortcuts and midi configuration.
 * 
 * To show the dialog, call: <code>SlotConfigDialog.getInstance().showAt(point, true, button)</code>.
 */
public class SlotConfigDialog extends JXPanel implements MidiActionListener, ItemListener, ListSelectionListener {

	/**
	 * Created lazily by getInstance; main builds its own instance without setting this field.
	 */
	public static SlotConfigDialog instance;
	
	/**
	 * Set to true only by saveSettings within this class; other code can change it through
	 * setDialogShown.
	 */
	private static boolean dialogShown = false;
	/**
	 * These messages are looked up once, during class initialization, so they keep the Config text
	 * that was in effect at that moment.
	 */
	private static String noSampleFileMessage = telvozo.Config.getInstance().getText("dialog[@id='slot_configuration']/general/message[@id='no_sample_file']");
	public static String noImageFileMessage = telvozo.Config.getInstance().getText("dialog[@id='slot_configuration']/general/message[@id='no_image_file']");
	
	/**
	 * Action commands of the tab buttons. Every command except SOUND_COMMAND is also a key in
	 * panelsByCommand.
	 */
	private static final String FILES_COMMAND = "files";
	private static final String PLAYMODE_COMMAND = "playmode";
	private static final String COLORS_COMMAND = "colors";
	private static final String SHORTCUTS_COMMAND = "shortcuts";
	private static final String MIDI_COMMAND = "midi";
	private static final String SOUND_COMMAND = "sound";
	
	public static final String coverLabel = "<cover>";
	
	// model/config
	private Config messages;
	private SystemPreferences preferences;
	private JDialog dialog;
	private Logger logger = Logger.getLogger(this.getClass().getName());
	/**
	 * Slot being edited, taken from the button passed to showAt.
	 */
	private SampleBankSlot currentSlot;
	private String statusText;
	private SampleSlotButton slotView;
	private File sampleFile;
	
	// ui
	private CardLayout cardLayout;
	private SkinnedToggleButton filesTab;
	private ButtonGroup tabGroup;
	private JXPanel contentPanel;
	private SkinnedToggleButton midiTab;
	private SkinnedToggleButton shortcutsTab;
	private SkinnedToggleButton colorsTab;
	private SkinnedToggleButton playModeTab;
	private HudWindow hudWindow;
	private static boolean selectingSlot = false;

	/**
	 * Maps a tab's action command to its content panel. buildPanels fills it, and itemStateChanged
	 * reads it when a tab is selected.
	 */
	private HashMap panelsByCommand = new HashMap();
	/**
	 * Panel now in the content cell. It is removed before the next one is added, so the cell holds
	 * a single panel.
	 */
	private Component currentPanel;

	private NamedButton soundTab;
	
	// panels
	private MidiSlotConfigPanel midiPanel;
	private KeyShortcutPanel shortcutsPanel;
	private SlotAppearancePanel colorsPanel;
	private SlotSettingsPanel playModePanel;
	private SlotConfigPanel filesPanel;
	
	// backups
	private SampleBankSlot originalSlot;
	/**
	 * Together with originalSlot, these are the state captured by backupSlot and written back by
	 * cancelEdit. HashMap.clone is shallow, so the map values are shared with the live maps.
	 */
	private HashMap keyMapBackup;
	private HashMap midiMapBackup;
	private HashMap midiOutMapBackup;

	public static boolean isDialogShown() {
		return dialogShown;
	}
	
	/**
	 * Synchronized so that two threads making the first call cannot both construct a dialog.
	 */
	public static synchronized SlotConfigDialog getInstance() {
		if (instance == null) instance = new SlotConfigDialog();
		return instance;
	}

	/**
	 * Linear scan that returns the first key whose mapped value equals value, cast to String, or
	 * null when no value matches. For example, {"a"->1, "b"->2} with value 2 returns "b". When
	 * several keys share a value, which key is returned depends on HashMap iteration order. A null
	 * value in the map throws NullPointerException at equals.
	 */
	public static String keyForValue(HashMap hashMap, Object value) {
		Object[] keys = hashMap.keySet().toArray();
		for (Object element : keys) {
			if (hashMap.get(element).equals(value))
				return (String) element;
		}
		return null;
	}

	/**
	 * Creates the host dialog before buildPanels, because createButtonPanel sets the dialog's root
	 * pane default button. On macOS the HudWindow supplies the dialog; elsewhere a
	 * SlotConfigWindow is used, and closing it triggers cancelEdit.
	 */
	private SlotConfigDialog() {
		
		setBackground(new Color(0x1C1C1C));
		if (HC_OS.isMacOSX()) {
			
			hudWindow = new HudWindow("", MainWindow.getInstance());
			dialog = hudWindow.getJDialog();
			// give the root pane a transparent background
			dialog.getRootPane().setOpaque(true);
			Color backgroundColor = new Color(0, true);
			dialog.getRootPane().setBackground(backgroundColor);

			dialog.setResizable(true);
			setOpaque(true);
		} else {			
	    dialog = new SlotConfigWindow(this, MainWindow.getInstance());
			dialog.addWindowListener(new CloseWindowListener(this));
		}
		// The dialog is centered again at the end of the constructor, after pack has fixed its
		// final size.
		dialog.setLocationRelativeTo(null);
		dialog.setSize(390, 400);
		messages = Config.getInstance();
		preferences = SystemPreferences.getInstance();
		buildPanels();
		
		// key bindings
		String key = "cancel";
		// WHEN_FOCUSED means Escape fires only while this panel itself has focus, not while one of
		// its child components does.
		getInputMap(WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), key);
		getActionMap().put(key, new CancelAction(this));
		
		if (HC_OS.isMacOSX()) {
			hudWindow.getContentPane().setLayout(new MigLayout("ins 0", "fill,grow", "fill,grow"));
			hudWindow.getContentPane().add(this, "grow");
		} else {
			dialog.add(this);
		}
		
		// listen to slot selection
		EditButtonLayerUI.slotList.addListSelectionListener(this);
		// Registering on the shared slot list lets a selection made elsewhere reopen the editor
		// through valueChanged. pack then replaces the 390x400 size with the panel's preferred
		// size.
		dialog.pack();
		dialog.setLocationRelativeTo(null);
	}

	final void applySettings() {
		saveSettings(false);
	}

	/**
	 * Tab bar is docked north, the content cell is at cell 0 1, and the buttons are docked south,
	 * with the files panel shown first. The dialog must already exist, because createButtonPanel
	 * writes its default button.
	 */
	protected void buildPanels() {
		this.addMouseListener(new SlotConfigMouseListener(this));
		
		setLayout(new MigLayout("ins 0 ", "[fill,grow]", "[grow][]"));
		JComponent tabBar = createTabBar();
		add(tabBar, "dock north, grow");
				
		contentPanel = new JXPanel();
		contentPanel.setOpaque(false);
		
		midiPanel = new MidiSlotConfigPanel();
		shortcutsPanel = new KeyShortcutPanel();
		colorsPanel = new SlotAppearancePanel();
		playModePanel = new SlotSettingsPanel();
		filesPanel = new SlotConfigPanel();
		
		panelsByCommand.put(FILES_COMMAND, filesPanel);
		panelsByCommand.put(PLAYMODE_COMMAND, playModePanel);
		panelsByCommand.put(COLORS_COMMAND, colorsPanel);
		panelsByCommand.put(SHORTCUTS_COMMAND, shortcutsPanel);
		panelsByCommand.put(MIDI_COMMAND, midiPanel);
		
		Component panel = (Component)panelsByCommand.get(FILES_COMMAND);
		// On the first build currentPanel is still null, so nothing is removed.
		if (currentPanel != null) {
			remove(currentPanel);
		}
		add(panel, "cell 0 1,grow");
		currentPanel = panel;
		
		JComponent buttons = createButtonPanel();
		add(buttons, "dock south,grow, gapbottom 10");
	}

	/**
	 * All six tabs are put in one ButtonGroup, so selecting one deselects the others and fires
	 * itemStateChanged for both. Group insertion order fixes the indices used by selectedTabIndex
	 * and tabAt: files 0, play mode 1, colors 2, shortcuts 3, midi 4, sound 5.
	 */
	private JComponent createTabBar() {
		tabGroup = new ButtonGroup();
		filesTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/general/message[@id='tab_general']"));
		filesTab.setActionCommand(FILES_COMMAND);
		filesTab.addItemListener(this);
		tabGroup.add(filesTab);	

		playModeTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']"));
		playModeTab.setActionCommand(PLAYMODE_COMMAND);
		playModeTab.addItemListener(this);
		tabGroup.add(playModeTab);

		colorsTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']"));
		colorsTab.setActionCommand(COLORS_COMMAND);
		colorsTab.addItemListener(this);
		tabGroup.add(colorsTab);
		
		shortcutsTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']"));
		shortcutsTab.setActionCommand(SHORTCUTS_COMMAND);
		shortcutsTab.addItemListener(this);
		tabGroup.add(shortcutsTab);		
		
		midiTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']"));
		midiTab.setActionCommand(MIDI_COMMAND);
		midiTab.addItemListener(this);
		tabGroup.add(midiTab);
		
		soundTab = new NamedButton("", Config.getInstance().getText("dialog[@id='slot_configuration']/midi/message[@id='tab_sound']"));
		soundTab.setActionCommand(SOUND_COMMAND);
		soundTab.addItemListener(this);
		tabGroup.add(soundTab);

			GradientBar decorator = new GradientBar();
			decorator
					.setLayout(new MigLayout("insets 0, gap 0, flowx", "[]", "[]"));
			decorator.add(filesTab, "");
			decorator.add(playModeTab, "");
			decorator.add(colorsTab, "");
			decorator.add(shortcutsTab, "");
			decorator.add(midiTab, "");
      return decorator;
	}

	/**
	 * OK and Cancel share cell 0 0 with the tags ok and cancel, so MigLayout places them in the
	 * platform's button order, centered between the push gaps. Making OK the root pane default
	 * button lets Enter fire it.
	 */
	private JPanel createButtonPanel() {
		MultiFireButton apply = new ApplyButton(this);
    messages.applyTo(apply, "dialog[@id='slot_configuration']/jbutton[@id='apply']");
		apply.addActionListener(new ApplyButtonListener(this));
		MultiFireButton ok = new OkButton(this);
    messages.applyTo(ok, "dialog[@id='slot_configuration']/jbutton[@id='ok']");
		ok.addActionListener(new OkButtonListener(this));
		ok.setDefaultCapable(true);
		MultiFireButton cancel = new CancelButton(this);
    messages.applyTo(cancel, "dialog[@id='slot_configuration']/jbutton[@id='cancel']");
		cancel.addActionListener(new CancelButtonListener(this));
		JPanel panel = new JPanel();
		panel.setLayout(new MigLayout("ins 0,", "push[]push", "[]"));
		panel.setOpaque(false);
		panel.add(ok, "cell 0 0,tag ok");
		panel.add(cancel, "cell 0 0,tag cancel");
		dialog.getRootPane().setDefaultButton(ok);
		return panel;
	}

	/**
	 * With close false (Apply), setVisible(true) keeps the dialog showing; with close true (OK),
	 * it is hidden and every slot's edit toggle is cleared afterwards. The tab index is stored for
	 * the next showAt. The backups are left in place, so a later cancel still restores the state
	 * captured when showAt last ran.
	 */
	final void saveSettings(boolean close) {
			
		setDialogShown(true);
		
		// save currently selected index
		preferences.setLastSlotConfigDialogTabIndex(selectedTabIndex());
		
		// commit
		SlotEventDispatcher.getInstance().dispatch(new SlotEvent(6));
		dialog.setVisible(!close);
		
		// refresh sampler
		MainWindow.getInstance().getSamplerGrid().refresh();
		
		// reset manual toggle
		midiPanel.getManualToggle().setSelected(false);
		
		if (close) {
			clearSlotSelections();
		}
	}

	public static void setDialogShown(boolean dialogShown) {
		SlotConfigDialog.dialogShown = dialogShown;
	}

	/**
	 * Returns the position of the selected tab in group order, found by matching action commands,
	 * or -1 if no button matches. If no tab is selected, getSelection returns null and this throws
	 * NullPointerException.
	 */
	private int selectedTabIndex() {
		String selected = tabGroup.getSelection().getActionCommand();
		Enumeration buttons = tabGroup.getElements();
		int pos = 0;
		while (buttons.hasMoreElements()) {
			SkinnedToggleButton button = (SkinnedToggleButton)buttons.nextElement();
			if (button.getActionCommand().equals(selected)) {
				return pos;
			}
			pos++;
		}		
		return -1;
	}

	/**
	 * Walks every slot of the current bank and clears the edit toggle on its grid button, skipping
	 * slots that have no button. The cast requires getSamples to return an ArrayList.
	 */
	private void clearSlotSelections() {
		ArrayList<SampleBankSlot> slots = (ArrayList<SampleBankSlot>) SampleBankManager.getInstance().getCurrentBank().getSamples();
		for (SampleBankSlot slot : slots) {
			SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
			if (button != null) {
				button.getLayerUI().getEditButton().setSelected(false);
			}
		}
	}
	
	/**
	 * Restores only when showAt has taken a backup. The clone replaces the live slot in the bank's
	 * list and on the button, the slot's audio is reloaded if needed, and the three maps are put
	 * back, with the key map also rebound in the main window. The dialog is hidden in every case.
	 * The backups are kept, so a second cancel repeats the restore with the same clone.
	 */
	final void cancelEdit() {

		if (originalSlot != null) {
			SampleSlotButton sampleSlot = MainWindow.getInstance().getSamplerGrid().getSlotButton(originalSlot.getSlotNr());
			SampleBankSlot oldSettings = sampleSlot.getSlot();
			
			// switch over, in the bank as well as on the button
			ArrayList samples = originalSlot.getSampleBank().getSamples();
			// indexOf compares with equals. At -1 the bank list is left unchanged, and only the
			// button receives the backup.
			int index = samples.indexOf(oldSettings);
			if (index >= 0) {
				samples.set(index, originalSlot);
			}
			sampleSlot.setSlot(originalSlot);
			// Reloads when the file changed or the live slot had no file. For example, if both the
			// live and the backup file are null, this still reloads.
			if (oldSettings.getSampleFile() == null
					|| !oldSettings.getSampleFile().equals(originalSlot.getSampleFile())) {
				SampleBankManager.getInstance().loadSlot(originalSlot);
			}
			
			// revert key mapping backup
			if (keyMapBackup != null) {
				originalSlot.getSampleBank().setKeyMap(keyMapBackup);
				MainWindow.getInstance().bindKeyMap(keyMapBackup);
			}
			
			// revert midi mapping backup
			if (midiMapBackup != null) {
				originalSlot.getSampleBank().setMidiMap(midiMapBackup);
			}
			
			if (midiOutMapBackup != null) {
				originalSlot.getSampleBank().setMidiOutMap(midiOutMapBackup);
			}
			
			midiPanel.getManualToggle().setSelected(false);
			
      sampleSlot.updateUI();
		}
		
		// close dialog
		dialog.setVisible(false);
	}
	
  /**
   * Reacts only to SELECTED, since switching tabs in the group also fires DESELECTED for the old
   * tab. Each branch tests the same command it passes to setActive, so setActive always receives
   * true here.
   */
  @Override
  public void itemStateChanged(ItemEvent evt) {
  	if (evt.getStateChange() == ItemEvent.SELECTED) {
  		final String actionCommand = ((SkinnedToggleButton)evt.getItem()).getActionCommand();
  		
  		// update
  		if (actionCommand.equals(FILES_COMMAND)) {
  			filesPanel.setActive(actionCommand.equals(FILES_COMMAND));
  			filesPanel.refresh();
  		} else if (actionCommand.equals(PLAYMODE_COMMAND)) {
  			playModePanel.setActive(actionCommand.equals(PLAYMODE_COMMAND));
  			playModePanel.refresh();
  		} else if (actionCommand.equals(COLORS_COMMAND)) {
  			colorsPanel.setActive(actionCommand.equals(COLORS_COMMAND));
  			colorsPanel.refresh();
  		} else if (actionCommand.equals(SHORTCUTS_COMMAND)) {
  			shortcutsPanel.setActive(actionCommand.equals(SHORTCUTS_COMMAND));
  			shortcutsPanel.refresh();
  		} else if (actionCommand.equals(MIDI_COMMAND)) {
  			midiPanel.setActive(actionCommand.equals(MIDI_COMMAND));
  			midiPanel.refresh();
  		}
  		// The MIDI panel's manual toggle follows the MIDI tab: it is set when that tab is chosen
  		// and cleared for every other tab.
  		midiPanel.getManualToggle().setSelected(actionCommand.equals(MIDI_COMMAND));
		  		
  		// swap the visible panel
	  		Component panel = (Component)panelsByCommand.get(actionCommand);
	  		if (currentPanel != null) {
	  			remove(currentPanel);
	  		}
	  		add(panel, "cell 0 1,grow");
	  		// revalidate lays out the new panel, and pack then resizes the dialog to fit it.
	  		revalidate();
  		dialog.pack();
	  	currentPanel = panel;
  	}
	}

	/**
	 * Opens the editor for the first selected grid slot whenever the shared slot list changes. It
	 * does nothing while showAt is changing the selection itself, or when the isSD_20 preference
	 * is set. An open edit is cancelled as a result, because showAt cancels whenever the dialog is
	 * visible.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (selectingSlot) return;
		if (!SystemPreferences.getInstance().isSD_20()) {
			ArrayList selectedSlots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
			if (selectedSlots.size() > 0) {
				SlotConfigDialog.getInstance().showAt(null, true, (SampleSlotButton) selectedSlots.get(0));
			}
		}
	}

	/**
	 * Does nothing: MIDI triggers have no effect on this dialog.
	 */
	@Override
	public void onTrigger(MidiKey key, int cc) {
	}
	
	/**
	 * Manual test harness. It reads a bank from a relative data path, wraps the bank's first slot
	 * in a button and shows a dialog built directly, bypassing getInstance. The look and feel is
	 * applied first so that the components created afterwards pick it up.
	 */
	public static void main(String[] args) {
		Theme.getInstance().applyLookAndFeel();
		
		// test setup
		JFrame w = new JFrame(" ");
		w.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		w.setSize(600, 400);
		w.setLocationRelativeTo(null);
		w.setVisible(true);
		SampleBank bank = SampleBankManager.getInstance().readBank(new NormalizedFile("data/samplebanks/telvozo_drumset.sbk"));
		
		// create slot
		SampleSlotButton slotButton = new SampleSlotButton((SampleBankSlot) bank.getSamples().get(0));
		
		// show dialog
		new SlotConfigDialog().showAt(new Point(500, 500), true, slotButton);
	}

	/**
	 * Show dialog for editing the slot.
	 * 
	 * @param position point to center the dialog on, or null to center it on the main window
	 * @param visible whether the dialog is made visible
	 * @param slotButton the slot to edit
	 */
	public void showAt(Point position, boolean visible, SampleSlotButton slotButton) {
		System.out.println("show dialog");
		
		// close other dialogs
		if (dialog.isVisible()) {
			// A visible dialog means an edit is still open. Cancelling it first restores that slot
			// before the new backup replaces the old one.
			cancelEdit();
		}
		// Returns while the main window's edit panel is visible, before selection or backups
		// change; any open edit has already been cancelled by this point.
		if (MainWindow.getInstance().getEditPanel().isVisible()) return;

		// select slot 
		int slotNumber = slotButton.getSlotNumber();
		selectingSlot = true;
		try {
			EditButtonLayerUI.slotList.clearSelection();
			// Selecting the slot fires valueChanged on this same listener, which ignores it while
			// selectingSlot is set.
			EditButtonLayerUI.slotList.setSelectionInterval(slotNumber, slotNumber);
		} finally {
			// Clearing the flag in finally keeps later list selections reaching valueChanged even
			// if a selection call throws.
			selectingSlot = false;
		}
		this.currentSlot = slotButton.getSlot();
		// If the button holds no slot, this returns without a backup or a title change.
		if (currentSlot == null) {
			logger.warning("error: samplebank null: " + currentSlot);
			return;
		}
		// backup before editing
		this.backupSlot(currentSlot.clone(currentSlot.getSampleBank()));
		
		String title = messages.getText("dialog[@id='slot_configuration']/jlabel[@id='title']");
		// Uses the slot's own name when it has non-blank text, otherwise the localized title. The
		// number is one-based: slot 0 named "Kick" gives the title "Kick 1".
		if (currentSlot.getName() != null && currentSlot.getName().trim().length() != 0) {
			dialog.setTitle(currentSlot.getName() + " " + (currentSlot.getSlotNr() + 1));
		} else {
			dialog.setTitle(title + " " + (currentSlot.getSlotNr() + 1));
		}
		
		// update our ui to correspond to the sample bank slot
		ButtonModel selection = tabGroup.getSelection();	
		// Clearing and then reselecting the same model fires DESELECTED and then SELECTED, so
		// itemStateChanged refreshes that tab's panel for the new slot.
		tabGroup.clearSelection();
		tabGroup.setSelected(selection, true);
		
		// show ui
		dialog.toFront();
		// position
		if (position != null) {
			// Centers the dialog on position using this panel's last laid-out size. A 390x400
			// panel at (500,500) puts the top-left corner at (305,300).
			dialog.setLocation(position.x - this.getWidth() / 2, position.y - this.getHeight() / 2);
		} else {
			dialog.setLocationRelativeTo(MainWindow.getInstance());
		}
	  
		// select current tab
		selectDefaultTab();
		
		// pack runs after the tab selection, so the size fits whichever panel selectDefaultTab
		// swapped in.
		dialog.pack();
		dialog.setVisible(visible);
	}

	/**
	 * Stores the clone, which was made with the live bank, together with shallow copies of that
	 * bank's key, MIDI and MIDI-out maps. A null map would make clone throw NullPointerException.
	 */
	private void backupSlot(SampleBankSlot backupSlot) {
		originalSlot = backupSlot;
		
		// key bindings
		keyMapBackup = (HashMap) backupSlot.getSampleBank().getKeyMap().clone();

		// midi settings
		midiMapBackup = (HashMap) backupSlot.getSampleBank().getMidiMap().clone();

		midiOutMapBackup = (HashMap) backupSlot.getSampleBank().getMidiOutMap().clone();

	}

	/**
	 * Falls back to the files tab when the stored index matches no tab, for example -1. If that
	 * tab is already selected, setSelected fires nothing; the reselect in showAt has already
	 * refreshed the panel by then.
	 */
	private void selectDefaultTab() {
		
		// load last tab index from system preferences 
		SkinnedToggleButton tabToSelect = tabAt(preferences.getLastSlotConfigDialogTabIndex());
		if (tabToSelect == null) {
			tabToSelect = filesTab;
		}
		tabToSelect.setSelected(true);
	}

	/**
	 * Walks the group in insertion order and returns null for a negative index or any index past
	 * the last tab.
	 */
	private SkinnedToggleButton tabAt(int index) {
		Enumeration buttons = tabGroup.getElements();
		int pos = 0;
		while (buttons.hasMoreElements()) {
			SkinnedToggleButton button = (SkinnedToggleButton)buttons.nextElement();
			if (pos == index) {
				return button;
			}
			pos++;
		}
		return null;
	}
}
