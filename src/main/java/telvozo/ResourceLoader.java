package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bounds of the registered windows: register restores the stored bounds, saveAll stores
 * them again (a fullscreen, undecorated frame keeps the bounds it had before).
 */
public class ResourceLoader {

	private static ResourceLoader instance;
	private final List<Window> windows = new ArrayList<Window>();

	public static synchronized ResourceLoader getInstance() {
		if (instance == null) {
			instance = new ResourceLoader();
		}
		return instance;
	}

	/** Resolves a file against the working directory. */
	public static File locate(File file) {
		return file.getAbsoluteFile().toPath().normalize().toFile();
	}

	public void register(Window window) {
		if (!windows.contains(window)) {
			windows.add(window);
		}
		Rectangle bounds = SystemPreferences.getInstance().gui_getFrameBounds();
		if (bounds != null && bounds.width > 0 && bounds.height > 0) {
			window.setBounds(bounds);
		}
	}

	public void saveAll() {
		for (Window window : windows) {
			if (window instanceof Frame && ((Frame) window).isUndecorated()) {
				continue;
			}
			SystemPreferences.getInstance().gui_setFrameBounds(window.getBounds());
		}
	}
}
