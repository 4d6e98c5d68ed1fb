package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleFileChooser;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

/**
 * General slot settings: the sample file and the name, applied to every selected slot.
 */
public class SlotConfigPanel extends SlotPanel implements ActionListener, DocumentListener {

	private JTextField sampleFileField;
	private MultiFireButton browseButton;
	JTextField nameField;
	private boolean updating = false;

	public SlotConfigPanel() {
		Config config = Config.getInstance();
		setLayout(new MigLayout("insets 0", "[fill,grow][pref!]", "[]"));
		setBorder(BorderUtils.createGroupBorder(this));
		sampleFileField = new JTextField();
		sampleFileField.setEditable(false);
		browseButton = new SmallRoundButton("...");
		browseButton.addActionListener(this);
		nameField = new JTextField();
		nameField.getDocument().addDocumentListener(this);
		add(sampleFileField, "wmin 0");
		add(browseButton, "");
		add(new SmallThemedCheckBox(config.getString(
				"dialog[@id='slot_configuration']/general/recorddialog/message[@id='name']")), "newline, spanx 2, wmin 0");
		add(nameField, "newline, spanx 2, wmin 0");
	}

	private ArrayList selectedSlots() {
		ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
		return slots == null ? new ArrayList() : slots;
	}

	/**
	 * Browse: the chosen file becomes the sample of every selected slot.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		PlatformFileChooser chooser = new PlatformFileChooser(MainWindow.getInstance(),
				SystemPreferences.getInstance().getLastSampleFile(), false, false);
		chooser.setFilters(SampleFileChooser.getAudioFilters());
		File[] files = chooser.showOpenDialog();
		if (files != null && files.length > 0 && files[0] != null) {
			setSampleFile(files[0]);
		}
	}

	private void setSampleFile(File file) {
		for (Iterator it = selectedSlots().iterator(); it.hasNext();) {
			MainWindow.getInstance().assignSampleFile(((SampleBankSlot) it.next()).getSlotNr(), file);
		}
		refresh();
	}

	/**
	 * Typing a name renames every selected slot.
	 */
	private void setSlotName(String name) {
		for (Iterator it = selectedSlots().iterator(); it.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) it.next();
			slot.setName(name);
			SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
			if (button != null) {
				button.updateUI();
			}
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		nameChanged();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		nameChanged();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	private void nameChanged() {
		if (!updating) {
			setSlotName(nameField.getText());
		}
	}

	@Override
	public void setSlots(ArrayList slots) {
		if (slots == null) {
			return;
		}
		for (Iterator it = slots.iterator(); it.hasNext();) {
			((SampleBankSlot) it.next()).setName(nameField.getText());
		}
	}

	@Override
	public void setActive(boolean active) {
		browseButton.setEnabled(active);
		nameField.setEnabled(active);
	}

	/**
	 * Shows the first selected slot's file and name.
	 */
	@Override
	public void refresh() {
		ArrayList slots = selectedSlots();
		SampleBankSlot slot = slots.isEmpty() ? null : (SampleBankSlot) slots.get(0);
		updating = true;
		try {
			String file = slot == null ? null : slot.getSampleFile();
			sampleFileField.setText(file != null ? new File(file).getName() : Config.getInstance().getString(
					"dialog[@id='slot_configuration']/general/message[@id='no_sample_file']"));
			nameField.setText(slot == null || slot.getName() == null ? "" : slot.getName());
		} finally {
			updating = false;
		}
	}
}
