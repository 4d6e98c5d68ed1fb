package com.solvato.telvozo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import telvozo.AddPopupMenu;
import telvozo.Config;
import telvozo.DemoDialogOne;
import telvozo.ProgressDialog;
import telvozo.SampleBankDialog;
import telvozo.SampleBankSettingsPanel;
import telvozo.SampleChoice;

/**
 * The bank actions of the running program: the create sheet, the bank list's menu, the import,
 * export and sample choosers, the progress dialogs and the bank switches.
 */
public class SampleBankActionsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static MainWindow window;
	private static File wavA;
	private static File wavB;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (MainWindow.instance == null) {
			Start.main(new String[0]);
		}
		continueDemoNotices();
		// the start-up step that shows the window also restores the bank switches: it ends first
		assertTrue("main window", waitFor(60000, () -> MainWindow.instance != null && MainWindow.instance.isShowing()));
		window = MainWindow.instance;
		onEdt(() -> { });
		wavA = wav("kick_a.wav");
		wavB = wav("snare_b.wav");
	}

	@Test
	public void newBankWithTwoSamplesIsExportedDeletedImportedAndPlayed() throws Exception {
		String name = "Bank " + System.currentTimeMillis();
		SampleBank bank = createBankInSheet(name);
		loadFromMenu(bank);

		// two samples through the bank menu's "load samples" chooser
		later(() -> menuAction("load_samples"));
		final JFileChooser open = await(JFileChooser.class);
		onEdt(() -> {
			open.setSelectedFiles(new File[] { wavA, wavB });
			open.approveSelection();
		});
		assertTrue("samples saved", waitFor(20000, () -> sampleNames(readSaved(bank)).size() == 2));
		assertTrue(waitFor(10000, () -> findWindow(ProgressDialog.class) == null));

		// export
		final File exportDir = tmp.newFolder();
		later(() -> menuAction("export"));
		final JFileChooser save = await(JFileChooser.class);
		onEdt(() -> {
			save.setSelectedFile(new File(exportDir, name));
			save.approveSelection();
		});
		final File archive = new File(exportDir, name + ".sbkz");
		assertTrue("archive written", waitFor(20000, () -> archive.isFile() && findWindow(ProgressDialog.class) == null));
		assertEquals(1, exportDir.list().length);
		ZipFile zip = new ZipFile(archive);
		assertNotNull(zip.getEntry(bank.getFile().getName()));
		assertNotNull(zip.getEntry("samples/" + wavA.getName()));
		assertNotNull(zip.getEntry("samples/" + wavB.getName()));
		zip.close();

		// delete, confirmed
		later(() -> menuAction("delete"));
		final JOptionPane confirm = await(JOptionPane.class);
		onEdt(() -> confirm.setValue(Integer.valueOf(0)));
		assertTrue("bank deleted", waitFor(10000, () -> !bank.getFile().exists() && findBank(name) == null));

		// import the archive through the import chooser
		later(() -> AddPopupMenu.getInstance().actionPerformed(new ActionEvent(window, ActionEvent.ACTION_PERFORMED, AddPopupMenu.IMPORT_COMMAND)));
		final JFileChooser importer = await(JFileChooser.class);
		onEdt(() -> {
			importer.setSelectedFile(archive);
			importer.approveSelection();
		});
		assertTrue("bank listed again", waitFor(20000, () -> findBank(name) != null && findWindow(ProgressDialog.class) == null));
		assertEquals(exportDir.getAbsoluteFile(), SystemPreferences.getInstance().getLastSampleBankImportLocation().getAbsoluteFile());
		SampleBank imported = findBank(name);
		SampleBankSlot first = (SampleBankSlot) imported.getSamples().get(0);
		assertTrue(new File(first.getSampleFileAbsolutePath()).isFile());

		// played
		loadFromMenu(imported);
		onEdt(() -> SampleBankManager.getInstance().playSlot(
				(SampleBankSlot) SampleBankManager.getInstance().getCurrentBank().getSamples().get(0)));
		assertTrue("slot plays", waitFor(5000, () -> AudioEngine.getSamplePosition(0) > 0));
		// a slot set to fade out on stop, at volume 0, stops at once
		final SampleBankSlot playing = (SampleBankSlot) SampleBankManager.getInstance().getCurrentBank().getSamples().get(0);
		playing.setVolume(0);
		playing.setFadeOutOnStop(true);
		onEdt(() -> SampleBankManager.getInstance().stopSlotPlayback(playing));
		assertEquals(0, AudioEngine.getSamplePosition(0));
		onEdt(() -> SampleBankManager.getInstance().stopAllSelected());
	}

	@Test
	public void duplicateIsSavedUnderTheCopyName() throws Exception {
		String name = "Dup " + System.currentTimeMillis();
		SampleBank bank = createBankInSheet(name);
		loadFromMenu(bank);
		later(() -> menuAction("duplicate"));
		final String copyName = name + " " + Config.getInstance().getText("general/message[@id='copy']");
		assertTrue("copy listed", waitFor(10000, () -> findBank(copyName) != null));
		SampleBank copy = findBank(copyName);
		assertTrue(copy.getFile().isFile());
		assertFalse(copy.getFile().equals(bank.getFile()));
		assertTrue(bank.getFile().isFile());

		// delete acts on each bank selected in the list, not only on the current one
		later(() -> {
			synchronized (SampleBankList.getInstance()) {
				javax.swing.JList list = window.getSecondaryPanel().getBankList();
				list.clearSelection();
				for (int i = 0; i < list.getModel().getSize(); i++) {
					if (bank.equals(list.getModel().getElementAt(i)) || copy.equals(list.getModel().getElementAt(i))) {
						list.addSelectionInterval(i, i);
					}
				}
				menuAction("delete");
			}
		});
		for (int i = 0; i < 2; i++) {
			final JOptionPane confirm = await(JOptionPane.class);
			onEdt(() -> confirm.setValue(Integer.valueOf(0)));
			assertTrue(waitFor(10000, () -> !confirm.isShowing()));
		}
		assertTrue("both deleted", waitFor(10000, () -> !copy.getFile().exists() && !bank.getFile().exists()));
	}

	@Test
	public void archiveThatIsNoBankGivesTheErrorText() throws Exception {
		final File junk = tmp.newFile("junk.sbkz");
		FileWriter w = new FileWriter(junk);
		w.write("no bank in here");
		w.close();
		later(() -> window.importSampleBanks(junk));
		assertTrue("error shown", waitFor(20000, () -> okButton(findWindow(ProgressDialog.class)) != null
				&& okButton(findWindow(ProgressDialog.class)).isShowing()));
		ProgressDialog dialog = findWindow(ProgressDialog.class);
		String expected = Config.getInstance().getString("samplebank/message[@id='no_succ_import']")
				.replace("{samplebank}", "?").replace("{location}", junk.getAbsolutePath());
		assertTrue(texts(dialog).contains(expected));
		final AbstractButton ok = okButton(dialog);
		onEdt(() -> ok.doClick());
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void pickingASwitchLoadsItsBank() throws Exception {
		SampleBankManager manager = SampleBankManager.getInstance();
		final SampleBank one = new SampleBank(2, 2);
		one.setName("Switch one " + System.currentTimeMillis());
		one.setFilenameFromSampleBankName();
		final SampleBank two = new SampleBank(2, 2);
		two.setName("Switch two " + System.currentTimeMillis());
		two.setFilenameFromSampleBankName();
		manager.saveBank(one, one.getFile());
		manager.saveBank(two, two.getFile());
		assertTrue(waitFor(10000, () -> findBank(one.getName()) != null && findBank(two.getName()) != null));

		final SampleChoice[] switches = new SampleChoice[2];
		onEdt(() -> switches[0] = window.getBankSwitcher().addSwitchWithBank(findBank(one.getName())));
		onEdt(() -> switches[1] = window.getBankSwitcher().addSwitchWithBank(findBank(two.getName())));
		assertTrue(waitFor(10000, () -> two.equals(manager.getCurrentBank())));
		onEdt(() -> switches[0].doClick());
		assertTrue("first switch's bank loaded", waitFor(10000, () -> one.equals(manager.getCurrentBank())));
	}

	@Test
	public void restoredSwitchesLoadTheLastBank() throws Exception {
		SampleBankManager manager = SampleBankManager.getInstance();
		final SampleBank one = new SampleBank(2, 2);
		one.setName("Restore one " + System.currentTimeMillis());
		one.setFilenameFromSampleBankName();
		final SampleBank two = new SampleBank(2, 2);
		two.setName("Restore two " + System.currentTimeMillis());
		two.setFilenameFromSampleBankName();
		manager.saveBank(one, one.getFile());
		manager.saveBank(two, two.getFile());
		assertTrue(waitFor(10000, () -> findBank(one.getName()) != null && findBank(two.getName()) != null));
		onEdt(() -> window.loadSampleBank(findBank(one.getName())));
		assertTrue(waitFor(10000, () -> one.equals(manager.getCurrentBank())));

		// as saved by the last run: two switches, the second one current
		ArrayList saved = new ArrayList();
		for (SampleBank bank : new SampleBank[] { one, two }) {
			SampleChoice choice = new SampleChoice(saved.size());
			choice.setBank(bank, false);
			saved.add(choice);
		}
		SystemPreferences.getInstance().gui_setSampleBankSwitcherSlots(saved);
		SystemPreferences.getInstance().gui_setCurrentSampleBankSwitcher(1);

		onEdt(() -> window.getBankSwitcher().restoreSwitches());
		assertTrue("last bank loaded", waitFor(10000, () -> two.equals(manager.getCurrentBank())));
	}

	// ------------------------------------------------------------------------------------------

	/**
	 * The engine opens the modal demo notice about 10 s after the start, over whatever step runs
	 * then, and a chooser open below it returns only after it: it is continued as it shows, as a
	 * user would.
	 */
	private static void continueDemoNotices() {
		Thread watcher = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(100);
					onEdt(() -> {
						for (Window w : Window.getWindows()) {
							AbstractButton go = w instanceof DemoDialogOne && w.isShowing()
									? buttonWithListener(w, "DemoDialogOneContinueListener") : null;
							if (go != null) {
								go.doClick();
							}
						}
					});
				}
			} catch (Exception e) {
				// the test JVM ends
			}
		});
		watcher.setDaemon(true);
		watcher.start();
	}

	/** A new bank made in the create sheet from the "+" menu, once the bank list holds it. */
	private static SampleBank createBankInSheet(final String name) throws Exception {
		later(() -> AddPopupMenu.getInstance().actionPerformed(new ActionEvent(window, ActionEvent.ACTION_PERFORMED, AddPopupMenu.NEW_COMMAND)));
		SampleBankDialog sheet = await(SampleBankDialog.class);
		final SampleBankSettingsPanel form = find(sheet, SampleBankSettingsPanel.class);
		final AbstractButton create = buttonWithListener(sheet, "SampleBankCreateListener");
		onEdt(() -> {
			form.getNameField().setText(name);
			create.doClick();
		});
		assertTrue("bank listed", waitFor(10000, () -> findBank(name) != null));
		SampleBank bank = findBank(name);
		assertTrue(bank.getFile().isFile());
		return bank;
	}

	/**
	 * After each save a worker refills the bank list that the list view shows and sorts it: the
	 * bank is selected and loaded under the list's lock, so no refill moves the selection between.
	 */
	private static void loadFromMenu(final SampleBank bank) throws Exception {
		onEdt(() -> {
			synchronized (SampleBankList.getInstance()) {
				window.getSecondaryPanel().setSelectedBank(bank);
				menuAction("load");
			}
		});
		assertTrue("bank loaded", waitFor(10000, () -> bank.equals(SampleBankManager.getInstance().getCurrentBank())));
		onEdt(() -> { });
	}

	private static void menuAction(String command) {
		JPopupMenu menu = window.getSecondaryPanel().getBankList().getComponentPopupMenu();
		((java.awt.event.ActionListener) menu).actionPerformed(new ActionEvent(menu, ActionEvent.ACTION_PERFORMED, command));
	}

	/** In the bank list, once no worker is refilling it. */
	private static SampleBank findBank(String name) {
		synchronized (SampleBankList.getInstance()) {
			for (Object o : SampleBankList.getInstance()) {
				if (name.equals(((SampleBank) o).getName())) {
					return (SampleBank) o;
				}
			}
		}
		return null;
	}

	private static SampleBank readSaved(SampleBank bank) {
		return SampleBankManager.getInstance().readBank(bank.getFile());
	}

	private static ArrayList<String> sampleNames(SampleBank bank) {
		ArrayList<String> names = new ArrayList<String>();
		if (bank != null) {
			for (Object o : bank.getSamples()) {
				String path = ((SampleBankSlot) o).getSampleFileAbsolutePath();
				if (path != null) {
					names.add(new File(path).getName());
				}
			}
		}
		return names;
	}

	private static File wav(String name) throws Exception {
		float rate = 44100f;
		byte[] data = new byte[(int) rate * 2];
		for (int i = 0; i < data.length / 2; i++) {
			short v = (short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 12000);
			data[2 * i] = (byte) v;
			data[2 * i + 1] = (byte) (v >> 8);
		}
		AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
		File f = tmp.newFile(name);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length / 2),
				AudioFileFormat.Type.WAVE, f);
		return f;
	}

	private static AbstractButton okButton(Window dialog) {
		return dialog == null ? null : buttonWithListener(dialog, "DialogOkListener");
	}

	private static AbstractButton buttonWithListener(Component c, String listener) {
		if (c instanceof AbstractButton) {
			for (Object l : ((AbstractButton) c).getActionListeners()) {
				if (l.getClass().getSimpleName().equals(listener)) {
					return (AbstractButton) c;
				}
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				AbstractButton b = buttonWithListener(child, listener);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static String texts(Component c) {
		String s = c instanceof JLabel ? ((JLabel) c).getText() + "\n" : "";
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				s += texts(child);
			}
		}
		return s;
	}

	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c) && c.isShowing()) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static <T> T findWindow(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing()) {
				T t = find(w, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static <T> T await(final Class<T> type) throws Exception {
		assertTrue(type.getSimpleName() + " shown", waitFor(20000, () -> findWindow(type) != null));
		return findWindow(type);
	}

	private static boolean waitFor(long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			final boolean[] result = new boolean[1];
			final Exception[] failure = new Exception[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					result[0] = condition.call();
				} catch (Exception e) {
					failure[0] = e;
				}
			});
			if (failure[0] != null) {
				throw failure[0];
			}
			if (result[0]) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
}
