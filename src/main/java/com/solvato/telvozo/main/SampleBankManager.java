/*
 * Manages the loaded sample bank for a pad-style sample player, through one lazily created shared
 * instance. Banks are read from and written to XML, and each slot's audio is pushed into the
 * native audio engine. Playback, stop and volume calls drive per-slot Swing timers, fade animators
 * and slot events. Banks travel as zip archives: import extracts an archive into the bank
 * directory, and export packs a clone of the bank with copies of its samples and images. Slot
 * numbers double as indexes into both the bank's sample list and the grid's button list, so the
 * two must stay aligned.
 */
package com.solvato.telvozo.main;

import ch.randelshofer.quaqua.JSheet;
import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.prefs.PreferencesMigrationManager;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;
import com.solvato.util.ZipUtils;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.Receiver;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import lombok.SneakyThrows;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Delete;
import org.apache.tools.ant.taskdefs.Move;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;
import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.Animator.Direction;

import telvozo.Config;
import telvozo.CryptoHelper;
import telvozo.Dialogs;
import telvozo.FileUtils2;
import telvozo.FileUtils3;
import telvozo.MidiKeyReceiver;
import telvozo.NormalizedFile;
import telvozo.SbkFileFilter;
import telvozo.SbkzFileFilter;
import telvozo.Stopwatch;
import telvozo.XStreamConfig;

/**
 * Shared state is mutable and only partly guarded: engine calls take the instance lock in some
 * places, and animator map access locks the map itself.
 */
public class SampleBankManager {

	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;

	/**
	 * Public and created on first use by getInstance, which is synchronized so only one instance
	 * is built.
	 */
	public static SampleBankManager instance = null;
	private static Logger LOGGER = Logger.getLogger(SampleBankManager.class.getName());

	private SampleBank currentBank;
	private SystemPreferences preferences = null;
	/**
	 * Maps slot numbers to the Swing timer that ticks while that slot plays; it is replaced
	 * whenever a bank is loaded.
	 */
	private HashMap timerBySlot;
	private ArrayList savedSlots;
	private HashMap savedMidiMap;
	private HashMap savedKeyMap;
	private SampleBank savedBank;
	/**
	 * Fade durations in milliseconds; the fade-out time is scaled by how loud the slot currently
	 * is.
	 */
	private static int fadeInDuration = 1000;
	private static int fadeOutDuration = 500;

	/**
	 * Slot number to the last volume percent applied, which can differ from the slot's stored
	 * volume during fades or MIDI-scaled playback.
	 */
	private HashMap volumeBySlot = new HashMap();
	private HashMap slotCache = new HashMap();
	/**
	 * Keyed by the slot object itself, holding the most recent fade animator started for it.
	 */
	private HashMap animatorBySlot = new HashMap();

	public boolean isBankLoaded() {
		return this.currentBank != null;
	}

	public synchronized static SampleBankManager getInstance() {
		if (instance == null) {
			instance = new SampleBankManager();
		}
		return instance;
	}

	/**
	 * Returns null for a null file, otherwise the file name with its extension text removed, for
	 * example "bank.sbk" becomes "bank".
	 */
	public static String getBaseName(File file) {
		if (file == null)
			return null;
		String name = file.getName();
		String extension = FileUtils3.extensionOf(name);
		if (extension != null) {
			// String.replace removes every occurrence of the dot-plus-extension text, not only the
			// trailing one.
			name = name.replace("." + extension, "");
		}
		return name;
	}

	/**
	 * Starts with room for 16 slot timers, the size of the default 4x4 bank.
	 */
	private SampleBankManager() {
		this.preferences = SystemPreferences.getInstance();
		initTimers(16);
	}

	public void initTimers(int count) {
		this.timerBySlot = new HashMap(count);
	}

	public ArrayList getRegisteredSlots() {
		SampleBankList bankList = SampleBankList.getInstance();
		return bankList;
	}

	/**
	 * The file is remembered as the last used bank only when it could be read; a missing or
	 * unreadable file leaves the current bank and preference untouched.
	 */
	public void loadBankFile(NormalizedFile selectedFile) {
		SampleBank bank = readBank(selectedFile);
		if (bank == null)
			return;
		loadBank(bank);
		preferences.setSamplePlayerLastSampleBank(selectedFile);
	}

