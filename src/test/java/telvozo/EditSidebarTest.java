package telvozo;

import static com.solvato.NetTestSupport.joinThreads;
import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.main.AppMode;
import com.solvato.telvozo.main.EditButtonLayerUI;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Edit mode: the sidebar's panes change every selected slot, and the bank keeps the change.
 */
public class EditSidebarTest {

	private static MainWindow window;
	private static SampleBank bank;
	private static File bankFile;

	@BeforeClass
	public static void openEditMode() throws Exception {
		File dir = Files.createTempDirectory("editsidebar").toFile();
		bankFile = new File(dir, "edit.sbk");
		bank = new SampleBank(2, 2);
		bank.setName("edit test");
		bank.setFile(bankFile);
		onEdt(() -> {
			window = MainWindow.getInstance();
			window.setVisible(true);
			window.loadSampleBank(bank);
			window.setMode(AppMode.MODE_EDIT);
		});
		assertTrue(waitOnEdt(() -> window.getSamplerGrid().getSlotButton(1) != null
				&& window.getSamplerGrid().getSlotButton(1).getSlot() == bank.getSamples().get(1)));
	}

	@AfterClass
	public static void close() throws Exception {
		onEdt(() -> {
			EditButtonLayerUI.slotList.clearSelection();
			window.setMode(AppMode.MODE_PLAY);
		});
	}

	@Test
	public void twoSelectedSlotsTakeTheChangesAndTheBankKeepsThem() throws Exception {
		final SamplebankSidebar sidebar = window.getEditPanel();
		onEdt(() -> EditButtonLayerUI.slotList.setSelectionInterval(0, 1));
		assertTrue(sidebar.isShowing());
		onEdt(() -> expand(sidebar.playbackPanel));
		onEdt(() -> {
			sidebar.playbackPanel.loopBox.doClick();
			sidebar.playbackPanel.fadeInBox.doClick();
		});
		onEdt(() -> expand(sidebar.generalPanel));
		onEdt(() -> sidebar.generalPanel.nameField.setText("Snare"));
		for (int i = 0; i < 2; i++) {
			SampleBankSlot slot = window.getSamplerGrid().getSlotButton(i).getSlot();
			assertTrue(slot.isLoop());
			assertTrue(slot.isFadeInOnStart());
			assertEquals("Snare", slot.getName());
		}
		assertFalse(((SampleBankSlot) bank.getSamples().get(2)).isLoop());

		// leaving edit mode saves the bank
		onEdt(() -> window.setMode(AppMode.MODE_PLAY));
		// the preview workers save the bank too, on their own threads: read the file after them
		joinThreads("PreviewImageWorker");
		SampleBank saved = SampleBankManager.getInstance().readBank(bankFile);
		for (int i = 0; i < 2; i++) {
			SampleBankSlot slot = (SampleBankSlot) saved.getSamples().get(i);
			assertTrue(slot.isLoop());
			assertTrue(slot.isFadeInOnStart());
			assertEquals("Snare", slot.getName());
		}
		assertFalse(((SampleBankSlot) saved.getSamples().get(3)).isLoop());

		// the sidebar opens again
		onEdt(() -> window.setMode(AppMode.MODE_EDIT));
		assertTrue(sidebar.isShowing());
	}

	private static void expand(java.awt.Component panel) {
		((TaskPane) SwingUtilities.getAncestorOfClass(TaskPane.class, panel)).setCollapsed(false);
	}
}
