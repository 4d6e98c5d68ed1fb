package telvozo;

import static com.solvato.NetTestSupport.find;
import static com.solvato.NetTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.NetTestSupport;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class BugReporterTest {

	@After
	public void cleanUp() throws Exception {
		NetTestSupport.disposeAll();
	}

	/**
	 * The errors file alone holds the exception: BugReporter.main must read it, not truncate it,
	 * so it prompts; the address of the report service stays encrypted, so Yes ends in the failure
	 * dialog.
	 */
	@Test
	public void mainPromptsForErrorsAndEndsInFailureDialog() throws Exception {
		Files.write(new File(AppLogger.getLogFilePath()).toPath(), "INFO: all fine\n".getBytes());
		File errors = new File(AppLogger.getErrorFilePath());
		Files.write(errors.toPath(), "java.lang.IllegalStateException: test\n".getBytes());

		Thread main = new Thread(() -> BugReporter.main(new String[0]));
		main.setDaemon(true);
		main.start();

		Config texts = Config.getInstance();
		JDialog prompt = waitForWindow(JDialog.class, d -> texts.getTextByPath("debug/debugdialog/title").equals(d.getTitle()));
		JOptionPane pane = find(prompt, JOptionPane.class, p -> true);
		assertEquals(texts.getTextByPath("debug/debugdialog/message"), String.valueOf(pane.getMessage()));
		JButton yes = find(prompt, JButton.class, b -> b.getText().equals(UIManager.getString("OptionPane.yesButtonText")));
		SwingUtilities.invokeLater(yes::doClick);

		JDialog failure = waitForWindow(JDialog.class, d -> d != prompt && find(d, JOptionPane.class, p -> true) != null);
		assertEquals(texts.getText("debug,debugdialogNotSucc,message"),
				String.valueOf(find(failure, JOptionPane.class, p -> true).getMessage()));
		SwingUtilities.invokeAndWait(failure::dispose);
		main.join(10000);
		assertTrue(new String(Files.readAllBytes(errors.toPath())).contains("IllegalStateException"));
	}
}
