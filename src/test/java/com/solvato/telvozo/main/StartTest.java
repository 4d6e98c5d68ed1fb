package com.solvato.telvozo.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.prefs.PreferencesMigrationManager;
import com.solvato.telvozo.prefs.SDPreferences;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import model.PlayerNative;

import org.junit.BeforeClass;
import org.junit.Test;

import telvozo.DemoDialogOne;

/**
 * Starts the program through Start, with a launch argument that is not a bank archive. The
 * program stays open for the other test classes of the run.
 */
public class StartTest {

	private static File notABank;

	private static boolean waitFor(long millis, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (condition.call()) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	@BeforeClass
	public static void start() throws Exception {
		notABank = File.createTempFile("notabank", ".txt");
		notABank.deleteOnExit();
		if (MainWindow.instance == null) {
			Start.main(new String[] {notABank.getAbsolutePath()});
		}
		assertTrue("main window shown", waitFor(60000, () -> MainWindow.instance != null && MainWindow.instance.isShowing()));
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void mainWindowIsShownWithEngine() {
		MainWindow w = MainWindow.instance;
		assertTrue(PlayerNative.isInitialized());
		assertTrue(w.getMainPanel().isShowing());
		assertTrue(w.getBankSwitcher().isShowing());
		assertTrue(w.getSamplerGrid().getViewComponent().isShowing());
		assertTrue(w.getTransportBar().isShowing());
	}

	@Test
	public void olderSettingsOutliveTheCheckOfTheEmptyNodeAboveThem() throws Exception {
		Preferences older = SDPreferences.getSD1Preferences();
		older.put("volume", "7");
		older.flush();
		PreferencesMigrationManager migration = PreferencesMigrationManager.getInstance();
		assertFalse(migration.isPreferencesExists(SDPreferences.getSD2OldPreferences()));
		assertTrue(migration.isPreferencesExists(SDPreferences.getSD1Preferences()));
		SDPreferences.getSD1Preferences().removeNode();
	}

	@Test
	public void launchArgumentThatIsNoBankIsIgnored() throws Exception {
		if (Start.launchArgs == null || Start.launchArgs.length == 0) {
			// another test class started the program: hand the argument to the start-up step
			Start.launchArgs = new String[] {notABank.getAbsolutePath()};
			SwingUtilities.invokeAndWait(() -> MainWindow.instance.handleStartup());
		}
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(notABank.getAbsolutePath().equals(SystemPreferences.getInstance().getSamplePlayerLastSampleBank()));
	}

	private static AbstractButton findButton(Container c, String listenerClass) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton) {
				for (Object l : ((AbstractButton) child).getActionListeners()) {
					if (l.getClass().getSimpleName().equals(listenerClass)) {
						return (AbstractButton) child;
					}
				}
			}
			if (child instanceof Container) {
				AbstractButton b = findButton((Container) child, listenerClass);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static DemoDialogOne shownDemoNotice() {
		for (Window w : Window.getWindows()) {
			if (w instanceof DemoDialogOne && w.isShowing()) {
				return (DemoDialogOne) w;
			}
		}
		return null;
	}

	@Test
	public void demoNoticeShowsOverTheWindowEachTimeItsPhaseFires() throws Exception {
		for (int i = 0; i < 2; i++) {
			// as the engine does: the phase-1 callback that Start registered, on the engine's thread
			PlayerNative.getDemoPhase1Runnable().run();
			assertTrue("demo notice shown", waitFor(10000, () -> shownDemoNotice() != null));
			final DemoDialogOne dialog = shownDemoNotice();
			assertSame(MainWindow.instance, dialog.getOwner());
			final AbstractButton cont = findButton(dialog.getContentPane(), "DemoDialogOneContinueListener");
			assertNotNull(cont);
			SwingUtilities.invokeAndWait(() -> cont.doClick());
			assertFalse(dialog.isDisplayable());
		}
	}
}
