/*
 * Paints a 12-pixel square check box glyph for HUD-style buttons. The shared HUD control
 * background is drawn first, and a two-segment tick is drawn over it only when the button's model
 * is selected. The component passed in must be an AbstractButton, since paintIcon casts it. The
 * tick takes the pressed mark color while the button is held down and the font color otherwise.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.plaf.HudPaintingUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

class CheckMarkIcon implements Icon {
	private final int size = 12;

	/*
	 * @see
	 * javax.swing.Icon#paintIcon(java.awt.Component,java.awt.Graphics,int,int)
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		AbstractButton b = (AbstractButton) c;
		// Works on a copy of the graphics so the translation, antialiasing hint, stroke and color
		// never leak into the caller's context; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		// Translating to the icon origin lets the tick use coordinates local to the 12-pixel box.
		g2d.translate(x, y);
		HudPaintingUtils.paintHudControlBackground(g2d, b, size, size,
				HudPaintingUtils.Roundedness.CHECK_BOX);
		paintIfSelected(g2d, b.getModel());
		g2d.dispose();
	}

	private void paintIfSelected(Graphics2D g2d, ButtonModel model) {
		if (model.isSelected()) {
			paintCheckMark(g2d, model);
		}
	}

	private void paintCheckMark(Graphics2D g2d, ButtonModel model ) {
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// The tick runs from (3,4) down to (5,7) and then up to (10,-1), so its end lies just
		// above the box's top edge.
		int startX = 3;
		int startY = 4;
		int midX = startX + 2;
		int midY = startY + 3;
		int endX = 10;
		int endY = -1;

		Color markColor = model.isPressed() ? HudPaintingUtils.PRESSED_MARK_COLOR
				: HudPaintingUtils.FONT_COLOR;

		g2d.setStroke(new BasicStroke(1.65f, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_ROUND));
		g2d.setColor(markColor);

		g2d.drawLine(startX, startY, midX, midY);

		g2d.drawLine(midX, midY, endX, endY );
	}

	/*
	 * @see javax.swing.Icon#getIconWidth()
	 */
	@Override
	public int getIconWidth() {
		return size;
	}

	/*
	 * @see javax.swing.Icon#getIconHeight()
	 */
	@Override
	public int getIconHeight() {
		return size;
	}
}
