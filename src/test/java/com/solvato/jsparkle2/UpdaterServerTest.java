package com.solvato.jsparkle2;

import static com.solvato.NetTestSupport.click;
import static com.solvato.NetTestSupport.find;
import static com.solvato.NetTestSupport.waitFor;
import static com.solvato.NetTestSupport.waitForWindow;
import static com.solvato.NetTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.NetTestSupport;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JEditorPane;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The updater against the stand-in vendor server: the program's check (with the fake OS, so that
 * the program has an appcast), the manual check and DownloadDialog.main.
 */
public class UpdaterServerTest {

	private static File www;
	private static NetTestSupport server;

	@BeforeClass
	public static void startServer() throws Exception {
		www = Files.createTempDirectory("www").toFile();
		write(www, "app/notes.html", "<html><body>Notes of TelvoZo 3.1.0</body></html>");
		zip(new File(www, "_releases/TelvoZo/TelvoZo-3.1.0.zip"), "telvozo-3.1.0.txt");
		zip(new File(www, "_releases/MidiSimulator/MidiSimulator-1.5.0-mac.zip"), "MidiSimulator-1.5.0.txt");
		server = NetTestSupport.start(www);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void cleanUp() throws Exception {
		HC_OS.setFakeOS(null);
		NetTestSupport.disposeAll();
	}

	private static void zip(File zip, String entry) throws Exception {
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry(entry));
			out.write("new version".getBytes());
		}
	}

	private static void appcast(String version, String file) throws Exception {
		appcast(version, file, "app");
	}

	private static void appcast(String version, String file, String type) throws Exception {
		write(www, "app/appcast.php", "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:sparkle=\"http://www.andymatuschak.org/xml-namespaces/sparkle\"><channel>"
				+ "<item><sparkle:releaseNotesLink>http://vendor.example/app/notes.html</sparkle:releaseNotesLink>"
				+ "<enclosure url=\"http://vendor.example/_releases/TelvoZo/" + file + "\" sparkle:version=\"" + version + "\" sparkle:updateType=\"" + type + "\"/></item>"
				+ "<item><enclosure url=\"http://vendor.example/_releases/TelvoZo/old.zip\" sparkle:version=\"2.0\" sparkle:updateType=\"app\"/></item>"
				+ "</channel></rss>");
	}

	private static String labelText(java.awt.Container root, String part) throws Exception {
		return waitFor(15000, () -> {
			JLabel l = find(root, JLabel.class, x -> x.getText() != null && x.getText().contains(part));
			return l == null ? null : l.getText();
		});
	}

	@Test
	public void programCheckFindsUpdateShowsNotesDownloadsUnpacksAndInstalls() throws Exception {
		appcast("3.1.0", "TelvoZo-3.1.0.zip");
		File appDir = Files.createTempDirectory("app").toFile();
		File launcher = write(appDir, "telvozo.sh", "#!/bin/sh\n");
		System.setProperty("app.launcher.file", launcher.getPath());
		SystemPreferences prefs = SystemPreferences.getInstance();
		HC_OS.setFakeOS(HC_OS.OS_WIN);
		AtomicBoolean exited = new AtomicBoolean();
		Runnable exitAction = () -> exited.set(true);
		try {
			// as MainWindow.setupUpdater does
			assertEquals("http://vendor.example/app/appcast.php?os=win", prefs.getAppCast());
			UpdateChecker checker = new UpdateChecker(prefs.getAppName(), prefs.getAppVersion(), prefs.getAppCast(),
					prefs.getAppExecutable(), prefs.getAppPreferences(), exitAction);
			checker.setNotesLink(prefs.getAppWebsite());
			checker.setRunning(true);
			checker.checkForUpdates(exitAction);

			UpdateDialog offer = waitForWindow(UpdateDialog.class, d -> true);
			labelText(offer, "3.1.0");
			waitFor(15000, () -> find(offer, JEditorPane.class, p -> p.getText().contains("Notes of TelvoZo 3.1.0")));
			click(offer, "Install Update");

			DownloadDialog download = waitForWindow(DownloadDialog.class, d -> true);
			labelText(download, "Ready to install");
			assertEquals(100, download.progressBar.getValue());
			assertTrue(labelText(download, " von ").contains("MB"));
			click(download, "Install and Relaunch");

			waitFor(15000, exited::get);
			assertTrue(new File(appDir, "telvozo-3.1.0.txt").isFile());
		} finally {
			System.clearProperty("app.launcher.file");
		}
	}

	@Test
	public void manualCheckShowsUpToDateErrorAndFailedDownload() throws Exception {
		appcast("3.0.3", "TelvoZo-3.0.3.zip");
		new UpdateChecker("TelvoZo", "3.0.3", "http://vendor.example/app/appcast.php", null, null, null).checkForUpdatesWithUi();
		labelText(waitForWindow(UpdateCheckDialog.class, d -> true), "Sie sind auf dem neuesten Stand!");
		NetTestSupport.disposeAll();

		// an appcast that cannot be loaded is an error, not "up to date"
		new UpdateChecker("TelvoZo", "3.0.3", "http://vendor.example/app/missing.php", null, null, null).checkForUpdatesWithUi();
		labelText(waitForWindow(UpdateCheckDialog.class, d -> true), "Aktualisierung fehlgeschlagen!");
		NetTestSupport.disposeAll();

		// a download that is missing on the server is shown as failed, not as ready to install
		appcast("3.2.0", "TelvoZo-3.2.0.zip");
		new UpdateChecker("TelvoZo", "3.0.3", "http://vendor.example/app/appcast.php", null, null, null).checkForUpdatesWithUi();
		click(waitForWindow(UpdateDialog.class, d -> true), "Install Update");
		labelText(waitForWindow(DownloadDialog.class, d -> true), "could not be downloaded");
	}

	@Test
	public void zipAppUpdateIsUnpackedBeforeInstallAndRelaunchRunsTheLauncher() throws Exception {
		appcast("3.1.0", "TelvoZo-3.1.0.zip", "zip-app");
		File appDir = Files.createTempDirectory("app").toFile();
		File marker = new File(appDir, "relaunched");
		File launcher = write(appDir, "telvozo.sh", "#!/bin/sh\ntouch " + marker + "\n");
		AtomicBoolean exited = new AtomicBoolean();
		new UpdateChecker("TelvoZo", "3.0.3", "http://vendor.example/app/appcast.php", launcher, null, () -> exited.set(true)).checkForUpdatesWithUi();
		click(waitForWindow(UpdateDialog.class, d -> true), "Install Update");
		DownloadDialog download = waitForWindow(DownloadDialog.class, d -> true);
		labelText(download, "Ready to install");
		assertTrue(new File(appDir, "telvozo-3.1.0.txt").isFile());
		click(download, "Install and Relaunch");
		waitFor(15000, exited::get);

		// the relaunch that the install step leaves for the exit runs the launcher on Linux
		new InstallerLauncher(launcher).run();
		waitFor(15000, marker::exists);
	}

	@Test
	public void downloadDialogMainDownloadsToReadyToInstall() throws Exception {
		DownloadDialog.main(new String[0]);
		DownloadDialog download = waitForWindow(DownloadDialog.class, d -> true);
		labelText(download, "Ready to install");
		assertEquals(100, download.progressBar.getValue());
		assertTrue(download.downloadTask.getFile().length() > 0);
	}
}
