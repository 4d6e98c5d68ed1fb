package com.solvato.telvozo.main;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.jdesktop.swingx.JXList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sampler grid of the main window with a bank of WAV samples, played through the stand-in
 * engine: slot 0 plays 3 s, slot 1 loops 0.4 s, slot 2 is empty, slot 3 plays 0.4 s.
 */
public class SlotGridTest {

	private static MainWindow window;
	private static SampleBank bank;

	@BeforeClass
	public static void loadBank() throws Exception {
		File dir = Files.createTempDirectory("slotgrid").toFile();
		bank = new SampleBank(2, 2);
		bank.setName("grid test");
		bank.setFile(new File(dir, "grid.sbk"));
		bank.setKeyMap(SampleBank.getDefaultKeyMap(4));
		slot(0).setSampleFile(wav(new File(dir, "long.wav"), 3000).getAbsolutePath());
		slot(1).setSampleFile(wav(new File(dir, "loop.wav"), 400).getAbsolutePath());
		slot(1).setLoop(true);
		slot(3).setSampleFile(wav(new File(dir, "short.wav"), 400).getAbsolutePath());
		for (int i = 0; i < 4; i++) {
			slot(i).setUseSilenceDetection(false);
		}
		onEdt(() -> {
			window = MainWindow.getInstance();
			window.setVisible(true);
			window.setMode(AppMode.MODE_PLAY);
			window.loadSampleBank(bank);
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> {
			SampleBankManager.getInstance().stopAllSelected();
			window.setVisible(false);
		});
	}

	@Test
	public void clickPlaysShowsTimeAndClickAgainStops() throws Exception {
		SampleSlotButton button = button(0);
		click(button);
		assertTrue(waitOnEdt(() -> AudioEngine.getSamplePosition(0) > 200 && button.getProgress() > 0));
		assertTrue(button.isSelected());
		assertNotEquals("00:00:00", button.getSlotUI().getTimeLabel().getText());
		click(button);
		assertTrue(waitOnEdt(() -> !button.isSelected()));
		// rewound, then paused: the engine may play on a few ms between the two calls
		int stopped = AudioEngine.getSamplePosition(0);
		assertTrue("rewound: " + stopped, stopped >= 0 && stopped < 100);
		Thread.sleep(100);
		assertEquals("paused", stopped, AudioEngine.getSamplePosition(0));
	}

	@Test
	public void slotStopsAtTheEndOfItsSample() throws Exception {
		SampleSlotButton button = button(3);
		click(button);
		assertTrue(button.isSelected());
		assertTrue(waitOnEdt(() -> !button.isSelected()));
		assertEquals(0, AudioEngine.getSamplePosition(3));
	}

	@Test
	public void loopingSlotWrapsAndPlaysOn() throws Exception {
		SampleSlotButton button = button(1);
		click(button);
		Thread.sleep(900);
		assertTrue(button.isSelected());
		int position = AudioEngine.getSamplePosition(1);
		assertTrue("wrapped: " + position, position >= 0 && position < 400);
		click(button);
		assertTrue(waitOnEdt(() -> !button.isSelected()));
	}

	@Test
	public void emptySlotPlaysNothing() throws Exception {
		SampleSlotButton button = button(2);
		click(button);
		Thread.sleep(200);
		assertFalse(button.isSelected());
		assertEquals(-1, AudioEngine.getSamplePosition(2));
		assertEquals("00:00:00", button.getSlotUI().getTimeLabel().getText());
	}

	@Test
	public void slotKeyPlaysWhileHeldAnywhereInTheWindow() throws Exception {
		SampleSlotButton button = button(0);
		key(KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_1);
		assertTrue(waitOnEdt(() -> button.isSelected() && AudioEngine.getSamplePosition(0) > 0));
		// a held key repeats its press
		key(KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_1);
		assertTrue(button.isSelected());
		key(KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_1);
		assertTrue(waitOnEdt(() -> !button.isSelected()));
	}

	@Test
	public void ctrlASelectsAllSlots() throws Exception {
		onEdt(() -> EditButtonLayerUI.slotList.clearSelection());
		key(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_A);
		assertEquals(4, window.getSamplerGrid().getSelectedSlots().size());
	}

	@Test
	public void chosenLayoutIsAppliedAndKeptForTheNextGrid() throws Exception {
		onEdt(() -> {
			JXList list = null;
			for (Component c : LayoutChooserPopup.getInstance().getComponents()) {
				if (c instanceof JXList)
					list = (JXList) c;
			}
			list.setSelectedValue(SlotLayout.LAYOUT_NAME, false);
		});
		assertEquals(SlotLayout.LAYOUT_NAME, SystemPreferences.getInstance().getSampleButtonLayout());
		for (Object b : window.getSamplerGrid().getButtons()) {
			assertFalse("number hidden", ((SampleSlotButton) b).getComponent(0).isVisible());
		}
		// a new grid, as after a restart, takes the stored layout
		onEdt(() -> window.loadSampleBank(bank));
		assertFalse(button(0).getComponent(0).isVisible());
		assertTrue(button(0).getSlotUI().nameLabel.isVisible());
		onEdt(() -> {
			SlotLayout other = SlotLayout.LAYOUT_NUMBER_NAME;
			SystemPreferences.getInstance().setSampleButtonLayout(other);
			SampleBankManager.getInstance().applyToSlots(other);
		});
		assertTrue(button(0).getComponent(0).isVisible());
	}

	@Test
	public void muteStoredBeforeRestartIsRestored() throws Exception {
		SystemPreferences.getInstance().setMuteAllSamples(true);
		try {
			onEdt(() -> {
				FooterPanel footer = new FooterPanel(window);
				footer.refreshVolume();
				assertTrue(footer.muted);
				footer.toggleMute();
				assertFalse(SystemPreferences.getInstance().isMuteAllSamples());
			});
		} finally {
			SystemPreferences.getInstance().setMuteAllSamples(false);
		}
	}

	private static SampleBankSlot slot(int nr) {
		return (SampleBankSlot) bank.getSamples().get(nr);
	}

	private static SampleSlotButton button(int nr) {
		return window.getSamplerGrid().getSlotButton(nr);
	}

	private static void click(SampleSlotButton button) throws Exception {
		onEdt(() -> {
			long now = System.currentTimeMillis();
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1,
					false, MouseEvent.BUTTON1));
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, now, 0, 5, 5, 1, false,
					MouseEvent.BUTTON1));
		});
	}

	/** A key typed into the header, not the grid: the bindings hold for the whole window. */
	private static void key(int id, int modifiers, int code) throws Exception {
		onEdt(() -> {
			Component target = window.getMainPanel();
			target.dispatchEvent(new KeyEvent(target, id, System.currentTimeMillis(), modifiers, code,
					KeyEvent.CHAR_UNDEFINED));
		});
	}

	/** Writes a mono 16-bit 8 kHz WAV of silence, ms long. */
	static File wav(File file, int ms) throws IOException {
		int data = 8000 * ms / 1000 * 2;
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeBytes("RIFF");
			out.writeInt(Integer.reverseBytes(36 + data));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeInt(Integer.reverseBytes(16000));
			out.writeShort(Short.reverseBytes((short) 2));
			out.writeShort(Short.reverseBytes((short) 16));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(data));
			out.write(new byte[data]);
		}
		return file;
	}
}
