/*
 * Check box UI for the HUD look. It applies the shared theme style and swaps in the painted
 * CheckMarkIcon. Disabled boxes are drawn at half opacity, and label text is drawn in the button's
 * foreground color.
 */
package com.solvato.telvozo.main;

import java.awt.AlphaComposite;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import com.explodingpixels.macwidgets.plaf.HudPaintingUtils;
import telvozo.Theme;

public class HudCheckBoxUI extends BasicCheckBoxUI {
	/*
	 * @see
	 * javax.swing.plaf.basic.BasicRadioButtonUI#installDefaults(javax.swing
	 * .AbstractButton)
	 */
	@Override
	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);

		Theme.applyDefaultStyle(b);

		b.setIconTextGap(5);

		// Replacing the inherited icon field makes the basic painter draw CheckMarkIcon as the
		// box.
		icon = new CheckMarkIcon();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		// The composite is set on the passed graphics before the super paint, so icon and text
		// both come out at 50% alpha when the box is disabled.
		if (!c.isEnabled())
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));

		super.paint(g, c);
	}

	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle r, String text) {
		AbstractButton b = (AbstractButton) c;

		FontMetrics fontMetrics = g.getFontMetrics(b.getFont());

		int mnemonicIndex = b.getDisplayedMnemonicIndex();

		g.setColor(b.getForeground());
		// Text is drawn at the layout rectangle's baseline (top plus ascent), shifted by the text
		// offset on both axes, with the mnemonic character underlined.
		BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex,
				r.x + getTextShiftOffset(),
				r.y + fontMetrics.getAscent() + getTextShiftOffset());
	}
}
