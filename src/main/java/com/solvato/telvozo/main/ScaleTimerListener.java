/*
 * Runs when the painter's resize pause ends. It re-renders the buffer smoothly at the last painted
 * size, then repaints the component that was painted last, if there is one.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScaleTimerListener implements ActionListener {
    final ScaledImagePainter painter;

    ScaleTimerListener(ScaledImagePainter painter) {
        this.painter = painter;
    }

    public void actionPerformed(ActionEvent e) {
        painter.renderScaled(painter.lastWidth, painter.lastHeight, true);
        if (painter.target != null) {
            painter.target.repaint();
        }
    }
}
