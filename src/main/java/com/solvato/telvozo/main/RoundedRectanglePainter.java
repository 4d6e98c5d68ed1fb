package com.solvato.telvozo.main;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import org.jdesktop.swingx.painter.RectanglePainter;

import telvozo.AppUIManager;

/**
 * Rounded-rectangle painter whose border stroke follows the configured border width.
 */
public class RoundedRectanglePainter extends RectanglePainter {
	private BasicStroke borderStroke = new BasicStroke(2);
		
	public void paintRect(Graphics2D g2, Object component, int width, int height) {
		g2.setRenderingHints(AppUIManager.renderingHints);
		
		// fill body
		g2.setPaint(getFillPaint());
		// Fill and border use the same corner arcs, so the border lines up with the filled body.
		g2.fillRoundRect(0, 0, width, height, getRoundWidth(), getRoundHeight());
		
		g2.setPaint(getBorderPaint());
		g2.setStroke(borderStroke);
		g2.drawRoundRect(0, 0, width, height, getRoundWidth(), getRoundHeight());
	}
	
    /**
     * Sets the width of the border to be used for painting this shape's
     * border and updates the stroke used to draw it.
     * 
     * @param width
     *            border width to set
     */
    @Override
    public void setBorderWidth(float width) {
    	// The stroke is rebuilt here because paintRect uses this stroke, not the width stored in
    	// the superclass.
    	super.setBorderWidth(width);
    	borderStroke = new BasicStroke(width);
    }
}
