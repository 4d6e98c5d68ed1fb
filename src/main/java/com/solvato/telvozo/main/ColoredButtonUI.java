/*
 * Paints a ColoredButton as a rounded, bordered body filled with a vertical gradient plus a text
 * label, replacing the Metal focus, icon, text and pressed painting. installDefaults binds the UI
 * to one button and listens for its resize and show events. Those events rebuild the four
 * gradients and the label settings from the button's colours, font and text. paint then picks a
 * gradient from the button model and the highlight flag.
 */
package com.solvato.telvozo.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Point2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToggleButtonUI;

import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;

public class ColoredButtonUI extends MetalToggleButtonUI implements ComponentListener {

	/** Painted content */
	private RectanglePainter bodyPainter;

	private Color borderColor = new Color(0x222222);

	private int cornerRadius = 20;

	private TextPainter textPainter;
	
	private GradientPaint darkGradient;
	private GradientPaint normalGradient;
	private GradientPaint baseGradient;
	private GradientPaint brightGradient;
	private Dimension lastSize = new Dimension(0, 0);

	/** Armed button we're drawing on */
	private ColoredButton button;

		
	/**
	 * Same as updatePaints; called when the component is shown.
	 */
	public void refresh() {
		updatePaints();
	}
		
	/** Update paints to new button state */
	public void updatePaints() {
		
		// Each gradient runs from the top edge to the button's current height, so all four must be
		// rebuilt whenever the height changes. Bright and base are used when pressed or selected,
		// dark and normal otherwise, and the highlight flag chooses the first of each pair.
		brightGradient = new GradientPaint(new Point2D.Double(0, 0), button.getBaseColor().brighter(), new Point2D.Double(0, button.getHeight()), button.getBaseShade().brighter());  
		baseGradient = new GradientPaint(new Point2D.Double(0, 0), button.getBaseColor(), new Point2D.Double(0, button.getHeight()), button.getBaseShade());
		darkGradient = new GradientPaint(new Point2D.Double(0, 0), button.getBackground().brighter(), new Point2D.Double(0, button.getHeight()), button.getBackgroundShade().brighter());  
		normalGradient = new GradientPaint(new Point2D.Double(0, 0), button.getBackground(), new Point2D.Double(0, button.getHeight()), button.getBackgroundShade());
		
		textPainter.setFont(button.getFont().deriveFont(16.0f));
	    
		Font font =  button.getFont();
		textPainter.setFont(font);
	    // The label text is copied here, so a later setText on the button is painted only after
	    // the next resize or show event.
	    textPainter.setText(button.getText());
	}
	
	@Override
	public void installDefaults(AbstractButton b) {
		// The cast means this UI may only be installed on a ColoredButton.
		button = (ColoredButton) b;
		button.addComponentListener(this);
		bodyPainter = new RectanglePainter();
		bodyPainter.setRounded(true);
		bodyPainter.setBorderWidth(2.0f);
		bodyPainter.setBorderPaint(borderColor);
		bodyPainter.setRoundWidth(cornerRadius);
		bodyPainter.setRoundHeight(cornerRadius);
		textPainter = new TextPainter();
		
		textPainter.setAntialiasing(true);
		button.setOpaque(false);
	}

	@Override
	public void paint(Graphics gg, JComponent c) {
		Graphics2D g2 = (Graphics2D) gg;

		// A press counts only while the mouse is still armed over the button; a selected toggle
		// stays in the highlighted fill.
		if (button.getModel().isArmed() && button.getModel().isPressed() || button.getModel().isSelected()) 
			paintHighlightedFill(g2, button);
		else
			paintNormalFill(g2, button);
		paintLabel(g2, button);
	}

	/**
	 * Reports whether the size differs from the previous call and records the current size;
	 * lastSize starts at 0x0, so the first call for a non-empty button returns true.
	 */
	private boolean sizeChanged() {
		Dimension size = button.getSize();
		boolean changed = !(size.width == lastSize.width && size.height == lastSize.height);
		lastSize = size;
		return changed;
	}

	protected void paintHighlightedFill(Graphics2D g2, ColoredButton c) {
		if (c.isHighlighted())
			bodyPainter.setFillPaint(brightGradient);
		else 
			bodyPainter.setFillPaint(baseGradient);
		
		bodyPainter.paint(g2, c, c.getWidth(), c.getHeight());
	}

	private void paintNormalFill(Graphics2D g2, ColoredButton c) {
		if (c.isHighlighted())
			bodyPainter.setFillPaint(darkGradient);
		else 
			bodyPainter.setFillPaint(normalGradient);
		
		bodyPainter.paint(g2, c, c.getWidth(), c.getHeight());
	}

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect,
				Rectangle iconRect) {
		// paint Focus removed
	}

	protected void paintLabel(Graphics2D g2, ColoredButton c) {
		textPainter.paint(g2, c, c.getWidth(), c.getHeight());
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		// paint nothing - the button itself will be highlighted
	}

	@Override
	protected void paintIcon(Graphics g, AbstractButton b, Rectangle iconRect) {
		// icon paint disabled
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		// fallback text paint disabled; labels are painted by paintLabel
	}
	
	@Override
	public void update(Graphics g, JComponent c) {
		super.update(g, c);
	}

	// ComponentListener ------------------------

	public void componentResized(ComponentEvent e) {
    	// Rebuild the gradients for the new height before repainting.
    	updatePaints();
    	button.repaint();
	}

	public void componentMoved(ComponentEvent e) {}

	public void componentShown(ComponentEvent e) {
		// called on show
		refresh();		
	}

	public void componentHidden(ComponentEvent e) {}
}
