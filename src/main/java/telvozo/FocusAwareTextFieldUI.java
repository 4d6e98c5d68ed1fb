/*
 * Text field look with a dark background, light text and a line border that turns to the accent
 * colour while the field has keyboard focus. The UI registers itself as the field's focus
 * listener. It swaps between two compound borders, both built once in installDefaults, when focus
 * is gained or lost.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

public class FocusAwareTextFieldUI extends BasicTextFieldUI implements FocusListener {

	private JTextComponent textComponent;
	private CompoundBorder normalBorder;
	private CompoundBorder focusedBorder;

	@Override
	public void installUI(JComponent c) {
		// The component is stored before super.installUI, because that call runs installDefaults
		// and installListeners, and both of them use this field.
		textComponent = (JTextComponent) c;
		super.installUI(c);
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();

		// Both borders have the same inner padding (5 top, 2 left, 2 bottom, 5 right), so swapping
		// them does not move the text.
		normalBorder = BorderFactory.createCompoundBorder(	BorderFactory.createLineBorder(Theme.darkGray),
															BorderFactory.createEmptyBorder(5, 2, 2, 5));
		focusedBorder = BorderFactory.createCompoundBorder(	BorderFactory.createLineBorder(Theme.accentColor),
															BorderFactory.createEmptyBorder(5, 2, 2, 5));

		textComponent.setBorder(normalBorder);
		textComponent.setBackground(Theme.darkBackground);
		textComponent.setForeground(Theme.lightGray);

		// Selected text is drawn in black on the light gray selection colour, the reverse of the
		// normal colours.
		textComponent.setSelectedTextColor(Color.BLACK);
		textComponent.setSelectionColor(Theme.lightGray);
		textComponent.setCaretColor(Theme.lightGray);
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		// Each field using this UI informs it of its own focus changes.
		textComponent.addFocusListener(this);
	}

	@Override
	protected void paintSafely(Graphics g) {
		super.paintSafely(g);
	}

	@Override
	public void focusGained(FocusEvent e) {
		textComponent.setBorder(focusedBorder);
	}

	@Override
	public void focusLost(FocusEvent e) {
		// The repaint makes the border colour change show as soon as focus leaves.
		textComponent.setBorder(normalBorder);
		textComponent.repaint();
	}

}
