/*
 * Horizontal level bar drawn by ImageProgressBarUI from two images, an inactive one and an active
 * one.
 */
package com.solvato.telvozo.main;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

import telvozo.ImageProgressBarUI;
import telvozo.ValueSlider;

public class LevelSlider extends ValueSlider {
	
	private Logger logger = Logger.getLogger(getClass().getName());
	private boolean constructing = false;
			
	/**
	 * This is custom volume slider component.
	 */
	public LevelSlider() {
		constructing = true;
		setMinimum(0);
		setMaximum(13125);
		setValue(0);
		
		setOrientation(SwingConstants.HORIZONTAL);
		setOpaque(false);
		setBorderPainted(false);
	}

	@Override
	public void updateUI() {
		// Whenever Swing asks for a UI refresh, a fresh image UI replaces the look-and-feel
		// delegate; if building it fails, the error is logged and the previous UI stays.
		try {
			ImageProgressBarUI ui = new ImageProgressBarUI();
			ui.setInactiveImageUrl(this.getClass().getResource("/res/pics/levels-off.png"));
			ui.setActiveImageUrl( this.getClass().getResource("/res/pics/levels-on.png"));
			setUI(ui);
		} catch(Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
