package com.solvato.telvozo.main;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * Renders a {@link SlotLayout} cell of the layout popup as the layout's icon.
 */
class InstallAction extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		if (value instanceof SlotLayout) {
			label.setIcon(((SlotLayout) value).getIcon());
		}
		return label;
	}
}
