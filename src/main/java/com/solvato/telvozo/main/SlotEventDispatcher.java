package com.solvato.telvozo.main;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands slot events to every registered listener, in the order they registered.
 */
public class SlotEventDispatcher {

	private static SlotEventDispatcher instance;

	private final CopyOnWriteArrayList<SlotEventListener> listeners = new CopyOnWriteArrayList<SlotEventListener>();

	public static synchronized SlotEventDispatcher getInstance() {
		if (instance == null) {
			instance = new SlotEventDispatcher();
		}
		return instance;
	}

	public void addListener(SlotEventListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void dispatch(SlotEvent event) {
		for (SlotEventListener listener : listeners) {
			listener.onSlotEvent(event);
		}
	}
}
