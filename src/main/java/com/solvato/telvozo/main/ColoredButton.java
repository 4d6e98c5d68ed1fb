/*
 * Toggle button that keeps two colour pairs for ColoredButtonUI's gradients: the background with a
 * shade, and a base colour with a shade, each shade three darker() steps below its colour; a
 * highlight flag picks the variant.
 */
package com.solvato.telvozo.main;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;

import telvozo.SkinnedToggleButton;

public class ColoredButton extends SkinnedToggleButton {

	/** Base color for creating gradients
	 */
	private Color baseColor;
	
	/** darker background shade for creating gradients
	 */
	private Color backgroundShade;
	/**
	 * Shade of baseColor, kept in step by setBaseColor.
	 */
	private Color baseShade;

	/** Should the button draw with highlight applied?
	 */
	private boolean highlighted;
	
	public ColoredButton() {
		super();
		initStyle();
	}

	/**
	 * Every constructor calls this after super, so both colour pairs are set before the first
	 * paint.
	 */
	protected void initStyle() {
		setBackground(Theme.lightText);
		setBaseColor(Theme.darkGray);
		setForeground(Color.white);
		new ColoredButtonUI();
	}

	public ColoredButton(Icon icon) {
		super(icon);
		initStyle();
	}

	public ColoredButton(String text) {
		super(text);
		initStyle();
	}

	public ColoredButton(Action a) {
		super(a);
		initStyle();
	}

	public ColoredButton(String text, Icon icon) {
		super(text, icon);
		initStyle();
	}

	public Color getBackgroundShade() {
		return backgroundShade;
	}

	public Color getBaseColor() {
		return baseColor;
	}

	public Color getBaseShade() {
		return baseShade;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean b) {
		highlighted = b;
	}
	
	@Override
	public void setBackground(Color c) {
		// Null is ignored, so the stored shade always matches a real colour.
		if (c == null)
			return;
		 
		super.setBackground(c);
		this.backgroundShade = c.darker().darker().darker();
	}
	
	public void setBaseColor(Color c) {
		if (c == null)
			return;
		this.baseColor = c;
		this.baseShade = c.darker().darker().darker();
	}
	
	@Override
	protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
	}
}
