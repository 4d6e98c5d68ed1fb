package com.solvato.webdownloader;

import static com.solvato.NetTestSupport.click;
import static com.solvato.NetTestSupport.find;
import static com.solvato.NetTestSupport.waitFor;
import static com.solvato.NetTestSupport.waitForWindow;
import static com.solvato.NetTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solvato.NetTestSupport;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * WebDownloaderGUI.main against the stand-in vendor server: the plugin files for this OS go to
 * programDir/plugins; a file missing on the server gives the failure panel.
 */
public class PluginDownloadTest {

	private static void runMain(String programDir, String expected) throws Exception {
		WebDownloaderGUI.main(new String[] {"TestApp", programDir});
		WebDownloaderGUI frame = waitForWindow(WebDownloaderGUI.class, f -> true);
		// the result panel is put in place on the event dispatch thread
		AtomicBoolean offEdt = new AtomicBoolean();
		find(frame.getContentPane(), PluginDownloadPanel.class, p -> true).addContainerListener(new ContainerAdapter() {
			@Override
			public void componentAdded(ContainerEvent e) {
				offEdt.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
			}
		});
		click(frame.getContentPane(), "Download Plugins");
		waitFor(15000, () -> find(frame.getContentPane(), JLabel.class, l -> l.getText().contains(expected)));
		assertFalse(offEdt.get());
		NetTestSupport.disposeAll();
	}

	@Test
	public void mainDownloadsPluginFilesAndShowsFailureForMissingFile() throws Exception {
		File www = Files.createTempDirectory("www").toFile();
		write(www, "_releases/plugins/aac/codec_aac.so", "plugin 32");
		write(www, "_releases/plugins/aac/codec_aac64.so", "plugin 64");
		NetTestSupport server = NetTestSupport.start(www);
		LookAndFeel laf = UIManager.getLookAndFeel(); // main sets the system look and feel
		try {
			File programDir = Files.createTempDirectory("program").toFile();
			runMain(programDir.getPath(), "Plugin successfully downloaded");
			assertEquals("plugin 32", new String(Files.readAllBytes(new File(programDir, "plugins/codec_aac.so").toPath())));
			assertEquals("plugin 64", new String(Files.readAllBytes(new File(programDir, "plugins/codec_aac64.so").toPath())));

			new File(www, "_releases/plugins/aac/codec_aac64.so").delete();
			runMain(Files.createTempDirectory("program").toFile().getPath(), "Failed downloading Plugins");
		} finally {
			UIManager.setLookAndFeel(laf);
			server.stop();
		}
	}
}
