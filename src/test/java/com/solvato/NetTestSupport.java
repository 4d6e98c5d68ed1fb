package com.solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Starts the stand-in vendor server (stubs/server/StandInServer.java) on a free loopback port as
 * its README command does, and points this JVM's http proxy at it; plus waiting and lookup helpers
 * for the GUI tests.
 */
public class NetTestSupport {

	public final File folder;
	public final File store;
	private final Process process;

	private NetTestSupport(File folder, File store) throws IOException {
		this.folder = folder;
		this.store = store;
		String java = System.getProperty("java.home") + "/bin/java";
		process = new ProcessBuilder(java, "stubs/server/StandInServer.java", folder.getPath(), "0", store.getPath())
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line = out.readLine();
		while (line != null && !line.startsWith("listening on 127.0.0.1:")) {
			line = out.readLine();
		}
		if (line == null) {
			process.destroy();
			throw new IOException("stand-in server did not start");
		}
		String port = line.substring("listening on 127.0.0.1:".length()).split(",")[0];
		Thread drain = new Thread(() -> out.lines().forEach(l -> { }));
		drain.setDaemon(true);
		drain.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	/** Starts the server on folder; posts are stored in a new temp folder. */
	public static NetTestSupport start(File folder) throws IOException {
		return new NetTestSupport(folder, Files.createTempDirectory("received").toFile());
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		process.destroy();
	}

	/** Writes text to folder/path, making the parent folders. */
	public static File write(File folder, String path, String text) throws IOException {
		File f = new File(folder, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	/** Waits up to ms milliseconds for a non-null, non-false result of the condition. */
	public static <T> T waitFor(long ms, Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(50);
		}
	}

	/** Runs r on the event thread and waits for it. */
	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Calls c on the event thread and gives back its result, or throws what it threw. */
	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** Waits up to 10 s for the condition, asked on the event thread, to hold. */
	public static boolean waitOnEdt(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			final boolean[] ok = new boolean[1];
			onEdt(() -> {
				try {
					ok[0] = condition.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			if (ok[0]) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Waits for the running threads of the named class, such as the workers that save a bank. */
	public static void joinThreads(String simpleClassName) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getSimpleName().equals(simpleClassName)) {
				t.join(10000);
			}
		}
	}

	/**
	 * Waits for a showing window of the given type that matches. A window is showing before the
	 * events of its showing are posted, under the tree lock; one of them makes a JOptionPane forget
	 * its answer: so the lock is waited for, and what the caller posts next comes after them.
	 */
	public static <W extends Window> W waitForWindow(Class<W> type, Predicate<W> match) throws Exception {
		W window = waitFor(15000, () -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && match.test(type.cast(w))) {
					return type.cast(w);
				}
			}
			return null;
		});
		synchronized (window.getTreeLock()) {
			return window;
		}
	}

	/** The first component of the given type under root that matches, or null. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && match.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the button with the given text under root, on the event thread. */
	public static void click(Container root, String text) throws Exception {
		AbstractButton b = waitFor(15000, () -> find(root, AbstractButton.class, x -> text.equals(x.getText()) && x.isEnabled()));
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Disposes every window. */
	public static void disposeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}
}
