/*
 * Border that fills the frame colour outside a rounded rectangle and over a 4-pixel bottom band,
 * then adds solid bands of a separate thickness on each edge.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

/**
 * Simple rounded border with different thicknesses for each edge 
 */
public class RoundedFrameBorder extends AbstractBorder {

	private Color color;
	private int topThickness;
	private int leftThickness;
	private int bottomThickness;
	private int rightThickness;
    private int arcSize;

	public RoundedFrameBorder(Color color, int top, int left, int bottom, int right, int round) {
		super();
		this.color = color;
		this.arcSize = round;
		topThickness = top;
		leftThickness = left;
		bottomThickness = bottom;
		rightThickness = right;
	}
	

	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHints(AppUIManager.renderingHints);
        g2.setColor(color);

        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, width, height);
        // The rounded shape stops 4 pixels short of the bottom. Subtracting it from the full
        // rectangle leaves the corners outside the arcs plus that bottom strip.
        RoundRectangle2D.Double subRect = new RoundRectangle2D.Double(x, y, width, height - 4, arcSize, arcSize);
        Area r = new Area(rect);
        r.subtract(new Area(subRect));
        
        g2.fill(r); 
        
		// Edge bands are measured from the graphics origin, not from x and y. With a top of 3 and
		// a width of 100, a 100×3 strip fills (0,0). A thickness of 0 draws nothing.
		if (topThickness > 0) {
			g2.fillRect(0, 0, width, topThickness);
		}		
		if (leftThickness > 0) {
			g2.fillRect(0, 0, leftThickness, height);
		}		
		if (bottomThickness > 0) {
			g2.fillRect(0, height-bottomThickness, width, bottomThickness);
		}		
		if (rightThickness > 0) {
			g2.fillRect(width-rightThickness, 0, rightThickness, height);
		}		
	}

}
