/*
 * Paints a fixed-height bar with a two-part vertical gradient, thin highlight lines at the top,
 * shadow lines at the bottom and dark border lines at both edges.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class GradientBar extends JComponent {

	private static int BAR_HEIGHT = 25;
	
	private static Color colorTop = new Color(0x393939); 
	private static Color colorMidTop = new Color(0x2e2e2e);
	private static Color colorMidBottom = new Color(0x232323);
	private static Color colorBottom = new Color(0x282828);
	
	private static Color borderDark = new Color(0x171717);

	private static Color highlight = new Color(0x292929);
	private static Color highlightSecond = new Color(0x353535);
	private static Color highlightThird = new Color(0x383838);
	
	private static Color shadow = new Color(0x2c2c2c);
	private static Color shadowDark = new Color(0x363636);

	@Override
	public Dimension getPreferredSize() {
		// A width of -1 leaves the width to the layout, and only the 25-pixel height is requested.
		return new Dimension(-1, BAR_HEIGHT);
	}
		
	@Override
	protected void paintComponent(Graphics g) {
		// Drawing on a copy of the Graphics object keeps the paint and colour changes from
		// reaching the caller's context; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		// The height is split at its midpoint with integer division: for a height of 25, h is 12,
		// the top gradient fills rows 0 to 11 and the bottom one starts at row 12.
		int h = this.getHeight() / 2;
		g2.setPaint(new GradientPaint(0, 0, colorTop, 0, h, colorMidTop));
		g2.fillRect(0, 0, getWidth(), h);
		g2.setPaint(new GradientPaint(0, h + 1, colorMidBottom, 0,
				getHeight(), colorBottom));
		g2.fillRect(0, h, getWidth(), getHeight());

		// highlight lines of different shade below the top edge
		g2.setColor(highlight);
		g2.drawLine(0, 1, getWidth(), 1);

		g2.setColor(highlightSecond);
		g2.drawLine(0, 2, getWidth(), 2);

		g2.setColor(highlightThird);
		g2.drawLine(0, 3, getWidth(), 3);

		/**
		 * draw shadow (shade 1)
		 */
		g2.setColor(shadow);
		g2.drawLine(0, getHeight() - 3, getWidth(), getHeight() - 3);

		/**
		 * draw shadow edge (shade 2)
		 */
		g2.setColor(shadowDark);
		g2.drawLine(0, getHeight() - 2, getWidth(), getHeight() - 2);

		 /*
		  * draw border 
		  */
		g2.setColor(borderDark);
		// The border lines are drawn last, so they lie over the gradient on row 0 and on the last
		// row.
		g2.drawLine(0, 0, getWidth(), 0);
		g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);

		g2.dispose();
	}

}
