package com.solvato.gui.test;

import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Transparent glass layer whose button press is forwarded by ButtonListener.
 */
class GlassLayer extends JPanel {
    private static final Logger logger = Logger.getLogger(GlassLayer.class.getName());

    GlassLayer() {
        setOpaque(false);
    }

    void onButtonPressed() {
        logger.info("glass layer button pressed");
        setVisible(!isVisible());
    }
}
