package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.PreferencesMigrationManager;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import telvozo.AppLogger;

/**
 * Starts the sampler: preferences, logging, shutdown hook, look and feel, splash, audio engine,
 * licence state, main window, demo notices and the bank list, in that order.
 */
public class Start {

	/** The launch arguments; an .sbkz file as the first one is imported at start. */
	public static String[] launchArgs;

	/** Tasks run by the shutdown hook (StartupThread), registered by MainWindow.exit. */
	public static List<Runnable> startupTasks = new ArrayList<Runnable>();

	public static boolean enabled = true;

	private static boolean firstStart;

	public static void main(final String[] args) {
		launchArgs = args;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new Start();
			}
		});
	}

	public static synchronized void registerExitTasks(Runnable... tasks) {
		if (tasks != null) {
			startupTasks.addAll(Arrays.asList(tasks));
		}
	}

	public static boolean isFirstStart() {
		return firstStart;
	}

	Start() {
		// The old preferences must be migrated before SystemPreferences creates the new settings file.
		PreferencesMigrationManager.getInstance().migrateOldPreferences();
		SystemPreferences prefs = SystemPreferences.getInstance();
		prefs.init();
		AppLogger.getInstance().configure();
		Runtime.getRuntime().addShutdownHook(new StartupThread(this));

		firstStart = prefs.getAppVersionInstallationTime() < 0;
		if (firstStart) {
			prefs.setAppVersionInstallationTime(System.currentTimeMillis());
		}

		Theme.getInstance().applyLookAndFeel();
		final SplashScreen splash = SplashScreen.getInstance();
		splash.setVisible(true);

		splash.setProgress(10, "Audio engine");
		AudioEngine.initAudioEngine(prefs.audio_getSoundSystem(), prefs.audio_getMixerQuality(),
				prefs.audio_getTimeStretchingQuality(), prefs.audio_getFrequency(),
				prefs.audio_getPreferredASIODriver(), prefs.audio_getLatency(),
				AudioEngine.DEFAULT_INPUT_LATENCY_MS);
		SoundcardSetup.applySavedSoundcard();
		boolean licensed = AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(prefs.getActivationID()),
				AudioEngine.purchaseIdBytes(prefs.getPurchaseID())) == 1;
		splash.setRegistered(licensed);

		splash.setProgress(40, "Main window");
		final MainWindow window = MainWindow.getInstance();
		AudioEngine.setDemoPhase1(new LibraryInitTask(this));
		AudioEngine.setDemoPhase2(new LibraryInitTask2(this));

		splash.setProgress(70, "Sample banks");
		SampleBankList.getInstance().loadAsync(new Runnable() {
			public void run() {
				window.startUp();
				window.setVisible(true);
				window.handleStartup();
				splash.showMainWindow();
			}
		});
	}
}
