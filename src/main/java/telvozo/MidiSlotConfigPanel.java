package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SlotAction;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventDispatcher;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.midi.MidiMappingReceiver;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JEditorPane;

import net.miginfocom.swing.MigLayout;

/**
 * GUI that allows for the configuration of MIDI settings for an individual
 * sample slot
 * 
 */
public class MidiSlotConfigPanel extends SlotPanel implements
		SlotEventListener {

	/**
	 * Holds the four fields in play, stop, LED on, LED off order; refreshFromMidi depends on that
	 * order.
	 */
	private ArrayList textFields;

	SmallThemedLabel manualToggle;
	// receives the text of captured key strokes
	JEditorPane keyCaptureEditor;

	private SearchField2 playField;
	private SearchField2 stopField;
	SearchField2 ledOnField;
	SearchField2 ledOffField;

	private ArrayList midiValues;
	private MidiMappingReceiver midiController;
	private ArrayList pendingSlots;

	SampleBankSlot currentSlot;
	private SampleSlotButton currentSlotState;
	SkinnedToggleButton scanOnButton, scanOffButton;
	/**
	 * While true, the LED text listeners skip saving, so text the panel sets itself is not written
	 * back as a user edit.
	 */
	boolean updating = false;
	private Config settings = Config.getInstance();

	public MidiSlotConfigPanel() {
		SlotEventDispatcher.getInstance().addListener(this);
		buildLayout();
		addListeners();
	}

	/**
	 * Draws the panel and all of its components and sets the relevant
	 * properties of each component
	 */
	private void buildLayout() {
		setLayout(new MigLayout("insets 0", "[pref!][fill,grow][pref!]", "[]"));
		setOpaque(false);

		if (!HC_OS.isMacOSX()) {
			setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text"),
					this, Color.lightGray));
		} else {
			setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text"),
					this, Theme.tealColor));
		}

		String hintText;
		hintText = Config.getInstance().getString(
				"dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press']/text");

		playField = new ToggleablePanel("", hintText);
		stopField = new ToggleablePanel("", hintText);
		ledOnField = new ToggleablePanel("", hintText);
		ledOffField = new ToggleablePanel("", hintText);

		manualToggle = new SmallThemedLabel(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/midi/message[@id='manual']"));

		// Element titles
		SmallThemedCheckBox eventLabel = new SmallThemedCheckBox();
		eventLabel.setText(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/midi/message[@id='press_button_to_learn']"));

		SmallThemedCheckBox masqueradeLabel = new SmallThemedCheckBox();
		masqueradeLabel.setText(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/midi/message[@id='masquerade']"));

		SmallThemedCheckBox keyPressedLabel = new SmallThemedCheckBox();
		keyPressedLabel.setText("key pressed");
		SmallThemedCheckBox keyReleasedLabel = new SmallThemedCheckBox();
		keyReleasedLabel.setText("key released");
		SmallThemedCheckBox ledOnLabel = new SmallThemedCheckBox();
		ledOnLabel.setText("LED on");
		SmallThemedCheckBox ledOffLabel = new SmallThemedCheckBox();
		ledOffLabel.setText("LED off");

		// Scan Color buttons
		scanOnButton = new SkinnedToggleButton("scan LED Color");
		settings.applyText(
				scanOnButton,
				"dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");
		scanOnButton.addItemListener(new LedOnScanItemListener(this));
		scanOnButton.addFocusListener(new LedOnScanFocusListener(this));

		scanOffButton = new SkinnedToggleButton("scan LED Color");
		settings.applyText(
				scanOffButton,
				"dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");
		scanOffButton.addItemListener(new LedOffScanItemListener(this));
		scanOffButton.addFocusListener(new LedOffScanFocusListener(this));

		// layout
		add(eventLabel, "spanx 3 , wmin 0");
		add(manualToggle, "newline , wmin 0");

		add(keyPressedLabel, "newline, wmin 0");
		add(playField, "width 0:100:");

		add(keyReleasedLabel, "newline , wmin 0");
		add(stopField, "width 0:100:");

		add(ledOnLabel, "newline, wmin 0");
		add(ledOnField, "width 0:100: ");
		add(scanOnButton, "wmin 0");

		add(ledOffLabel, "newline , wmin 0");
		add(ledOffField, "width 0:100: ");
		add(scanOffButton, "wmin 0");

		add(masqueradeLabel, "newline, spanx 3 , wmin 0");
	}

	private void addListeners() {

		textFields = new ArrayList();

		playField.addKeyListener(new PlayKeyListener(this));

		playField.addFocusListener(new PlayFocusListener(this));

		stopField.addKeyListener(new StopKeyListener(this));

		stopField.addFocusListener(new StopFocusListener(this));

		ledOnField.addTextChangeListener(new LedOnTextListener(this));

		ledOffField.addTextChangeListener(new LedOffTextListener(this));

		// add textfields to the arraylist so we can fill them from the MIDI
		// values later
		textFields.add(playField);
		textFields.add(stopField);
		textFields.add(ledOnField);
		textFields.add(ledOffField);

		manualToggle.addItemListener(new ManualToggleListener(this));
	}

	public ThemedLabel getManualToggle() {
		return manualToggle;
	}

	/**
	 * Prepare the panel for changes, stop updating other panels while this one
	 * is the receiver and let the user toggle the settings
	 */
	public void setMidiListening(boolean learning,
			boolean updateTextFields) {
		midiController = (MidiMappingReceiver) MidiManager.getInstance()
				.getReceiver();

		if (midiController == null) {
			return;
		}
		// The toggle is changed only when its state differs from the requested one, so an item
		// event is not fired for no change.
		if ((manualToggle.isSelected() == false) && (learning)
				|| (manualToggle.isSelected() && (learning == false))) {
			manualToggle.setSelectedSilently(learning, true);
		}
		// let the midi controller intercept the events
		midiController.setLearning(learning, this);

		// Text fields are refilled from MIDI only when learning is turned off and an update is
		// asked for.
		if (learning || !updateTextFields) {
			// don't do anything, just let the
			// mappings remain as you left them
		} else {
			// receive mappings and update the text
			// fields
			refreshFromMidi();
		}
	}

	/**
	 * On press, the field's current text seeds the learn; on release, the learned key, if any,
	 * replaces the field text.
	 */
	final void toggleMidiCapture(SearchField2 field, boolean pushed,
			SkinnedToggleButton scanButton) {
		if (pushed) {
			MidiKey key = new MidiKey();
			if (field.getText() != null) {
				key.parse(field.getText());
			}
			MidiManager.getInstance().toggleLearn(key);
			scanButton.setSelected(true);
		} else {
			MidiKey key;
			key = MidiManager.getInstance().toggleLearn(null);

			if (key != null) {
				field.setText(key.toString());
			}
			scanButton.setSelected(false);

		}
	}

	/**
	 * Loops through the given HashMap to find a key which is bound to the given
	 * object
	 * 
	 * @param map
	 *            a HashMap to search through
	 * @param objectToMatch
	 *            an object to match in the HashMap
	 * @return the key which is bound to this object value, null if no key is
	 *         found
	 */
	public static String findKeyByValue(HashMap map, Object objectToMatch) {

		// The scan is linear and stops at the first match, so with several keys bound to one
		// value, the one returned depends on HashMap order.
		Object[] keys = map.keySet().toArray();
		Object value;
		String match = null;

		for (Object key : keys) {
			value = map.get(key);
			// A null value in the map throws here.
			if (value.equals(objectToMatch)) {
				match = (String) key;
				break;
			}
		}
		return match;
	}

	/**
	 * Saves all changes to the relevant key mappings in the HashMap lists
	 * 
	 */
	public void saveSlotMappings(SampleBankSlot updateSlot) {
		if (updateSlot == null) {
			return;
		}
		String replaceWith;
		String replaceThis;
		String entry;

		// Set up the IN mappings (trigger keys)
		replaceWith = SlotAction.ACTION_PLAY_SAMPLE.key + updateSlot.getSlotNr();
		HashMap midiSlotMap = updateSlot.getSampleBank().getMidiMap();

		// store the midi value corresponding to the slot's
		// action
		replaceThis = findKeyByValue(midiSlotMap, replaceWith);

		if (replaceThis != null) {
			// another MIDI value was already mapped to this action,
			// remove it
			midiSlotMap.remove(replaceThis);
		}
		// Normalises the wildcard spacing, so "Data1:*" and "Data1:   *" are both stored as
		// "Data1: *" and old and new entries compare equal.
		entry = playField.getText().trim()
				.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		// A key that was already bound to another action is overwritten here, so that action loses
		// its binding.
		midiSlotMap.put(entry, replaceWith);

		replaceWith = SlotAction.ACTION_STOP_SAMPLE.key + updateSlot.getSlotNr();

		replaceThis = findKeyByValue(midiSlotMap, replaceWith);

		if (replaceThis != null) {
			// another MIDI value was already mapped to this action,
			// remove it
			midiSlotMap.remove(replaceThis);
		}
		entry = stopField.getText().trim()
				.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		midiSlotMap.put(entry, replaceWith);

		// Set up the OUT mappings (triggers for LED feedback)
		replaceWith = SlotAction.ACTION_LED_ON.key + updateSlot.getSlotNr();

		HashMap midiOutMap = updateSlot.getSampleBank().getMidiOutMap();

		replaceThis = findKeyByValue(midiOutMap, replaceWith);

		if (replaceThis != null) {
			// another MIDI out value was already mapped to this action,
			// remove it
			midiOutMap.remove(replaceThis);
		}

		entry = ledOnField.getText().trim()
				.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		midiOutMap.put(entry, replaceWith);

		replaceWith = SlotAction.ACTION_LED_OFF.key + updateSlot.getSlotNr();

		replaceThis = findKeyByValue(midiOutMap, replaceWith);

		if (replaceThis != null) {
			// another MIDI out value was already mapped to this action,
			// remove it
			midiOutMap.remove(replaceThis);
		}

		entry = ledOffField.getText().trim()
				.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		midiOutMap.put(entry, replaceWith);

		SampleBank bank = updateSlot.getSampleBank();
		// getSampleBank was already dereferenced above, so a null bank would have thrown before
		// this check.
		if (bank != null) {
			// see to it that the mappings are actually written back
			bank.setMidiMap(midiSlotMap);
			bank.setMidiOutMap(midiOutMap);
		}
	}

	/**
	 * Slot events are ignored by this panel.
	 */
	@Override
	public void onSlotEvent(SlotEvent slotEvent) {
	}

	@Override
	public void setActive(boolean active) {
		manualToggle.setEnabled(active);
		playField.setEnabled(active);
		stopField.setEnabled(active);
		ledOnField.setEnabled(active);
		ledOffField.setEnabled(active);
		scanOnButton.setEnabled(active);
		scanOffButton.setEnabled(active);
	}

	/**
	 * Updates all component textfields with received key mappings gathered from
	 * the midi receiver. The user may change these when they are shown.
	 */
	public void refreshFromMidi() {
		setUpdating(true);

		// If no values have been received, this returns early with updating cleared again.
		midiValues = midiController.getEvents();

		if (midiValues == null) {
			setUpdating(false);
			return;
		}
		int index = 0;
		// Values 0 and 1 fill play and stop; the LED fields are then filled from the same two
		// values.
		for (SearchField2 field : (ArrayList<SearchField2>) textFields) {
			if (index > 1) {
				index = 0;
				// the LED fields start over with the first value
			}
			try {
				MidiKey nextEvent = (MidiKey) midiValues.get(index);

				if (nextEvent != null) {
					field.setText(nextEvent.toString());
				}
				index++;
			} catch (IndexOutOfBoundsException e) {
				// fewer values than fields
			}
		}
		setUpdating(false);

		// make sure that any changes are saved now that we have changes from
		// the controller
		saveSlotMappings(currentSlot);
	}

	/**
	 * Marks whether the fields are being filled by the panel itself, so that
	 * the text listeners do not save in the meantime.
	 */
	private void setUpdating(boolean updating) {
		this.updating = updating;
	}

	/**
	 * Reloads from the currently selected slot
	 */
	@Override
	public void refresh() {

		ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();

		// Exactly one non-null selected slot is needed; with none, or with several, learning stops
		// and the fields are cleared.
		if ((slots == null) || (slots.size() > 1) || (slots.size() <= 0)
				|| (slots.get(0) == null)) {
			setMidiListening(false, false);
			setFieldsActive(false);
			return;
		} else {
			setFieldsActive(true);
		}
		SampleBankSlot slot = ((SampleBankSlot) slots.get(0));

		if (slot == null) {
			return;
		}

		// let the midi receiver learn events for this slot
		setMidiListening(true, true);

		// The second argument is passed as false, unlike in setMidiListening.
		manualToggle.setSelectedSilently(true, false);

		currentSlot = slot;

		// getSlotButtons is indexed by slot number, so the button list has to follow slot
		// numbering.
		currentSlotState = (SampleSlotButton) MainWindow.getInstance()
				.getSamplerGrid().getSlotButtons().get(slot.getSlotNr());

		loadSlotValues();

	}

	/**
	 * Updates the GUI elements with the current settings of the slot and its
	 * sample
	 */
	private void loadSlotValues() {
		if (currentSlot == null) {
			return;
		}

		setUpdating(true);

		// display information for the current slot
		String keyValue;
		HashMap slotMap;

		slotMap = currentSlot.getSampleBank().getMidiMap();
		keyValue = findKeyByValue(slotMap,
				SlotAction.ACTION_PLAY_SAMPLE.key + currentSlot.getSlotNr());
		if (keyValue == null) {
			// A single space, not an empty string, is shown for an unbound action; it then passes
			// the non-empty test in the text listeners.
			keyValue = " ";
		}
		playField.setText(keyValue);

		keyValue = findKeyByValue(slotMap,
				SlotAction.ACTION_STOP_SAMPLE.key + currentSlot.getSlotNr());
		if (keyValue == null) {
			keyValue = " ";
		}
		stopField.setText(keyValue);

		slotMap = currentSlot.getSampleBank().getMidiOutMap();

		keyValue = findKeyByValue(slotMap,
				SlotAction.ACTION_LED_ON.key + currentSlot.getSlotNr());

		if (keyValue == null) {
			keyValue = " ";
		}
		ledOnField.setText(keyValue);

		keyValue = findKeyByValue(slotMap,
				SlotAction.ACTION_LED_OFF.key + currentSlot.getSlotNr());

		if (keyValue == null) {
			keyValue = " ";
		}
		ledOffField.setText(keyValue);
		setUpdating(false);
	}

	/*
	 * Clears the fields when inactive and enables the manual toggle accordingly
	 */
	private void setFieldsActive(boolean active) {
		if (active == false) {
			// The fields are cleared without setting updating, so the text listeners see these
			// changes.
			playField.setText(null);
			stopField.setText(null);
			ledOnField.setText(null);
			ledOffField.setText(null);
		}
		manualToggle.setEnabled(active);
	}

	/**
	 * Unused.
	 */
	@Override
	public void setSlots(ArrayList slotsToSet) {
	}
}
