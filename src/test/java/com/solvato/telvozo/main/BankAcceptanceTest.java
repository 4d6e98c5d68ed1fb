package com.solvato.telvozo.main;

import static com.solvato.NetTestSupport.joinThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sample files loaded into the current bank (the bank menu's "load samples") name their slots.
 */
public class BankAcceptanceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadedSampleFilesNameTheirSlots() throws Exception {
		if (MainWindow.instance == null) {
			Start.main(new String[0]);
		}
		long end = System.currentTimeMillis() + 60000;
		// the start-up step that shows the window also restores the bank switches: it ends first
		while ((MainWindow.instance == null || !MainWindow.instance.isShowing()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> { });
		final MainWindow window = MainWindow.instance;
		final SampleBank bank = new SampleBank(2, 2);
		bank.setName("Accept " + System.currentTimeMillis());
		bank.setFilenameFromSampleBankName();
		SampleBankManager.getInstance().saveBank(bank, bank.getFile());
		SwingUtilities.invokeAndWait(() -> window.loadSampleBank(SampleBankManager.getInstance().readBank(bank.getFile())));
		end = System.currentTimeMillis() + 20000;
		while (!loaded(window, bank) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue("bank loaded", loaded(window, bank));
		// the preview worker that the load started saves the bank too, on its own thread
		joinThreads("PreviewImageWorker");

		new FileDropLoadWorker(window, new File[] { wav("deep_kick.wav"), wav("snare.wav") }).doInBackground();

		SampleBank saved = SampleBankManager.getInstance().readBank(bank.getFile());
		assertEquals("deep kick", ((SampleBankSlot) saved.getSamples().get(0)).getName());
		assertEquals("snare", ((SampleBankSlot) saved.getSamples().get(1)).getName());
	}

	private static boolean loaded(MainWindow window, SampleBank bank) throws Exception {
		final boolean[] result = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			SampleBank current = SampleBankManager.getInstance().getCurrentBank();
			SampleSlotButton first = window.getSamplerGrid().getButton(0);
			result[0] = current != null && bank.getName().equals(current.getName()) && first != null
					&& first.getSlot().getSampleBank() == current;
		});
		return result[0];
	}

	private File wav(String name) throws Exception {
		byte[] data = new byte[44100];
		for (int i = 0; i < data.length / 2; i++) {
			short v = (short) (Math.sin(i * 2 * Math.PI * 440 / 44100) * 12000);
			data[2 * i] = (byte) v;
			data[2 * i + 1] = (byte) (v >> 8);
		}
		File f = tmp.newFile(name);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(44100f, 16, 1, true, false),
				data.length / 2), AudioFileFormat.Type.WAVE, f);
		return f;
	}
}
