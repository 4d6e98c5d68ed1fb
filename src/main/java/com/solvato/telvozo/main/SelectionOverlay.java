/*
 * Glass pane that draws the rubber-band selection rectangle; the owner sets or clears the
 * rectangle, and each change triggers a repaint.
 */
package com.solvato.telvozo.main;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.RectanglePainter;

// This 'glass' panel is overlayed onto the root pane to provide a surface
// onto which the selection rectangle is drawn.
class SelectionOverlay extends JXPanel {

    private RectanglePainter painter;
    private Rectangle selectionRect;
    private final static float OVERLAY_ALPHA = 0.33f;

    public SelectionOverlay(RubberBandSelector rubberBandSelector) {
	    super();
	    this.owner = rubberBandSelector; 
	    // The background is opaque red, but the JXPanel alpha of 0.33 makes the whole pane
	    // translucent over the window.
	    setOpaque(true);
	    setBackground(Color.red);
	    this.painter = new RectanglePainter();
	    painter.setFillPaint(Theme.red);
	    setAlpha(OVERLAY_ALPHA);
	}

	public void setSelectionRect(Rectangle r) {
		this.selectionRect = r;
		repaint();
	}

	@Override
    protected void paintComponent(Graphics gr) {
		super.paintComponent(gr);
		Graphics2D g2 = (Graphics2D) gr;
		if (selectionRect != null) {
			// Moves the origin to the rectangle's corner because the painter draws from 0,0;
			// translating back restores the graphics for later painting.
			g2.translate(selectionRect.x, selectionRect.y);
			painter.paint(g2, this, selectionRect.width, selectionRect.height);		    
			g2.translate(-selectionRect.x, -selectionRect.y);
			
		}
	}

	public void clearSelection() {
		this.selectionRect = null;
		repaint();
	}

	final RubberBandSelector owner;
}
