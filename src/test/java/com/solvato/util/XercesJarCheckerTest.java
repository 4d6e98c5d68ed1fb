package com.solvato.util;

import static com.solvato.NetTestSupport.find;
import static com.solvato.NetTestSupport.waitForWindow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.solvato.NetTestSupport;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXHyperlink;
import org.junit.Test;

public class XercesJarCheckerTest {

	@Test
	public void mainRunsWithoutExtensionDirsAndShowsDialogForXercesJar() throws Exception {
		// Java 17 has no java.ext.dirs: main runs through and shows nothing
		System.clearProperty("java.ext.dirs");
		XercesJarChecker.main(new String[0]);
		for (Window w : Window.getWindows()) {
			assertFalse(w.isShowing());
		}

		File extDir = Files.createTempDirectory("ext").toFile();
		File xerces = new File(extDir, "xerces.jar");
		xerces.createNewFile();
		System.setProperty("java.ext.dirs", extDir.getPath());
		try {
			Thread main = new Thread(() -> XercesJarChecker.main(new String[0]));
			main.setDaemon(true);
			main.start();
			JDialog dialog = waitForWindow(JDialog.class, d -> d.isModal());
			assertNotNull(find(dialog, JXHyperlink.class, l -> xerces.getAbsolutePath().equals(l.getText())));
			SwingUtilities.invokeAndWait(dialog::dispose);
			main.join(5000);
		} finally {
			System.clearProperty("java.ext.dirs");
			NetTestSupport.disposeAll();
		}
	}
}
