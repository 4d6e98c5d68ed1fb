package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.main.AppMode;
import com.solvato.telvozo.main.EditButtonLayerUI;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.midi.MidiDeviceComboModel;
import com.solvato.telvozo.midi.MidiDeviceItem;
import com.solvato.telvozo.midi.MidiManager;

import java.awt.Component;
import java.awt.Container;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Synthesizer;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MIDI in the main window: the edit sidebar learns a note for a slot, and the receiver the program
 * registers plays and stops the slot from it.
 */
public class MidiSlotLearnTest {

	private static MainWindow window;
	private static SampleBank bank;

	@BeforeClass
	public static void start() throws Exception {
		File dir = Files.createTempDirectory("midilearn").toFile();
		bank = new SampleBank(2, 1);
		bank.setName("midi test");
		bank.setFile(new File(dir, "midi.sbk"));
		File wav = new File(dir, "long.wav");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(wav))) {
			int data = 8000 * 2 * 5;
			out.writeBytes("RIFF");
			out.writeInt(Integer.reverseBytes(36 + data));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			out.writeInt(Integer.reverseBytes(0x00010001));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeInt(Integer.reverseBytes(16000));
			out.writeInt(Integer.reverseBytes(0x00100002));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(data));
			out.write(new byte[data]);
		}
		((SampleBankSlot) bank.getSamples().get(0)).setSampleFile(wav.getAbsolutePath());
		SwingUtilities.invokeAndWait(() -> {
			window = MainWindow.getInstance();
			window.setVisible(true);
			window.setMode(AppMode.MODE_PLAY);
			window.loadSampleBank(bank);
		});
		MidiManager.getInstance().start();
	}

	@AfterClass
	public static void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SampleBankManager.getInstance().stopAllSelected();
			window.setVisible(false);
		});
	}

	@Test
	public void settingsPageListsNoDeviceEntryAndEveryInputDevice() throws Exception {
		int inputs = MidiManager.getInstance().listTransmitterDevices().size();
		final MidiOptionsPanel panel = new MidiOptionsPanel();
		panel.execute();
		SwingUtilities.invokeAndWait(() -> panel.stop());
		JComboBox box = deviceBox(panel);
		assertEquals(1 + inputs, box.getItemCount());
		assertEquals(null, ((MidiDeviceItem) box.getItemAt(0)).getDevice());
		boolean synth = false;
		for (Object d : MidiManager.getInstance().listReceiverDevices()) {
			synth |= d instanceof Synthesizer;
		}
		assertTrue("Java Sound's synthesizer is an output device", synth);
	}

	private static JComboBox deviceBox(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JComboBox && ((JComboBox) child).getModel() instanceof MidiDeviceComboModel)
				return (JComboBox) child;
			if (child instanceof Container) {
				JComboBox box = deviceBox((Container) child);
				if (box != null)
					return box;
			}
		}
		return null;
	}

	@Test
	public void learnedNotePlaysAndStopsTheSlot() throws Exception {
		Receiver receiver = MidiManager.getInstance().getReceiver();
		SampleSlotButton button = window.getSamplerGrid().getSlotButton(0);
		SwingUtilities.invokeAndWait(() -> {
			EditButtonLayerUI.slotList.setSelectionInterval(0, 0);
			window.getEditPanel().midiPanel.refresh();
		});
		// learning: a note on and its note off
		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 100), -1);
		receiver.send(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), -1);
		SwingUtilities.invokeAndWait(() -> { });
		HashMap midiMap = bank.getMidiMap();
		assertEquals("play_sample_0", midiMap.get("Channel: 0 Command: 144 Data1: 60 Data2: 100"));
		assertEquals("stop_sample_0", midiMap.get("Channel: 0 Command: 128 Data1: 60 Data2: 0"));

		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 0, 61, 100), -1);
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse("unmapped note", button.isSelected());

		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 100), -1);
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(button.isSelected());
		receiver.send(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), -1);
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(button.isSelected());
	}
}
