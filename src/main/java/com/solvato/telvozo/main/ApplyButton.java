/*
 * Button for the slot dialog's Apply control whose updateUI installs a HudButtonUI on every
 * look-and-feel update.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.plaf.HudButtonUI;

import telvozo.MultiFireButton;

class ApplyButton extends MultiFireButton {

	private SlotConfigDialog owner;

	ApplyButton(SlotConfigDialog aowner) {
		owner = aowner;
	}
	public void updateUI() {
    setUI(new HudButtonUI());
  }
}
