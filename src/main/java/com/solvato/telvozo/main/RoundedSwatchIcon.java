package com.solvato.telvozo.main;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * Icon of 20 by 20 pixels filled with the host component's background color.
 */
public class RoundedSwatchIcon implements Icon {

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(c.getBackground());
		// The icon is drawn at x,y, the position given by the host component.
		g2d.fillRoundRect(x, y, getIconWidth(), getIconHeight(), 2, 2);
	}

	@Override
	public int getIconWidth() {
		return 20;
	}

	@Override
	public int getIconHeight() {
		return 20;
	}

}
