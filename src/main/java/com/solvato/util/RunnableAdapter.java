/*
 * Adapts a Runnable to an ActionListener so a Swing Timer can run it; each action event calls run
 * once.
 */
package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunnableAdapter implements ActionListener {

    final Runnable runnable;

    RunnableAdapter(final Runnable runnable) {
        this.runnable = runnable;
    }

    public void actionPerformed(final ActionEvent event) {
        runnable.run();
    }
}
