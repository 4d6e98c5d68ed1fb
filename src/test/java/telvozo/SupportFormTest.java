package telvozo;

import static com.solvato.NetTestSupport.click;
import static com.solvato.NetTestSupport.find;
import static com.solvato.NetTestSupport.waitFor;
import static com.solvato.NetTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.NetTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The support form (Settings › Extras/Support, LogReportWindow) against the stand-in vendor server.
 */
public class SupportFormTest {

	private static NetTestSupport server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = NetTestSupport.start(Files.createTempDirectory("www").toFile());
		Files.write(new File(AppLogger.getLogFilePath()).toPath(), "INFO: started\nWARNING: support test log line\n".getBytes());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void cleanUp() throws Exception {
		NetTestSupport.disposeAll();
	}

	private static void fill(LogfileSendPanel form, String mail) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			form.setEmail(mail);
			find(form, JTextArea.class, a -> true).setText("Sound stops <after> a while & more");
		});
	}

	/** The message of the next option pane dialog, which is then closed. */
	private static String answer() throws Exception {
		JDialog dialog = waitForWindow(JDialog.class, d -> find(d, JOptionPane.class, p -> true) != null);
		String message = String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage());
		SwingUtilities.invokeAndWait(dialog::dispose);
		return message;
	}

	/** The stored request of the n-th post, as the server decoded it. */
	private static String stored(int n) throws Exception {
		File f = waitFor(15000, () -> {
			File x = new File(server.store, "logfiles-" + n + ".xml");
			return x.isFile() ? x : null;
		});
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	private static String logfiles(String request) {
		Matcher m = Pattern.compile("<logfiles>(.*)</logfiles>").matcher(request);
		assertTrue(m.find());
		return new String(Base64.getDecoder().decode(m.group(1)));
	}

	@Test
	public void supportPageSendsFormWithLogFilesAndShowsAnswer() throws Exception {
		SupportPrefsPanel page = new SupportPrefsPanel();
		SwingUtilities.invokeAndWait(page::buildSupportPage);
		LogfileSendPanel form = page.supportForm;
		JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(() -> {
			frame.add(page.supportPage);
			frame.pack();
			frame.setVisible(true);
		});

		// an e-mail without "@" is refused and nothing is sent
		int sent = server.store.list().length;
		fill(form, "user.example.org");
		click(form, "Send");
		assertEquals(Config.getInstance().getString("setup/extras/jdialog[@id='valid_email']/message"), answer());

		fill(form, "user@example.org");
		click(form, "Send");
		assertTrue(answer().contains("Your log files were received (receipt " + (sent + 1) + ")"));
		String request = stored(sent + 1);
		assertTrue(request.contains("<mail>user@example.org</mail>"));
		assertTrue(request.contains("<problem>Sound stops &lt;after&gt; a while &amp; more</problem>"));
		assertTrue(request.contains("<app>" + com.solvato.telvozo.prefs.SystemPreferences.getInstance().getAppNameAndVersion() + "</app>"));
		assertTrue(logfiles(request).contains("--- log.txt ---"));
		assertTrue(logfiles(request).contains("WARNING: support test log line"));
		assertEquals(sent + 1, server.store.list().length);
	}

	private static String sendFrom(String frameTitle) throws Exception {
		JFrame frame = waitForWindow(JFrame.class, f -> frameTitle.equals(f.getTitle()));
		LogfileSendPanel form = find(frame.getContentPane(), LogfileSendPanel.class, p -> true);
		fill(form, "user@example.org");
		click(form, "Send");
		assertTrue(answer().contains("Your log files were received"));
		SwingUtilities.invokeAndWait(frame::dispose);
		return stored(server.store.list().length);
	}

	@Test
	public void logReportWindowAndLogfileSendPanelMainsSend() throws Exception {
		// LogReportWindow sends the current log files; its main sets the system look and feel
		LookAndFeel laf = UIManager.getLookAndFeel();
		LogReportWindow.main(new String[0]);
		assertTrue(logfiles(sendFrom("LogReporter")).contains("WARNING: support test log line"));
		UIManager.setLookAndFeel(laf);

		// LogfileSendPanel.main sends ./log.txt
		LogfileSendPanel.main(new String[0]);
		assertTrue(logfiles(sendFrom("Test")).contains("--- log.txt ---"));
	}
}
