package com.solvato.telvozo.main;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import telvozo.Config;

/**
 * A right click on a slot opens its configuration dialog; Cancel puts the slot back as it was.
 */
public class SlotConfigDialogTest {

	private static MainWindow window;
	private static SampleBank bank;

	@BeforeClass
	public static void loadBank() throws Exception {
		File dir = Files.createTempDirectory("slotconfig").toFile();
		bank = new SampleBank(2, 2);
		bank.setName("slot config test");
		bank.setFile(new File(dir, "slotconfig.sbk"));
		onEdt(() -> {
			window = MainWindow.getInstance();
			window.setVisible(true);
			window.setMode(AppMode.MODE_PLAY);
			window.loadSampleBank(bank);
		});
		assertTrue(waitOnEdt(() -> window.getSamplerGrid().getSlotButton(0) != null
				&& window.getSamplerGrid().getSlotButton(0).getSlot() == bank.getSamples().get(0)));
	}

	@Test
	public void cancelledSlotConfigRestoresTheSlot() throws Exception {
		final SampleSlotButton button = window.getSamplerGrid().getSlotButton(0);
		final SampleBankSlot before = button.getSlot();
		assertFalse(before.isLoop());
		onEdt(() -> {
			long now = System.currentTimeMillis();
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1,
					false, MouseEvent.BUTTON3));
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, now, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, now, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
		});
		assertTrue(waitOnEdt(() -> SlotConfigDialog.instance != null
				&& SwingUtilities.getWindowAncestor(SlotConfigDialog.instance).isShowing()));
		final Window dialog = SwingUtilities.getWindowAncestor(SlotConfigDialog.instance);

		onEdt(() -> find(dialog, "dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']").doClick());
		onEdt(() -> find(dialog, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='loop']/text").doClick());
		assertTrue(button.getSlot().isLoop());

		onEdt(() -> find(dialog, "dialog[@id='slot_configuration']/jbutton[@id='cancel']/text").doClick());
		assertFalse(dialog.isVisible());
		SampleBankSlot after = button.getSlot();
		assertFalse(after.isLoop());
		assertSame(after, bank.getSamples().get(0));
	}

	private static AbstractButton find(Container c, String path) {
		AbstractButton b = findText(c, Config.getInstance().getString(path));
		assertNotNull(path, b);
		return b;
	}

	private static AbstractButton findText(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()) && child.isShowing()) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton b = findText((Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
