/*
 * Button for the slot dialog's OK control, which the dialog also makes its root pane's default
 * button.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.plaf.HudButtonUI;

import telvozo.MultiFireButton;

class OkButton extends MultiFireButton {

	private SlotConfigDialog owner;

	OkButton(SlotConfigDialog aowner) {
		owner = aowner;
	}
	
	@Override
	public void updateUI() {
    setUI(new HudButtonUI());
  }
}
