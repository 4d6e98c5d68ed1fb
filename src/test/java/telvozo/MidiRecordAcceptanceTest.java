package telvozo;

import static org.junit.Assert.assertEquals;

import com.solvato.telvozo.main.AppMode;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Record mode restored at start-up shows its panel before the bank is loaded; the panel's slot
 * chooser then lists the slots of the bank loaded after it.
 */
public class MidiRecordAcceptanceTest {

	@Test
	public void recordPanelListsSlotsOfBankLoadedLater() throws Exception {
		SampleBank bank = new SampleBank(2, 2);
		bank.setName("acceptance");
		bank.setFile(new File(Files.createTempDirectory("acceptance").toFile(), "a.sbk"));
		bank.setKeyMap(SampleBank.getDefaultKeyMap(4));
		SwingUtilities.invokeAndWait(() -> {
			MainWindow window = MainWindow.getInstance();
			window.setVisible(true);
			// as MainWindow.startUp does: the saved mode first, the bank afterwards
			window.setMode(AppMode.MODE_RECORD);
			window.loadSampleBank(bank);
			JComboBox chooser = find(find(window.getContentPane(), ChooserOwner.class), JComboBox.class);
			assertEquals(5, chooser.getItemCount());
			window.setMode(AppMode.MODE_PLAY);
			window.setVisible(false);
		});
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
