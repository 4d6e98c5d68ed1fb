package com.solvato.telvozo.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows or hides the footer of every slot button as the layout popup's checkbox says.
 */
class RemindLaterAction implements ItemListener {

	final LayoutChooserPopup popup;

	RemindLaterAction(LayoutChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		SampleBankManager.getInstance().setFooterVisible(popup.showFooterCheck.isSelected());
	}
}
