package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SlotAction;
import com.solvato.telvozo.main.SlotConfigDialog;
import com.solvato.telvozo.main.SlotPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Keyboard shortcut of the selected slot: a key pressed in the field plays the slot. With
 * "manual" ticked the key text is typed and bound with Enter. A key plays one slot only, so the
 * field is enabled only while exactly one slot is selected.
 */
public class KeyShortcutPanel extends SlotPanel implements ActionListener {

	static String clickHereText = Config.getInstance().getString(
			"dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press']/text");

	SmallThemedLabel manualHint;
	JTextField nameField;
	private SampleBankSlot currentSlot;

	public KeyShortcutPanel() {
		setLayout(new MigLayout("insets 0", "[fill,grow]", "[]"));
		setBorder(BorderUtils.createGroupBorder(this));
		nameField = new JTextField(clickHereText);
		nameField.addKeyListener(new KeyCaptureAdapter(this));
		nameField.addFocusListener(new PlaceholderFocusListener(this));
		nameField.addActionListener(this);
		manualHint = new SmallThemedLabel(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/midi/message[@id='manual']"));
		add(nameField, "wmin 0");
		add(manualHint, "newline, wmin 0");
	}

	/**
	 * Enter binds the typed key text in manual mode.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (manualHint.isSelected()) {
			bindKey(nameField.getText().trim());
		}
	}

	/**
	 * Binds the key to playing the current slot, replacing the slot's former key, and installs the
	 * bank's key map in the main window.
	 */
	void bindKey(String keyText) {
		if (currentSlot == null) {
			return;
		}
		HashMap keyMap = currentSlot.getSampleBank().getKeyMap();
		String action = SlotAction.ACTION_PLAY_SAMPLE.key + currentSlot.getSlotNr();
		String oldKey = SlotConfigDialog.keyForValue(keyMap, action);
		if (oldKey != null) {
			keyMap.remove(oldKey);
		}
		if (keyText.length() > 0 && !keyText.equals(clickHereText)) {
			keyMap.put(keyText, action);
		}
		currentSlot.getSampleBank().setKeyMap(keyMap);
		MainWindow.getInstance().bindKeyMap(keyMap);
		SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(currentSlot.getSlotNr());
		if (button != null) {
			button.updateUI();
		}
	}

	@Override
	public void setSlots(ArrayList slots) {
	}

	@Override
	public void setActive(boolean active) {
		nameField.setEnabled(active && currentSlot != null);
		manualHint.setEnabled(active && currentSlot != null);
	}

	@Override
	public void refresh() {
		ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
		currentSlot = (slots != null && slots.size() == 1) ? (SampleBankSlot) slots.get(0) : null;
		String key = null;
		if (currentSlot != null && currentSlot.getSampleBank().getKeyMap() != null) {
			key = SlotConfigDialog.keyForValue(currentSlot.getSampleBank().getKeyMap(),
					SlotAction.ACTION_PLAY_SAMPLE.key + currentSlot.getSlotNr());
		}
		nameField.setText(key != null ? key : clickHereText);
		nameField.setEnabled(currentSlot != null);
		manualHint.setEnabled(currentSlot != null);
	}
}
