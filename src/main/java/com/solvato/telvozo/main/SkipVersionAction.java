package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXList;

/**
 * Stores the layout chosen in the layout popup, applies it to every slot button and shows its icon
 * in the header.
 */
class SkipVersionAction implements ListSelectionListener {

	final LayoutChooserPopup popup;
	final JXList list;

	SkipVersionAction(LayoutChooserPopup popup, JXList list) {
		this.popup = popup;
		this.list = list;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		SlotLayout layout = (SlotLayout) list.getSelectedValue();
		if (layout == null)
			return;
		SystemPreferences.getInstance().setSampleButtonLayout(layout);
		SampleBankManager.getInstance().applyToSlots(layout);
		MainWindow.getInstance().getMainPanel().updateLayoutIcon(layout);
	}
}
