/*
 * Runs a Runnable once, after the given delay in milliseconds, on the Swing event thread, using a
 * non-repeating Swing Timer.
 */
package com.solvato.util;

import javax.swing.Timer;

public class DelayedRunner {

    public static void runAfterDelay(Runnable runnable, int delay) {
        Timer timer = new Timer(0, new RunnableAdapter(runnable));
        timer.setInitialDelay(delay);
        timer.setRepeats(false);
        timer.start();
    }

}
