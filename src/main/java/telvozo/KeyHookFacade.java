package telvozo;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.dispatcher.SwingDispatchService;
import com.github.kwhat.jnativehook.keyboard.SwingKeyAdapter;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Global hotkeys: while started, key presses anywhere on the desktop reach the listeners on the
 * event thread, also when the window is in the background. The OS hook is JNativeHook's.
 */
public class KeyHookFacade extends SwingKeyAdapter {

	private static Logger logger = Logger.getLogger(KeyHookFacade.class.getName());
	private final List<KeyListener> listeners = new ArrayList<KeyListener>();
	private boolean started;

	public KeyHookFacade(Window window) {
		Logger.getLogger(GlobalScreen.class.getPackage().getName()).setLevel(Level.WARNING);
		GlobalScreen.setEventDispatcher(new SwingDispatchService());
	}

	public void addKeyHookListener(KeyListener listener) {
		listeners.add(listener);
	}

	public synchronized void start() {
		if (started) {
			return;
		}
		try {
			GlobalScreen.registerNativeHook();
			GlobalScreen.addNativeKeyListener(this);
			started = true;
		} catch (NativeHookException | UnsatisfiedLinkError ex) {
			logger.log(Level.WARNING, "Global key hook unavailable", ex);
		}
	}

	public synchronized void stop() {
		if (!started) {
			return;
		}
		started = false;
		GlobalScreen.removeNativeKeyListener(this);
		try {
			GlobalScreen.unregisterNativeHook();
		} catch (NativeHookException ex) {
			logger.log(Level.WARNING, "", ex);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		for (KeyListener l : listeners) {
			l.keyPressed(e);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		for (KeyListener l : listeners) {
			l.keyReleased(e);
		}
	}
}
