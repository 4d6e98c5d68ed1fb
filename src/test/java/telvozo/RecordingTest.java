package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.main.AppMode;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Record mode's record panel records the mix through the stand-in engine into the recordings
 * folder and takes the recording into the chosen slot.
 */
public class RecordingTest {

	private static MainWindow window;
	private static ChooserOwner panel;
	private static SampleBank bank;

	@BeforeClass
	public static void openRecordMode() throws Exception {
		File dir = Files.createTempDirectory("recording").toFile();
		bank = new SampleBank(2, 2);
		bank.setName("record test");
		bank.setFile(new File(dir, "record.sbk"));
		bank.setKeyMap(SampleBank.getDefaultKeyMap(4));
		SwingUtilities.invokeAndWait(() -> {
			window = MainWindow.getInstance();
			window.setVisible(true);
			window.loadSampleBank(bank);
			panel = find(window.getContentPane(), ChooserOwner.class);
			// as MainWindow.startUp does
			panel.initialize();
			window.setMode(AppMode.MODE_RECORD);
		});
	}

	@AfterClass
	public static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.setMode(AppMode.MODE_PLAY);
			window.setVisible(false);
		});
	}

	private static File[] recordings() {
		File[] files = new File(SystemPreferences.getInstance().getMixRecordingOutputDirectory())
				.listFiles((d, name) -> name.startsWith("record_") && name.endsWith(".wav"));
		return files == null ? new File[0] : files;
	}

	@Test
	public void recordStopAndTakeIntoSlot() throws Exception {
		for (File f : recordings())
			f.delete();
		assertTrue(panel.isShowing());
		SampleBankSlot slot = (SampleBankSlot) bank.getSamples().get(2);

		// stopping without a recording does nothing
		SwingUtilities.invokeAndWait(() -> panel.stopRecording());
		assertEquals(0, recordings().length);

		long start = System.currentTimeMillis();
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JComboBox.class).setSelectedIndex(3);
			panel.recordButton.doClick();
		});
		Thread.sleep(1300);
		AntialiasedLabel time = find(panel, AntialiasedLabel.class);
		// the label follows on the next timer tick, which may come late on a busy machine
		for (long end = start + 6000; !time.getText().matches("00:0[1-5]") && System.currentTimeMillis() < end;)
			Thread.sleep(50);
		assertTrue(time.getText(), time.getText().matches("00:0[1-5]"));
		SwingUtilities.invokeAndWait(() -> panel.recordButton.doClick());
		long recorded = System.currentTimeMillis() - start;

		File[] files = recordings();
		assertEquals(1, files.length);
		assertEquals(files[0].getAbsolutePath(), slot.getSampleFileAbsolutePath());
		long length = AudioEngine.getSampleLength(2);
		assertTrue("length " + length + " of " + recorded, length >= 1250 && length <= recorded + 100);
		assertEquals(1L, AudioEngine.playSample(2, false));
		Thread.sleep(200);
		assertTrue(AudioEngine.getSamplePosition(2) > 0);
		AudioEngine.playSample(2, true);
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