	/**
	 * Returns null when the file does not exist or the XML yields nothing; parse errors are
	 * logged, not thrown, so callers must check for null.
	 */
	public SampleBank readBank(File file) {
		if (file.exists() == false)
			return null;
		SampleBank bank = null;
		try {
			LOGGER.info("read sample bank " + file);
			bank = (SampleBank) XStreamConfig.getInstance().readXmlFileClosing(file);
			if (bank == null)
				return null;
			bank.setFile(file);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "", ex);
		}
		return bank;
	}

	/**
	 * Passing null clears the current bank without touching the engine or timers.
	 */
	public void loadBank(SampleBank bank) {
		if (bank == null) {
			currentBank = bank;
			return;
		}
		Stopwatch sw = new Stopwatch();
		sw.printAndReset("Start: use SampleBank");
		ArrayList slots = bank.getSamples();
		// A fresh timer map sized to the slot count drops lookups of timers from the previous
		// bank.
		initTimers(slots.size());
		Stopwatch sw2 = new Stopwatch();
		sw2.printAndReset("Start: load Samples");
		for (Iterator it = slots.iterator(); it.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) it.next();
			// No forced reload, so slots whose file is unchanged keep their stored length and skip
			// silence detection.
			this.loadSlotData(slot, false);
		}
		sw2.printDuration("End: load Samples");
		// The key map is bound and MIDI keys are reset before the new bank becomes current, so
		// getCurrentBank still returns the previous bank until every slot is loaded.
		MainWindow.getInstance().bindKeyMap(bank.getKeyMap());
		Receiver receiver = MidiManager.getInstance().getOutputReceiver();
		if (receiver != null)
			if (receiver instanceof MidiKeyReceiver) {
				((MidiKeyReceiver) receiver).resetAllKeys();
			}
		currentBank = bank;
		sw.printDuration("End: use SampleBank");
	}

	public void reloadBank() {
		loadBank(this.currentBank);
	}

	public void loadSlot(SampleBankSlot slot) {
		this.loadSlotData(slot, true);

	}

	/**
	 * Loads one slot into the engine and fires a slot event, deferred to the Swing thread when
	 * needed; forceReload makes it re-read the length from the engine.
	 */
	public void loadSlotData(final SampleBankSlot slot, boolean forceReload) {
		boolean performSilenceDetection = true;

		// A slot without a sample file is unloaded from the engine and marked not loaded, and no
		// further work is done.
		if (slot.getSampleFile() == null) {
			AudioEngine.unloadSample(slot.getSlotNr());
			slot.setSlotLoaded(false);
			SlotEventDispatcher.getInstance().dispatch(new SlotEvent(slot, 4));
			return;
		}

		boolean streamfile = false;

		File file = null;
		String sampleFilePath = slot.getSampleFileAbsolutePath();
		if (sampleFilePath != null)
			file = new File(sampleFilePath);
		// The stored length is trusted when the file is missing or its modification time matches
		// the saved one; only then can streaming be chosen, when the length is unknown (negative)
		// or above the streaming preference times 1000, e.g. a preference of 30 gives a limit of
		// 30000.
		if (file != null && (!file.exists() || file.lastModified() == slot.getLastFileModification())) {
			// keep the known length and only decide whether to stream the file
			if (slot.getLength() < 0 || slot.getLength() > this.preferences.getStreamingFileLength() * 1000)
				streamfile = true;
			performSilenceDetection = false;
		} else {
			// A changed file always gets its length re-read and silence detection re-run, and is
			// never streamed.
			forceReload = true;// reload sample
		}

		long slotIndex = AudioEngine.loadSampleAdvanced(slot.getSlotNr(), slot.getSampleFileAbsolutePath(),
		        streamfile);
		// All follow-up setup and the loaded event happen only when the engine returns 1.
		if (slotIndex == 1L) {

			// The engine length is also taken when the stored length is zero or negative, and the
			// file's modification time is saved so the next load can skip it.
			if (forceReload || slot.getLength() <= 0) {
				slot.setLength(AudioEngine.getSampleLength(slot.getSlotNr()));
				if (file != null && file.isFile())
					slot.setLastFileModification(file.lastModified());

			}

			AudioEngine.setSampleLoop(slot.getSlotNr(), slot.isLoop());
			AudioEngine.setSampleVolume(slot.getSlotNr(), slot.getVolume() * 100);

			// Speed is an offset from 100, so a slot speed of -20 sets a pitch of 80.
			AudioEngine.setSampleFrequencyPitch(slot.getSlotNr(), slot.getSpeed() + 100d);
			// A changed detection threshold in preferences forces silence detection again, even
			// for an unchanged file.
			if (slot.getLastSilenceThreshold() != this.preferences.audio_getSilenceDetectionThreshold()) {
				performSilenceDetection = true;
				slot.setLastSilenceThreshold(this.preferences.audio_getSilenceDetectionThreshold());
			}
			// Silence detection runs off the calling thread so loading a whole bank is not blocked
			// by it.
			if (performSilenceDetection) {
				new Thread(new Runnable() {
					public void run() {
						new SilenceDetectionWorker(slot).execute();
					}
				}).start();
			}
			// An empty image, or the cover marker, is re-resolved: the marker is kept only while
			// the slot still has a cover.
			if (slot.getSampleImage() == null || slot.getSampleImage().equals("<cover>")) {
				if (slot.getCover() != null)
					slot.setSampleImage("<cover>");
				else
					slot.setSampleImage(SlotConfigDialog.noImageFileMessage);

			}
			slot.setSlotLoaded(true);
			// Slot events are always dispatched on the Swing event thread.
			if (SwingUtilities.isEventDispatchThread()) {
				SlotEventDispatcher.getInstance().dispatch(new SlotEvent(slot, 3));
			} else
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						SlotEventDispatcher.getInstance().dispatch(new SlotEvent(slot, 3));
					}
				});
		}
	}

	/**
	 * Relies on each slot's number matching its position in the bank list.
	 */
	private SampleBankSlot getSlotAt(int nr) {
		ArrayList slots = this.currentBank.getSamples();
		return (SampleBankSlot) slots.get(nr);
	}

	/**
	 * Playback starts by selecting the slot's grid button, settling the volume, then starting the
	 * engine and the slot's tick timer.
	 */
	public void playSlot(final SampleBankSlot slot) {
		if (CryptoHelper.compareVersions(SystemPreferences.getInstance().getAppVersion(), "2.1.0") >= 0) {
			boolean usePlayerVolume = MidiManager.getInstance().getFlag();
			// MIDI-scaled volume applies only from app version 2.1.0 on, when the MIDI flag is set
			// and the index is 1 to 127; the flag is then cleared so it applies to one play.
			if (usePlayerVolume && MidiManager.getInstance().getIndex() > 0
			        && MidiManager.getInstance().getIndex() < 128) {
				// Integer scaling by index over 127, e.g. volume 80 with index 64 gives 80*64/127
				// = 40.
				this.applyVolume(slot, (slot.getVolume() * MidiManager.getInstance().getIndex() / 127));
				MidiManager.getInstance().setFlag(false);
			}
		}
		SampleSlotButton coverKeyButton = (SampleSlotButton) MainWindow.getInstance().getSamplerGrid().getButtons()
		        .get(slot.getSlotNr());
		if (!coverKeyButton.isSelected())
			coverKeyButton.setSelected(true, true);
		// A running fade is stopped and its current volume kept; without one the full slot volume
		// is restored.
		Animator animator = getAnimator(slot);
		if (animator != null && animator.isRunning()) {
			animator.stop();
		} else {
			applyVolume(slot, slot.getVolume());
		}
		long slotIndex = -1;
		// Engine calls that change playback or volume are made under the instance lock.
		synchronized (this) {
			slotIndex = AudioEngine.playSample(slot.getSlotNr(), false);
		}
		// Playback jumps past the leading silence found by detection.
		if (slot.isUseSilenceDetection()) {
			AudioEngine.setSamplePosition(slot.getSlotNr(), slot.getSilenceBeginning());
		}
		// The fade-in and timer start only when the engine reports 1 from play.
		if (slotIndex == 1L) {
			if (slot.isFadeInOnStart()) {
				SlotFadeAnimator sfa = new SlotFadeAnimator(slot, Direction.FORWARD, true);
				animator = new Animator(fadeInDuration, sfa);
				animator.setStartDirection(Direction.FORWARD);
				animator.setStartFraction(0.0f);
				animator.start();
				putAnimator(slot, animator);
			}
			startSlotTimer(slot);
		}
	}

	/**
	 * Any existing timer for the slot is stopped first and handed to the new tick listener, then
	 * replaced in the map.
	 */
	private void startSlotTimer(final SampleBankSlot key) {
		if (this.timerBySlot == null)
			return;
		final Timer t = this.getTimer(key.getSlotNr());
		if (t != null)
			t.stop();

		PlaybackTickListener playbackTickListener = new PlaybackTickListener(this, key, t);

		// Ticks every 55 ms on the Swing event thread.
		Timer timer = new Timer(50 + 5, playbackTickListener);

		setTimer(key.getSlotNr(), timer);
		timer.start();
	}

	private void setTimer(int nr, Timer timer2) {
		this.timerBySlot.put(nr, timer2);
	}

	public Timer getTimer(int nr) {
		return (Timer) this.timerBySlot.get(nr);
	}

	public void loadDefaultBank() {
		createDefaultBank();
	}

	/**
	 * Builds an unsaved 4x4 bank with 16 slots numbered 0 to 15, matching list positions, whose
	 * files live in the default samples directory.
	 */
	public SampleBank createDefaultBank() {
		SampleBank bank = new SampleBank("Default 4x4");
		bank.setCols(4);
		bank.setRows(4);
		bank.setSlotSpace(20);
		bank.setLabelFontSize(14.0f);
		bank.setNrFontSize(26.0f);
		bank.setDescription("default TelvoZo samples");
		ArrayList slots = new ArrayList();
		String basePath = SystemPreferences.getInstance().getDefaultSamplesDirectory().getAbsolutePath();
		SampleBankSlot key = new SampleBankSlot(bank, 0);
		key.setForegroundColor(Color.red);
		key.setSampleFile(basePath + File.separator + "1_alarm_alarms_8.mp3");
		key.setName("[ALARM] Alarms 8");
		slots.add(key);
		key = new SampleBankSlot(bank, 1);
		key.setForegroundColor(Color.red);
		key.setSampleFile(basePath + File.separator + "2_alarm_sfxsphereall.mp3");
		key.setName("[ALARM] sfxsphereall");
		slots.add(key);
		key = new SampleBankSlot(bank, 2);
		key.setForegroundColor(Color.green);
		key.setSampleFile(basePath + File.separator + "3_siren_gashorn.mp3");
		key.setName("[SIREN] gashorn");
		slots.add(key);
		key = new SampleBankSlot(bank, 3);
		key.setForegroundColor(Color.blue);
		key.setSampleFile(basePath + File.separator + "4_applause_all.mp3");
		key.setName("[APPLAUSE] all");
		slots.add(key);
		key = new SampleBankSlot(bank, 4);
		key.setForegroundColor(Color.blue);
		key.setSampleFile(basePath + File.separator + "5_applause_live8_03.mp3");
		key.setName("[APPLAUSE] live");
		slots.add(key);
		key = new SampleBankSlot(bank, 5);
		key.setForegroundColor(Color.blue);
		key.setSampleFile(basePath + File.separator + "6_applause_bravo_and_clapping.mp3");
		key.setName("[APPLAUSE] bravo and clapping");
		slots.add(key);
		key = new SampleBankSlot(bank, 6);
		key.setForegroundColor(Color.blue);
		key.setSampleFile(basePath + File.separator + "7_stadium_pipe_skirl_clap.mp3");
		key.setName("[APPLAUSE] stadium pipe,skirl and clap");
		slots.add(key);
		key = new SampleBankSlot(bank, 7);
		key.setForegroundColor(Color.blue);
		key.setSampleFile(basePath + File.separator + "8_applause_casanova1.mp3");
		key.setName("[APPLAUSE] casanova pipe");
		slots.add(key);
		key = new SampleBankSlot(bank, 8);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "9_fx_transition_beam.mp3");
		key.setName("[FX-TRANSITION] beam");
		slots.add(key);
		key = new SampleBankSlot(bank, 9);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "10_fx_transition_viruslead18.mp3");
		key.setName("[FX-TRANSITION] viruslead");
		slots.add(key);
		key = new SampleBankSlot(bank, 10);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "11_fx_transition_wosch4.mp3");
		key.setName("[FX-TRANSITION] wosch4");
		slots.add(key);
		key = new SampleBankSlot(bank, 11);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "12_fx_transition_wosch9.mp3");
		key.setName("[FX-TRANSITION] wosch9");
		slots.add(key);
		key = new SampleBankSlot(bank, 12);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "13_fx_transition_swish.mp3");
		key.setName("[FX-TRANSITION] swish");
		slots.add(key);
		key = new SampleBankSlot(bank, 13);
		key.setForegroundColor(Color.yellow);
		key.setSampleFile(basePath + File.separator + "14_fx_transition_switch_off.mp3");
		key.setName("[FX-TRANSITION] switch off");
		slots.add(key);
		key = new SampleBankSlot(bank, 14);
		key.setForegroundColor(Color.PINK);
		key.setSampleFile(basePath + File.separator + "15_vocals_yuhuu.mp3");
		key.setName("[VOCALS] yuhuu");
		slots.add(key);
		key = new SampleBankSlot(bank, 15);
		key.setForegroundColor(Color.PINK);
		key.setSampleFile(basePath + File.separator + "16_vocals_tschuess.mp3");
		key.setName("[VOCALS] tschuess (german)");
		slots.add(key);
		bank.setSamples(slots);
		return bank;
	}

	/**
	 * Stops only the slot's tick timer and announces the stop; the engine is not called here.
	 */
	public void stopSlot(SampleBankSlot key) {
		cancelTimer(key.getSlotNr());
		SlotEventDispatcher.getInstance().dispatch(new SlotEvent(key, 2, true));
	}

	/**
	 * Stopped timers stay in the map, so a later start finds and stops them again.
	 */
	public void cancelTimer(int key) {
		if (this.timerBySlot == null)
			return;
		Timer timer = (Timer) this.timerBySlot.get(key);
		if (timer != null) {
			timer.stop();
		}
	}

	/**
	 * The bank list is reloaded asynchronously whether or not the write succeeded, and the
	 * handlers are passed on to that reload.
	 */
	public boolean saveBank(SampleBank bank, File file, Runnable... successHandlers) {
		if (file == null)
			return false;
		boolean success = XStreamConfig.getInstance().writeXmlToFile(bank, file);
		SampleBankList.getInstance().loadAsync(successHandlers);
		return success;
	}

	public void saveIfLoaded() {
		if (this.currentBank == null)
			return;
		saveCurrentBank();
	}

	/**
	 * The bank's own file is used as target, and it is recorded as the last used bank.
	 */
	public void saveCurrentBank() {
		if (this.currentBank == null)
			return;
		File file = this.currentBank.getFile();

		saveBank(this.currentBank, file);

		preferences.setSamplePlayerLastSampleBank(file);

	}

	public void setPlayerVolume(int volume) {
		AudioEngine.setMasterVolume(volume);
	}

	/**
	 * Stops a slot either through a fade-out animator, when enabled and the slot volume is not
	 * zero, or at once by stopping its timer, rewinding to position 0 and announcing the stop.
	 */
	public void stopSlotPlayback(SampleBankSlot key) {
		boolean isAnimating = false;
		Animator animator = getAnimator(key);
		if (animator != null && animator.isRunning()) {
			isAnimating = animator.getStartDirection() == Direction.FORWARD;
			animator.stop();
		}
		// The zero check keeps the division below from dividing by zero.
		if (key.isFadeOutOnStop() && key.getVolume() != 0) {
			SlotFadeAnimator sfa = new SlotFadeAnimator(key, Direction.BACKWARD, isAnimating);
			int durationOfSlot = getSlotVolume(key);
			// Fade-out length is proportional to the current volume, e.g. a slot volume 80 now
			// playing at 40 fades in 500*40/80 = 250 ms.
			int animationDuration = fadeOutDuration * durationOfSlot / key.getVolume();
			animator = new Animator(animationDuration, sfa);
			animator.setStartDirection(Direction.BACKWARD);
			animator.setStartFraction(1.0f);
			animator.start();
			putAnimator(key, animator);
		} else {
			cancelTimer(key.getSlotNr());
			AudioEngine.setSamplePosition(key.getSlotNr(), 0);
			AudioEngine.playSample(key.getSlotNr(), true);
			refreshButton(key);

			SlotEventDispatcher.getInstance().dispatch(new SlotEvent(key, 2, false));

			if (key.isPlayOver()) {
			}
		}
	}

	/**
	 * Slots whose number has no grid button are skipped, so a bank larger than the grid does not
	 * fail here.
	 */
	public void stopAllSelected() {
		SampleBank bank = getCurrentBank();
		if (bank == null)
			return;
		ArrayList slots = bank.getSamples();
		for (Iterator it = slots.iterator(); it.hasNext();) {
			SampleBankSlot key = (SampleBankSlot) it.next();
			if (MainWindow.getInstance().getSamplerGrid().getButtons() == null
			        || key.getSlotNr() >= MainWindow.getInstance().getSamplerGrid().getButtons().size())
				continue;
			SampleSlotButton coverKeyButton = (SampleSlotButton) MainWindow.getInstance().getSamplerGrid().getButtons()
			        .get(key.getSlotNr());
			if (coverKeyButton.isSelected())
				stopSlotPlayback(key);
		}
	}

	public void setSlotVolume(SampleBankSlot key, int volume) {
		key.setVolume(volume);
		applyVolume(key, volume);
	}

	/**
	 * Records the percent for getSlotVolume, then sends percent times 100 to the engine, e.g. 75
	 * becomes 7500.
	 */
	public void applyVolume(SampleBankSlot key, int percent) {
		this.volumeBySlot.put(key.getSlotNr(), percent);
		int volume = (int) (percent * (100 / 100.0) * 100);
		synchronized (this) {
			AudioEngine.setSampleVolume(key.getSlotNr(), volume);
		}
	}

	/**
	 * Returns 100 for a null slot, otherwise the last applied volume, falling back to the stored
	 * slot volume.
	 */
	public int getSlotVolume(SampleBankSlot key) {
		if (key == null)
			return 100;
		if (this.volumeBySlot.get(key.getSlotNr()) != null) {
			return (Integer) this.volumeBySlot.get(key.getSlotNr());
		}
		return key.getVolume();
	}

	/**
	 * Used to generate default telvozo bank
	 */
	public static void main(String[] args) {
		// The key map binds pressing and releasing control F1 to play and stop slot 0.
		SampleBankManager manager = getInstance();
		SampleBank bank = manager.createDefaultBank();
		HashMap keys = new HashMap();
		keys.put("control pressed F1", "sample_play_0");
		keys.put("control released F1", "sample_stop_0");
		bank.setKeyMap(keys);
		// The path is relative to the working directory, and missing parent folders are created.
		File file = new File("data/samples/default_4x4.sbk");
		file.getParentFile().mkdirs();
		manager.saveBank(bank, file);
	}

	public SampleBank getCurrentBank() {
		return this.currentBank;
	}

	/**
	 * Assumes both slots belong to the current bank and that their numbers equal their list
	 * positions; that rule holds afterwards too.
	 */
	public boolean swapSlots(SampleBankSlot item, SampleBankSlot cell) {
		SampleBank bank = getCurrentBank();
		// Example: item 2 and cell 5 give list[5]=item and list[2]=cell, then cell becomes number
		// 2 and item number 5.
		bank.getSamples().set(cell.getSlotNr(), item);
		bank.getSamples().set(item.getSlotNr(), cell);
		int newTargetSlot = item.getSlotNr();
		int newSourceSlot = cell.getSlotNr();
		cell.setSlotNr(newTargetSlot);
		item.setSlotNr(newSourceSlot);
		return true;
	}

	/**
	 * @param file
	 *            TelvoZo sbkz archive
	 */
	@SneakyThrows
	public SampleBank importSampleBankArchive(File file) throws SampleBankImportException {
		// Checked-exception declarations are bypassed by SneakyThrows, so failures from the called
		// tools can surface unchecked.
		if (file == null)
			return null;
		SampleBank bank = null;
		SystemPreferences preferences = SystemPreferences.getInstance();
		// Only an sbkz extension, in any case, is accepted; anything else throws.
		String ext = FileUtils3.getExtension(file);
		if (ext == null || ext.toLowerCase().equals("sbkz") == false)
			throw new SampleBankImportException("No sbkz file. File=" + file.getAbsolutePath());
		// A timestamped temporary folder keeps each import's extracted files apart.
		NormalizedFile extDir = new NormalizedFile(
		        SystemPreferences.getInstance().getTmpDir() + File.separator + System.currentTimeMillis());
		extDir.mkdirs();
		Project project = new Project();
		project.setBaseDir(extDir);

		NormalizedFile impDir = preferences.getDefaultSampleBankDirectory();
		try {
			// Extraction errors are only logged; the missing bank file is then reported below.
			ZipUtils.unzip(file, extDir);
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "Error while extracting sample bank: " + file, e1);
		}
		// Only the first bank file found in the archive's top folder is used.
		File[] files = extDir.listFiles(new SbkFileFilter());
		final File[] sdFiles = { null };
		if (files != null && files.length > 0) {
			sdFiles[0] = files[0];
			int major = SampleBankVersionReader.readSampleBankVersion(sdFiles[0]);
			// Banks older than format 3 are converted to a new file; if conversion fails the old
			// file is still imported.
			if (major < 3) {
				File sd3_file = PreferencesMigrationManager.getInstance().getSD3FilenameFromSDFile(sdFiles[0]);
				boolean converted = PreferencesMigrationManager.getInstance().convertXMLFile(sdFiles[0], sd3_file);
				if (converted) {
					sdFiles[0] = sd3_file;// set the new file as sample bank
										   // file
				}

			}
		}
		if (sdFiles[0] == null) {
			LOGGER.warning("No project file found");
			return null;
		}
		// A null listing means the import directory cannot be read, and the import stops.
		final File[] targetDirFiles = impDir.listFiles(new SbkFileFilter());
		if (targetDirFiles == null) {
			LOGGER.warning("SBK-Import-Dir is not available! Could not import SampleBank " + file);
			return null;
		}
		// One-element arrays let the dialog callbacks write results back to this method.
		final String[] folderSuffix = { "" };

		// On a name clash the user is asked, on the Swing thread, whether to replace;
		// invokeAndWait blocks until the dialog returns and cannot be called from the Swing thread
		// itself.
		for (File f : targetDirFiles) {
			if (f.getName().equals(sdFiles[0].getName())) {
				String msg = Config.getInstance()
				        .getString("samplebank/dialog[@id='samplebankzip_exist']/message");

				msg = String.format(msg, sdFiles[0].getName());
				final String message = msg;
				final String title = Config.getInstance()
				        .getString("samplebank/dialog[@id='samplebankzip_exist']/title");
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							int choice;
							if (HC_OS.isMacOSX()) {
								JSheet.showConfirmSheet(MainWindow.getInstance(), message, 0, new SheetListener() {
									@Override
									public void optionSelected(SheetEvent event) {
										// Option 1 deletes the extracted bank file, so the bank
										// file already in the import directory is kept and read.
										if (event.getOption() == 1) {
											sdFiles[0].delete();
										} else {
											// Otherwise the extracted file overwrites the existing
											// one and the bank's name gets a timestamp suffix to
											// tell it apart.
											folderSuffix[0] = " (" + System.currentTimeMillis() + ")";
										}
									}
								});
							} else {
								choice = Dialogs.showErrorDialog(message, title, 0/* OPTION_YES_NO */);
								if (choice == 1) {
									sdFiles[0].delete();
								} else {
									folderSuffix[0] = " (" + System.currentTimeMillis() + ")";
								}
							}
						}
					});
				} catch (InterruptedException e) {
					LOGGER.log(Level.WARNING, "", e);
				} catch (InvocationTargetException e) {
					LOGGER.log(Level.WARNING, "", e);
				}

				break;
			}
		}

		// Everything extracted, including sample and image folders, is moved into the import
		// directory, overwriting files of the same name and keeping their times.
		Move move = new Move();
		move.setProject(project);
		move.setTodir(impDir);
		move.setPreserveLastModified(true);
		move.setOverwrite(true);
		FileSet fileset = new FileSet();
		fileset.setDir(extDir);
		fileset.setIncludes("**/*");
		move.addFileset(fileset);
		try {
			move.execute();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "", e);
		}

		// The bank is read back from its new place so slot paths resolve against the import
		// directory.
		NormalizedFile bankFile = new NormalizedFile(
		        impDir.getAbsoluteFile() + File.separator + sdFiles[0].getName());
		if (bankFile.exists()) {
			bank = readBank(bankFile);
		}

		if (bank != null && bank.getName() != null) {
			bank.setName(bank.getName() + folderSuffix[0]);
		}
		if (bank == null)
			return null;
		// Each slot's sample path is stored as the absolute path it resolves to, and its image as
		// an absolute path, the cover marker or the no-image text.
		for (Iterator it = bank.getSamples().iterator(); it.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) it.next();
			slot.setSampleFile(slot.getSampleFileAbsolutePath());

			if (slot.getSampleImageAbsolutePath() == null) {
				if (slot.getCover() != null)
					slot.setSampleImage("<cover>");
				else
					slot.setSampleImage(SlotConfigDialog.noImageFileMessage);
			} else
				slot.setSampleImage(slot.getSampleImageAbsolutePath());
		}

		// Saving writes the absolute paths back and also refreshes the bank list.
		saveBank(bank, bankFile);

		return bank;
	}

	public boolean saveCurrentBankTo(File file) {
		SampleBank bank = getCurrentBank();
		return exportBank(bank, file);

	}

	/**
	 * Exports a clone, so the live bank's paths are never rewritten; returns false for null input,
	 * a failed clone or a declined overwrite.
	 */
	public boolean exportBank(SampleBank bank, File file) {
		if (bank == null || file == null)
			return false;
		// The staging folder holds a samples and an images subfolder that mirror the archive
		// layout read by import.
		File tmpDir = new File(
		        SystemPreferences.getInstance().getTmpDir() + File.separator + System.currentTimeMillis());
		tmpDir.mkdirs();

		File samplesDir = new File(tmpDir.getAbsolutePath() + File.separator
		        + SystemPreferences.getInstance().getSamplesDirName());
		samplesDir.mkdirs();

		File imagesDir = new File(tmpDir.getAbsolutePath() + File.separator
		        + SystemPreferences.getInstance().getImagesDirName());
		imagesDir.mkdirs();
		SampleBank clone = bank.clone();
		if (clone == null) {
			return false;
		}
		for (Iterator it = clone.getSamples().iterator(); it.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) it.next();
			File sourceFile = slot.getSampleFileAsFile();
			if (sourceFile != null && sourceFile.exists()) {
				File targetFile = new File(samplesDir.getAbsolutePath(), sourceFile.getName());
				FileUtils2.copyFileChannel(sourceFile, targetFile);
				// The clone's slot points to the copy through a path relative to the archive root.
				slot.setSampleFile(
				        SystemPreferences.getInstance().getSamplesDirName() + File.separator + targetFile.getName());
			}

			File imageFile = slot.getSampleImageAsFile();
			if (imageFile != null && imageFile.exists()) {
				File targetFile = new File(
				        imagesDir.getAbsolutePath() + File.separator + imageFile.getName());
				FileUtils2.copyFileChannel(imageFile, targetFile);
				slot.setSampleImage(
				        SystemPreferences.getInstance().getImagesDirName() + File.separator + targetFile.getName());
			}
		}

		// The bank file inside the archive uses the original bank file's name.
		File archiveSourceFile = new File(tmpDir.getAbsolutePath() + File.separator + clone.getFile().getName());

		// An existing sbkz in the target folder with the same base name as the bank file triggers
		// an overwrite question.
		File[] tmpDirFiles = new File(file.getParent()).listFiles(new SbkzFileFilter());
		boolean archiveExists = false;
		for (File f : tmpDirFiles) {
			FileUtils3.getExtension(f);
			if (getBaseName(f).equals(getBaseName(archiveSourceFile))) {
				archiveExists = true;
				break;
			}
		}
		Config cfg = Config.getInstance();

		String title = cfg
		        .getString("samplebank/dialog[@id='samplebankzip_exist']/title");

		String message = cfg
		        .getString("samplebank/dialog[@id='samplebankzip_exist']/message");
		if (getBaseName(archiveSourceFile) != null)
			message = String.format(message, getBaseName(archiveSourceFile));
		
		// On macOS the sheet's result is read from the array when the method returns; elsewhere
		// anything but yes cancels the export.
		if (archiveExists) {
			if (HC_OS.isMacOSX()) {
				final String message2 = message;
				final boolean[] retval = { true };
				JSheet.showConfirmSheet(MainWindow.getInstance(), message2, JOptionPane.YES_NO_OPTION,
				        new SheetListener() {
					        public void optionSelected(SheetEvent e) {
						        if (e.getOption() == JOptionPane.OK_OPTION) {
							        retval[0] = true;
						        } else {
							        retval[0] = false;
						        }
					        }
				        });
				return retval[0];
			} else {
				int choice = Dialogs.showErrorDialog(message, title, JOptionPane.YES_NO_OPTION);
				if (choice != JOptionPane.YES_OPTION)
					return false;
			}
		}
		// The clone is saved into the staging folder so the archive contains the rewritten
		// relative paths.
		saveBank(clone, archiveSourceFile);

		Project project = new Project();
		project.setBaseDir(tmpDir);
		Zip zip = new Zip();
		zip.setBasedir(tmpDir);
		zip.setProject(project);
		zip.setIncludes("**/*");
		zip.setCompress(true);
		zip.setComment("TelvoZo SampleBank: " + clone.getName());
		// Maximum compression with UTF-8 entry names; the comment carries the bank name.
		zip.setLevel(9);
		zip.setDestFile(file);
		zip.setEncoding("UTF-8");
		zip.execute();

		// The staging folder is removed after zipping.
		Delete delete = new Delete();
		delete.setProject(project);
		delete.setDir(tmpDir);
		delete.execute();

		return true;
	}

	/**
	 * Stores the speed and sets engine pitch to speed plus 100, as at load.
	 */
	public void setSlotSpeed(SampleBankSlot key, int percent) {
		key.setSpeed(percent);
		AudioEngine.setSampleFrequencyPitch(key.getSlotNr(), percent + 100d);
	}

	/**
	 * Clones the bank and, separately, its key and MIDI maps; nothing is stored when no bank is
	 * loaded.
	 */
	public void backupBank() {
		if (this.currentBank != null) {
			this.savedBank = this.currentBank.clone();
			this.savedKeyMap = (HashMap) this.currentBank.getKeyMap().clone();
			this.savedMidiMap = (HashMap) this.currentBank.getMidiMap().clone();
		}
	}

	public SampleBank getBackupBank() {
		return this.savedBank;
	}

	public void restoreBackup() {
		// Requires an earlier backup; cloning again keeps the stored backup reusable for further
		// restores.
		SampleBank backup = getBackupBank().clone();
		backup.setKeyMap((HashMap) this.savedKeyMap.clone());
		backup.setMidiMap((HashMap) this.savedMidiMap.clone());
		MainWindow.getInstance().loadSampleBank(backup);
	}

	@SuppressWarnings("unused")
	private SampleBankSlot findSlotByNr(int nr) {
		for (Iterator it = this.savedSlots.iterator(); it.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) it.next();
			if (slot.getSlotNr() == nr)
				return slot;
		}
		return null;
	}

	/**
	 * Asks the main window for confirmation only when a grid button at one of the requested bank's
	 * slot numbers is selected; otherwise, or for a null bank, replacing is allowed.
	 */
	public boolean canReplaceBank(SampleBank requestedBank) {
		if (requestedBank == null)
			return true;
		boolean hasSelection = false;
		ArrayList slots = requestedBank.getSamples();
		ArrayList selectedCoverKeys = MainWindow.getInstance().getSamplerGrid().getButtons();
		if (selectedCoverKeys != null)
			for (Iterator it = slots.iterator(); it.hasNext();) {
				SampleBankSlot slot = (SampleBankSlot) it.next();
				SampleSlotButton coverKeyButton;
				try {
					// Slot numbers outside the grid are skipped, and index errors are logged, not
					// thrown.
					if (slot.getSlotNr() >= 0 && slot.getSlotNr() < selectedCoverKeys.size()) {
						coverKeyButton = (SampleSlotButton) MainWindow.getInstance().getSamplerGrid().getButtons()
						        .get(slot.getSlotNr());
						if (coverKeyButton.isSelected()) {
							hasSelection = true;
							break;
						}
					}
				} catch (IndexOutOfBoundsException ex) {
					LOGGER.log(Level.WARNING, "", ex);
				}
			}
		if (hasSelection) {
			return MainWindow.getInstance().confirmInterruptBank();
		}
		return true;
	}

	public void applyToSlots(SlotLayout slotLayout) {
		applyLayoutToSlots(slotLayout, getCurrentBank());
	}

	/**
	 * A null layout or bank does nothing; otherwise the layout goes to every grid button.
	 */
	public void applyLayoutToSlots(SlotLayout slotLayout, SampleBank bank) {
		if (slotLayout == null)
			return;
		if (bank == null)
			return;

		for (Iterator it = getSlotButtons().iterator(); it.hasNext();) {
			SampleSlotButton coverKeyButton = (SampleSlotButton) it.next();
			coverKeyButton.getSlotUI().applyLayoutMode(slotLayout);
		}
	}

	public void refreshButton(SampleBankSlot key) {
		if (key.getSampleButtonUI() != null) {
			key.getSampleButtonUI().refresh();
		}
	}

	public void updateButtonUI(SampleBankSlot key, int nr) {
		if (key.getSampleButtonUI() != null) {
			key.getSampleButtonUI().updateSlotNumber();
		}
	}

	public Font getDefaultFont() {
		return new Font("default", Font.BOLD, 20);
	}

	/**
	 * Every grid button is updated before the choice is stored in preferences.
	 */
	public void setFooterVisible(boolean visible) {
		for (Iterator it = getSlotButtons().iterator(); it.hasNext();) {
			SampleSlotButton button = (SampleSlotButton) it.next();
			button.getSlotUI().setFooterVisible(visible);
		}
		// store value
		preferences.gui_setShowButtonFooter(visible);
	}

	public ArrayList getSlotButtons() {
		return MainWindow.getInstance().getSamplerGrid().getButtons();
	}

	public void setCurrentBank(SampleBank currentBank) {
		this.currentBank = currentBank;
	}

	/**
	 * Animator map reads and writes lock the map, so they do not need the instance lock.
	 */
	public void putAnimator(SampleBankSlot slot, Animator animator) {
		synchronized (this.animatorBySlot) {
			this.animatorBySlot.put(slot, animator);
		}
	}

	public Animator getAnimator(SampleBankSlot slot) {
		synchronized (this.animatorBySlot) {
			if (this.animatorBySlot.containsKey(slot))
				return (Animator) this.animatorBySlot.get(slot);
		}
		return null;
	}

}
