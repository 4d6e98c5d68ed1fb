package telvozo;

import static com.solvato.NetTestSupport.waitFor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * DriveWatcherApp started as the README says, in its own JVM (JavaFX cannot start next to the
 * GTK that other tests' Swing windows load): as on macOS through HC_OS's fake-OS switch, a
 * read-only entry made under /Volumes is an inserted disc, its removal an ejected one.
 */
public class DriveWatcherAppTest {

	private static String jar(Class<?> c) throws Exception {
		return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	public void showsInsertedAndEjectedDisc() throws Exception {
		File volumes = new File("/Volumes");
		boolean madeVolumes = volumes.mkdir();
		Path disc = Paths.get("/Volumes", "TEST_DISC_" + System.currentTimeMillis());
		String fx = jar(javafx.beans.Observable.class) + File.pathSeparator + jar(javafx.application.Platform.class)
				+ File.pathSeparator + jar(javafx.scene.control.Label.class);
		Process app = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "--module-path", fx,
				"--add-modules", "javafx.controls", "-Dsolvato.fake.os=1", "-cp", System.getProperty("java.class.path"),
				"telvozo.DriveWatcherApp").redirectErrorStream(true).start();
		List<String> lines = new CopyOnWriteArrayList<String>();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(app.getInputStream())).lines().forEach(lines::add));
		reader.setDaemon(true);
		reader.start();
		try {
			waitFor(30000, () -> lines.contains("path = /Volumes"));
			// the folder is registered just after that line, and a disc put in before brings no
			// event: so it is taken out and put in again until one does
			for (int tries = 1; !lines.contains("cd injected"); tries++) {
				Files.deleteIfExists(disc);
				// a read-only entry that is no regular file: /proc/1 cannot be written, not even by root
				Files.createSymbolicLink(disc, Paths.get("/proc/1"));
				try {
					waitFor(2000, () -> lines.contains("cd injected"));
				} catch (AssertionError e) {
					if (tries == 10) {
						throw e;
					}
				}
			}
			lines.clear();
			Files.delete(disc);
			waitFor(10000, () -> lines.contains("cd ejected"));
		} finally {
			app.destroy();
			Files.deleteIfExists(disc);
			if (madeVolumes) {
				volumes.delete();
			}
		}
	}
}
